package listeners;

import android.content.DialogInterface;

import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.ui.fragment.CreateAccountFragment;
import com.lm.leapacc.ui.fragment.member.SettingsFragment;
import com.lm.leapacc.viewmodel.request.RqGroupAdminViewModel;
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(BaseFragment baseFragment, int anInt) {
        this.kind = anInt;
        this.target = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int anInt) {
        switch (this.kind) {
            case 0:
                CreateAccountFragment this$0 = (CreateAccountFragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getRegisterLoginViewModel().updateUserStatus(3, true);
                return;
            default:
                SettingsFragment this$02 = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.actionType = 1;
                this$02.getGroupAdminViewModel().groupLogout();
        }
    }
}
