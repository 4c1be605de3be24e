/*
 * Describes the navigation action from settings to the password-reset-requested screen as a
 * NavDirections value that carries an optional "email" string in a map. The outer class has a
 * private constructor and only groups the action type. getArguments builds the Bundle the
 * navigator receives, and equals, hashCode and toString compare or print the email together with
 * the action id.
 */
package com.lm.leapacc.ui.fragment.member;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lm.leapacc.R;

import java.util.HashMap;

public class SettingsFragmentDirections {
    private SettingsFragmentDirections() {
    }

    public static class ActionSettingsFragmentToPasswordResetRequestedFragment implements NavDirections {

        public final HashMap arguments = new HashMap();

        private ActionSettingsFragmentToPasswordResetRequestedFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getEmail() {
            // Reads the map directly, so the empty-string default used by getArguments does not
            // apply here.
            return (String) this.arguments.get("email");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSettingsFragmentToPasswordResetRequestedFragment that = (ActionSettingsFragmentToPasswordResetRequestedFragment) object;
            // A missing key and a stored key count as different, even if both emails read as null.
            if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            }
            // Compares emails with null handling: two nulls match, while null against any string
            // does not.
            if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.action_settingsFragment_to_passwordResetRequestedFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("email")) {
                String email = (String) this.arguments.get("email");
                __result.putString("email", email);
            } else {
                // A missing email is written as "" rather than left out, so the bundle always
                // holds the key.
                __result.putString("email", "");
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a null email adds 0, giving 31 * 1 + 0 = 31; the action id is then mixed in
            // as 31 * 31 + id.
            result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSettingsFragmentToPasswordResetRequestedFragment(actionId=" + getActionId() + "){"
                    + "email=" + getEmail()
                    + "}";
        }
    }
}
