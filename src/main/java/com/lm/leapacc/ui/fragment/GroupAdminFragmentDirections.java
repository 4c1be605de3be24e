/*
 * Describes one navigation action: an object that pairs the action id for the
 * password-reset-requested screen with an "email" string argument, for the Navigation library to
 * carry out. The outer class only serves as a namespace, and equality and hashing cover both the
 * argument and the id.
 */
package com.lm.leapacc.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lm.leapacc.R;

import java.util.HashMap;

public class GroupAdminFragmentDirections {
    private GroupAdminFragmentDirections() {
    }

    public static class ActionGroupAdminFragment2ToPasswordResetRequestedFragment2 implements NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionGroupAdminFragment2ToPasswordResetRequestedFragment2() {
        }

        @NonNull
        public String getEmail() {
            // Returns whatever is stored under "email", which is null while the key is absent.
            return (String) this.arguments.get("email");
        }

        @NonNull
        public Bundle getArguments() {
            // Always writes an "email" entry, falling back to "" when none is stored, so the
            // destination gets a string either way; PasswordResetRequestedFragment reads this key.
            Bundle __outArgs = new Bundle();
            if (this.arguments.containsKey("email")) {
                __outArgs.putString("email", (String) this.arguments.get("email"));
            } else {
                __outArgs.putString("email", "");
            }
            return __outArgs;
        }

        @Override
        public int getActionId() {
            return R.id.action_groupAdminFragment2_to_passwordResetRequestedFragment2;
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
            ActionGroupAdminFragment2ToPasswordResetRequestedFragment2 that = (ActionGroupAdminFragment2ToPasswordResetRequestedFragment2) object;
            // Presence is compared first, so a missing key and a stored null differ even though
            // getEmail gives null for both.
            if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With no email the result is 31 * (31 * 1 + 0) + actionId, that is 961 plus the
            // action id.
            result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGroupAdminFragment2ToPasswordResetRequestedFragment2(actionId=" + getActionId() + "){"
                    + "email=" + getEmail()
                    + "}";
        }
    }
}
