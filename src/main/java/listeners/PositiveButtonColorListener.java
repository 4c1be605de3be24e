/*
 * Colors a dialog's positive button with the primary color once the dialog is shown. It works for
 * either the account-creation fragment (kind 0) or the settings fragment (any other kind), using
 * that fragment's resources.
 */
package listeners;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.lm.leapacc.R;
import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.ui.fragment.CreateAccountFragment;
import com.lm.leapacc.ui.fragment.member.SettingsFragment;

public final class PositiveButtonColorListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Object fragment;

    public PositiveButtonColorListener(AlertDialog dialog, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Both branches recolor the same way; kind only decides which fragment type the stored
        // object is cast to. A kind that does not match the fragment throws ClassCastException.
        switch (this.kind) {
            case 0:
                CreateAccountFragment createAccountFragment = (CreateAccountFragment) this.fragment;
                // getButton returns a button only after the dialog is shown, which is why this
                // runs in onShow.
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(createAccountFragment.getResources().getColor(R.color.base_color_primary));
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                Button settingsPositiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                settingsPositiveButton.setTextColor(settingsFragment.getResources().getColor(R.color.base_color_primary));
        }
    }
}
