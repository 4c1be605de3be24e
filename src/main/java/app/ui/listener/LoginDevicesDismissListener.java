/*
 * When the devices dialog closes, clears its message text and asks the request view model to
 * reload the device list.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.lm.leapacc.ui.fragment.member.UserOtherDevicesFragment;

public final class LoginDevicesDismissListener implements DialogInterface.OnDismissListener {

    public final UserOtherDevicesFragment fragment;

    public LoginDevicesDismissListener(UserOtherDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Resets the message text held in the dialog's bound views before the list is fetched
        // again.
        fragment.getDialog().getMDatabind().messageText.setText("");
        fragment.getRequestViewModel().getDeviceList();
    }
}
