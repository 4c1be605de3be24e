/*
 * Forwards each observed value to an activity handler chosen by flag. Flags 0 and 1 send a String
 * to onPrimaryText or onSecondaryText; any other flag sends a NetState to onNetStateChanged.
 */
package ui.observers;

import androidx.lifecycle.Observer;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.dorrafen.jetpackmvvm.network.manager.NetState;

public final class ActivityStateObserver implements Observer {
    // Selects which activity handler receives the value.
    public final int flag;
    public final BaseVmActivity activity;

    public ActivityStateObserver(BaseVmActivity activity, int flag) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Example: flag 2 and flag -1 both take the default branch, so there the value must be a
        // NetState.
        switch(flag) {
            case 0:
                BaseVmActivity.onPrimaryText(activity, (String) value);
                break;
            case 1:
                BaseVmActivity.onSecondaryText(activity, (String) value);
                break;
            default:
                BaseVmActivity.onNetStateChanged(activity, (NetState) value);
        }
    }
}
