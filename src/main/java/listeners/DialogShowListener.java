/*
 * Recolors an alert dialog's positive button with the app's primary color once the dialog is
 * shown.
 */
package listeners;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.lm.leapacc.R;
import com.lm.leapacc.ui.fragment.MainFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final MainFragment fragment;

    public DialogShowListener(AlertDialog alertDialog, MainFragment mainFragment) {
        this.dialog = alertDialog;
        this.fragment = mainFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // AlertDialog buttons exist only after the dialog is shown, which is why this work sits in
        // onShow rather than where the dialog is built.
        Button btnSave = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnSave.setTextColor(fragment.getResources().getColor(R.color.base_color_primary));
    }
}
