/*
 * One dialog click listener serving two fragments, chosen by kind. With kind 0 the target is the
 * account-creation fragment and its user status is updated. With any other kind the target is the
 * settings fragment and it logs out of the group.
 */
package listeners;

import android.content.DialogInterface;

import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.ui.fragment.CreateAccountFragment;
import com.lm.leapacc.ui.fragment.member.SettingsFragment;
import com.lm.leapacc.viewmodel.request.RqGroupAdminViewModel;
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel;

public final class FragmentClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The cast must match kind. Pairing a fragment with the other kind's value throws
        // ClassCastException when the button is clicked.
        switch (this.kind) {
            case 0:
                CreateAccountFragment createAccountFragment = (CreateAccountFragment) this.target;
                createAccountFragment.getRegisterLoginViewModel().updateUserStatus(3, true);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                settingsFragment.actionType = 1;
                settingsFragment.getGroupAdminViewModel().groupLogout();
        }
    }
}
