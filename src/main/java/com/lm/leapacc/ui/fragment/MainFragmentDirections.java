/*
 * Describes the navigation action from the main screen to the contact-support screen, carrying one
 * int argument "type" that defaults to 0. Callers set the type through the chaining setter, and
 * getArguments turns the stored value into the Bundle the destination receives. Equality and
 * hashing combine the argument with the action id.
 */
package com.lm.leapacc.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lm.leapacc.R;

import java.util.HashMap;

public class MainFragmentDirections {
    private MainFragmentDirections() {
    }

    public static class ActionMainfragmentToContactSupportFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionMainfragmentToContactSupportFragment() {
        }

        @NonNull
        public ActionMainfragmentToContactSupportFragment setType(int type) {
            // The int is boxed to Integer for the map, and getType unboxes it back.
            this.arguments.put("type", type);
            return this;
        }

        public int getType() {
            // An unset type reads as its default 0, the value getArguments sends for it.
            return this.arguments.containsKey("type") ? (int) this.arguments.get("type") : 0;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outArgs = new Bundle();
            if (this.arguments.containsKey("type")) {
                __outArgs.putInt("type", (int) this.arguments.get("type"));
            } else {
                // An unset type is still written, as 0, so the destination always finds the key.
                __outArgs.putInt("type", 0);
            }
            return __outArgs;
        }

        @Override
        public int getActionId() {
            return R.id.action_mainfragment_to_contactSupportFragment;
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
            ActionMainfragmentToContactSupportFragment that = (ActionMainfragmentToContactSupportFragment) object;
            // An instance never given a type and one given setType(0) send the same Bundle yet are
            // not equal, since key presence is compared first.
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != that.getType()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Type 2 gives 31 * (31 * 1 + 2) + actionId, that is 1023 plus the action id.
            result = 31 * result + getType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainfragmentToContactSupportFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
