package listeners;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.lm.leapacc.app.base.BaseFragment;
import com.lm.leapacc.ui.fragment.CreateAccountFragment;
import com.lm.leapacc.ui.fragment.member.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PositiveButtonColorListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Object fragment;

    public PositiveButtonColorListener(AlertDialog dialog, BaseFragment baseFragment, int anInt) {
        this.kind = anInt;
        this.dialog = dialog;
        this.fragment = baseFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                AlertDialog $dialog = this.dialog;
                CreateAccountFragment this$0 = (CreateAccountFragment) this.fragment;
                Intrinsics.checkNotNullParameter($dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Button positiveButton = $dialog.getButton(-1);
                Intrinsics.checkNotNullExpressionValue(positiveButton, "dialog.getButton(AlertDialog.BUTTON_POSITIVE)");
                positiveButton.setTextColor(this$0.getResources().getColor(2131099681));
                return;
            default:
                AlertDialog $dialog2 = this.dialog;
                SettingsFragment this$02 = (SettingsFragment) this.fragment;
                Intrinsics.checkNotNullParameter($dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Button positiveButton2 = $dialog2.getButton(-1);
                Intrinsics.checkNotNullExpressionValue(positiveButton2, "dialog.getButton(AlertDialog.BUTTON_POSITIVE)");
                positiveButton2.setTextColor(this$02.getResources().getColor(2131099681));
        }
    }
}
