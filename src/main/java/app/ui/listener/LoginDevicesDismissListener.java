package app.ui.listener;

import android.content.DialogInterface;

import com.lm.leapacc.databinding.DialogLoginOtherDevicesBinding;
import com.lm.leapacc.ui.dialog.LoginOtherDevicesDialog;
import com.lm.leapacc.ui.fragment.member.UserOtherDevicesFragment;

public final class LoginDevicesDismissListener implements DialogInterface.OnDismissListener {

    public final UserOtherDevicesFragment fragment;

    public LoginDevicesDismissListener(UserOtherDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        UserOtherDevicesFragment devicesFragment = fragment;
        ((DialogLoginOtherDevicesBinding) ((LoginOtherDevicesDialog) devicesFragment.getDialog()).getMDatabind()).messageText.setText("");
        devicesFragment.getRequestViewModel().getDeviceList();
    }
}
