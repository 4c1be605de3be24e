/*
 * Holds the single int argument "way" for the guide page and converts it to and from a Bundle,
 * defaulting to 0 when the bundle lacks it. fromBundle always stores the key, while a Builder
 * stores it only after setWay. Every reader of the value (getWay, equals, hashCode and toString)
 * unboxes it, so each of them needs the key to be present.
 */
package com.lm.leapacc.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GuidePageFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private GuidePageFragmentArgs() {
    }

    public GuidePageFragmentArgs(HashMap argumentsMap) {
        // Copies the given entries into this instance's own map, so later changes to the passed
        // map do not show here.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static GuidePageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GuidePageFragmentArgs __result = new GuidePageFragmentArgs();
        bundle.setClassLoader(GuidePageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("way")) {
            int way;
            way = bundle.getInt("way");
            __result.arguments.put("way", Integer.valueOf(way));
        } else {
            __result.arguments.put("way", Integer.valueOf(0));
        }
        return __result;
    }

    public int getWay() {
        // Unboxing a missing entry throws NullPointerException, so this needs args from fromBundle
        // or from a Builder that called setWay.
        return (int) this.arguments.get("way");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes 0 when the key is absent, the same default fromBundle applies when reading.
        if (this.arguments.containsKey("way")) {
            int way = (int) this.arguments.get("way");
            __result.putInt("way", way);
        } else {
            __result.putInt("way", 0);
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
        GuidePageFragmentArgs that = (GuidePageFragmentArgs) object;
        if (this.arguments.containsKey("way") != that.arguments.containsKey("way")) {
            return false;
        }
        if (getWay() != that.getWay()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For way 3 this gives 31 * 1 + 3 = 34.
        result = 31 * result + getWay();
        return result;
    }

    @Override
    public String toString() {
        return "GuidePageFragmentArgs{"
                + "way=" + getWay()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(GuidePageFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public GuidePageFragmentArgs build() {
            // build copies the builder's map through the public constructor, so further setter
            // calls on the builder leave results already built unchanged.
            GuidePageFragmentArgs result = new GuidePageFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setWay(int way) {
            this.arguments.put("way", Integer.valueOf(way));
            return this;
        }

        public int getWay() {
            return (int) this.arguments.get("way");
        }
    }
}
