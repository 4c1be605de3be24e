/*
 * Carries two boolean arguments, isRegister and isShowToolBar, for the main screen and converts
 * them to and from a Bundle. fromBundle and toBundle both treat a missing entry as false, so a
 * round trip always ends with both keys stored. Both constructors are private, so instances come
 * from fromBundle or from Builder.build. Equality depends on which keys are present, not only on
 * the values the getters report.
 */
package com.lm.leapacc.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MainFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private MainFragmentArgs() {
    }

    private MainFragmentArgs(HashMap argumentsMap) {
        // Only Builder.build calls this, and the copy lets the builder keep changing its own map.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MainFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MainFragmentArgs __result = new MainFragmentArgs();
        bundle.setClassLoader(MainFragmentArgs.class.getClassLoader());
        // Each key gets an entry whether or not the bundle has it, with false as the fallback, so
        // args made here always hold both keys.
        if (bundle.containsKey("isRegister")) {
            boolean isRegister;
            isRegister = bundle.getBoolean("isRegister");
            __result.arguments.put("isRegister", Boolean.valueOf(isRegister));
        } else {
            __result.arguments.put("isRegister", Boolean.valueOf(false));
        }
        if (bundle.containsKey("isShowToolBar")) {
            boolean isShowToolBar;
            isShowToolBar = bundle.getBoolean("isShowToolBar");
            __result.arguments.put("isShowToolBar", Boolean.valueOf(isShowToolBar));
        } else {
            __result.arguments.put("isShowToolBar", Boolean.valueOf(false));
        }
        return __result;
    }

    public boolean isRegister() {
        // An absent key, as in args built from an empty Builder, reads as the default false.
        return Boolean.TRUE.equals(this.arguments.get("isRegister"));
    }

    public boolean isShowToolBar() {
        return Boolean.TRUE.equals(this.arguments.get("isShowToolBar"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key is written as false rather than left out, so a receiver's fromBundle finds
        // both keys.
        if (this.arguments.containsKey("isRegister")) {
            boolean isRegister = (boolean) this.arguments.get("isRegister");
            __result.putBoolean("isRegister", isRegister);
        } else {
            __result.putBoolean("isRegister", false);
        }
        if (this.arguments.containsKey("isShowToolBar")) {
            boolean isShowToolBar = (boolean) this.arguments.get("isShowToolBar");
            __result.putBoolean("isShowToolBar", isShowToolBar);
        } else {
            __result.putBoolean("isShowToolBar", false);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MainFragmentArgs that = (MainFragmentArgs) object;
        // Key presence is compared before value; this check comes first so the getter below is
        // only reached when both sides agree.
        if (this.arguments.containsKey("isRegister") != that.arguments.containsKey("isRegister")) {
            return false;
        }
        if (isRegister() != that.isRegister()) {
            return false;
        }
        // Example: Builder().setIsRegister(false).build() and fromBundle of an empty bundle report
        // the same two false values. They are still not equal, because only the second holds
        // isShowToolBar.
        if (this.arguments.containsKey("isShowToolBar") != that.arguments.containsKey("isShowToolBar")) {
            return false;
        }
        if (isShowToolBar() != that.isShowToolBar()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // isRegister true and isShowToolBar false give 31 * (31 * 1 + 1) + 0 = 992. The two args
        // from the equals example both hash to 961, which is allowed for unequal objects.
        result = 31 * result + (isRegister() ? 1 : 0);
        result = 31 * result + (isShowToolBar() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MainFragmentArgs{"
                + "isRegister=" + isRegister()
                + ", isShowToolBar=" + isShowToolBar()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(MainFragmentArgs original) {
            // Starts from a copy of the original's entries, so setters change only the builder and
            // the original keeps its values.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public MainFragmentArgs build() {
            MainFragmentArgs result = new MainFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setIsRegister(boolean isRegister) {
            // Each setter replaces any earlier value for its key and returns this builder for
            // chaining.
            this.arguments.put("isRegister", Boolean.valueOf(isRegister));
            return this;
        }

        @NonNull
        public Builder setIsShowToolBar(boolean isShowToolBar) {
            this.arguments.put("isShowToolBar", Boolean.valueOf(isShowToolBar));
            return this;
        }

        /**
         * False until setIsRegister is called.
         */
        public boolean getIsRegister() {
            return Boolean.TRUE.equals(this.arguments.get("isRegister"));
        }

        public boolean getIsShowToolBar() {
            return Boolean.TRUE.equals(this.arguments.get("isShowToolBar"));
        }
    }
}
