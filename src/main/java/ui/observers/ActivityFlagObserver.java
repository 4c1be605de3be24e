/*
 * Forwards each observed Boolean to one of two activity handlers chosen by flag: 0 goes to
 * onPrimaryFlag, and any other value goes to onSecondaryFlag.
 */
package ui.observers;

import androidx.lifecycle.Observer;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;

public final class ActivityFlagObserver implements Observer {

    // Selects which activity handler receives the value.
    public final int flag;

    public final BaseVmActivity activity;

    public ActivityFlagObserver(BaseVmActivity activity, int flag) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (flag) {
            case 0:
                // The cast expects a Boolean; a value of another type throws ClassCastException,
                // while null passes through.
                BaseVmActivity.onPrimaryFlag(activity, (Boolean) value);
                break;
            default:
                BaseVmActivity.onSecondaryFlag(activity, (Boolean) value);
        }
    }
}
