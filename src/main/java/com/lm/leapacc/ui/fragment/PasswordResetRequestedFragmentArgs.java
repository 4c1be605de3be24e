/*
 * Reads the non-null string argument "email" for the password-reset-requested screen out of a
 * Bundle and exposes it through getEmail. Only fromBundle creates instances, and it stores the key
 * in both branches, so getEmail finds an entry on any instance fresh from it.
 */
package com.lm.leapacc.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PasswordResetRequestedFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private PasswordResetRequestedFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PasswordResetRequestedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PasswordResetRequestedFragmentArgs __result = new PasswordResetRequestedFragmentArgs();
        bundle.setClassLoader(PasswordResetRequestedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("email")) {
            String email;
            email = bundle.getString("email");
            // A key that is present but holds null is rejected with IllegalArgumentException,
            // while an absent key falls back to "".
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("email", email);
        } else {
            __result.arguments.put("email", "");
        }
        return __result;
    }

    @NonNull
    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PasswordResetRequestedFragmentArgs that = (PasswordResetRequestedFragmentArgs) object;
        // Presence and value are both compared, so two instances from fromBundle are equal when
        // their email strings are equal.
        if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the email feeds the hash, matching equals, which has no action id to compare in
        // this class.
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PasswordResetRequestedFragmentArgs{"
                + "email=" + getEmail()
                + "}";
    }
}
