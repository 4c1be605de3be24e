/*
 * Builds a dialog with a title, a message and up to two buttons, each button running a callback
 * that receives the dialog. Every constructor ends in the String constructor, which only stores
 * its values in public fields. The int forms first resolve resource ids through the activity, and
 * the mask forms swap chosen arguments for defaults before delegating. initView later copies those
 * fields into the bound layout and hides parts whose text is empty, and dialogMeasuredWidth uses
 * wrapWidth to choose whether the content stretches to full width.
 */
package com.lm.leapacc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog;
import com.lm.leapacc.R;
import com.lm.leapacc.databinding.DialogNormalBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NormalDialog extends BaseDialog<DialogNormalBinding> {

    public String title;
    public String message;
    public String positiveButtonText;
    public Function1<? super NormalDialog, Unit> positiveAction;
    public String negativeButtonText;
    public Function1<? super NormalDialog, Unit> negativeAction;

    public NormalDialog(BaseVmActivity<?> context,
                        int title,
                        int message,
                        int positiveButtonText,
                        Function1<? super NormalDialog, Unit> positiveButtonAction,
                        int negativeButtonText,
                        Function1<? super NormalDialog, Unit> negativeButtonAction,
                        boolean wrapWidth) {
        // Each id is turned into a string with context.getString before delegating, so every id
        // passed here must name a string resource.
        this(
                context,
                context.getString(title),
                context.getString(message),
                context.getString(positiveButtonText),
                positiveButtonAction,
                context.getString(negativeButtonText),
                negativeButtonAction,
                wrapWidth
        );
    }

    // each set bit of mask replaces the matching argument with its default
    public NormalDialog(BaseVmActivity<?> context,
                        int title,
                        int message,
                        int positiveButtonText,
                        Function1<? super NormalDialog, Unit> positiveButtonAction,
                        int negativeButtonText,
                        Function1<? super NormalDialog, Unit> negativeButtonAction,
                        boolean wrapWidth,
                        int mask) {
        // Bit 2 selects R.string.warm_tips for the title, 4 R.string.empty for the message, 8
        // R.string.confirm for the positive text and 0x20 R.string.empty for the negative text.
        // Bits 0x10 and 0x40 select NormalDialogActions.NO_ACTION for the two actions, 0x80 forces
        // wrapWidth to true, and bit 1 is not read. Example: mask 0x0A keeps the passed message
        // and buttons with the default title and confirm text, and the int constructor above then
        // resolves every id.
        this(
                context,
                (mask & 2) != 0 ? R.string.warm_tips : title,
                (mask & 4) != 0 ? R.string.empty : message,
                (mask & 8) != 0 ? R.string.confirm : positiveButtonText,
                (mask & 0x10) != 0 ? NormalDialogActions.NO_ACTION : positiveButtonAction,
                (mask & 0x20) != 0 ? R.string.empty : negativeButtonText,
                (mask & 0x40) != 0 ? NormalDialogActions.NO_ACTION : negativeButtonAction,
                (mask & 0x80) != 0 || wrapWidth
        );
    }

    // each set bit of mask replaces the matching argument with its default
    public NormalDialog(BaseVmActivity<?> context,
                        String title,
                        String message,
                        String positiveButtonText,
                        Function1<? super NormalDialog, Unit> positiveButtonAction,
                        String negativeButtonText,
                        Function1<? super NormalDialog, Unit> negativeButtonAction,
                        boolean wrapWidth,
                        int mask) {
        // Uses the same bits as the int mask form, but the message and negative text default to
        // "", which initView hides. Mask 0x24 with a non-empty positive text leaves only the title
        // and the positive button, with no divider.
        this(
                context,
                (mask & 2) != 0 ? context.getString(R.string.warm_tips) : title,
                (mask & 4) != 0 ? "" : message,
                (mask & 8) != 0 ? context.getString(R.string.confirm) : positiveButtonText,
                (mask & 0x10) != 0 ? NormalDialogActions.NO_ACTION : positiveButtonAction,
                (mask & 0x20) != 0 ? "" : negativeButtonText,
                (mask & 0x40) != 0 ? NormalDialogActions.NO_ACTION : negativeButtonAction,
                (mask & 0x80) != 0 || wrapWidth
        );
    }

    /**
     * When true, dialogMeasuredWidth leaves the layout alone and skips the base measuring.
     */
    public boolean wrapWidth;

    public NormalDialog(
            BaseVmActivity<?> context,
            String title,
            String message,
            String positiveButtonText,
            Function1<? super NormalDialog, Unit> positiveButtonAction,
            String negativeButtonText,
            Function1<? super NormalDialog, Unit> negativeButtonAction,
            boolean wrapWidth) {
        super(context, R.style.CustomDialog);
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.positiveAction = positiveButtonAction;
        this.negativeButtonText = negativeButtonText;
        this.negativeAction = negativeButtonAction;
        this.wrapWidth = wrapWidth;

    }

    @Override
    public void dialogMeasuredWidth() {
        // With wrapWidth false, the content is set to MATCH_PARENT before the base sizing runs;
        // with it true, neither this change nor the base method runs.
        if (!wrapWidth) {
            ViewGroup.LayoutParams layoutParams = getMDatabind().layoutContent.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getMDatabind().layoutContent.setLayoutParams(layoutParams);
            super.dialogMeasuredWidth();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_normal;
    }

    @Override
    public void initView() {
        super.initView();
        getMDatabind().tvTitle.setText(title);
        getMDatabind().tvMessage.setText(message);
        getMDatabind().tvPositive.setText(positiveButtonText);
        getMDatabind().tvNegative.setText(negativeButtonText);
        // Each optional view is set to GONE when its text is null or empty, so it takes no space
        // in the layout.
        getMDatabind().tvMessage.setVisibility((message == null || message.length() == 0) ? View.GONE : View.VISIBLE);
        getMDatabind().tvPositive.setVisibility((positiveButtonText == null || positiveButtonText.length() == 0) ? View.GONE : View.VISIBLE);
        getMDatabind().tvNegative.setVisibility((negativeButtonText == null || negativeButtonText.length() == 0) ? View.GONE : View.VISIBLE);
        // The divider shows only when both button texts are non-empty.
        getMDatabind().viewDivider.setVisibility((negativeButtonText == null || negativeButtonText.length() == 0) ? View.GONE : (positiveButtonText == null || positiveButtonText.length() == 0) ? View.GONE : View.VISIBLE);
        // Each click passes this dialog to its action, and the listeners are attached even to
        // hidden buttons.
        getMDatabind().tvPositive.setOnClickListener(v -> positiveAction.invoke(this));
        getMDatabind().tvNegative.setOnClickListener(v -> negativeAction.invoke(this));

    }
}
