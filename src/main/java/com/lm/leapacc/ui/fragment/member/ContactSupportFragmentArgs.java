/*
 * Converts the single int navigation argument "type" between a Bundle and a typed object.
 * fromBundle reads it into the arguments map and stores 0 when the key is absent. toBundle writes
 * it back the same way. equals, hashCode and toString all read it through getType.
 */
package com.lm.leapacc.ui.fragment.member;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContactSupportFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    private ContactSupportFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ContactSupportFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContactSupportFragmentArgs __result = new ContactSupportFragmentArgs();
        // Sets the class loader on the bundle before any value is read from it.
        bundle.setClassLoader(ContactSupportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            int type;
            type = bundle.getInt("type");
            __result.arguments.put("type", type);
        } else {
            __result.arguments.put("type", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getType() {
        // The cast unboxes the stored Integer, so the key must be present; fromBundle puts it in
        // every object it creates.
        return (int) this.arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("type")) {
            int type = (int) this.arguments.get("type");
            __result.putInt("type", type);
        } else {
            __result.putInt("type", 0);
        }
        return __result;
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
        ContactSupportFragmentArgs that = (ContactSupportFragmentArgs) object;
        // Two objects differ when only one of them holds the key, even if their values would
        // otherwise match.
        if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        return getType() == that.getType();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: type 2 gives 31 * 1 + 2 = 33.
        result = 31 * result + getType();
        return result;
    }

    @Override
    public String toString() {
        return "ContactSupportFragmentArgs{"
                + "type=" + getType()
                + "}";
    }
}
