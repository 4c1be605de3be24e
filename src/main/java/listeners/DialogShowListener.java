package listeners;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.lm.leapacc.ui.fragment.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final MainFragment fragment;

    public DialogShowListener(AlertDialog alertDialog, MainFragment mainFragment) {
        this.dialog = alertDialog;
        this.fragment = mainFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog $dialog = this.dialog;
        MainFragment this$0 = this.fragment;
        int defaultTab = MainFragment.defaultTab;
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Button btnSave = $dialog.getButton(-1);
        Intrinsics.checkNotNullExpressionValue(btnSave, "dialog.getButton(AlertDialog.BUTTON_POSITIVE)");
        btnSave.setTextColor(this$0.getResources().getColor(2131099681));
    }
}
