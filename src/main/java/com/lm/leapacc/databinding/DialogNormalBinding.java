/*
 * Holds six view references, marked non-null and fixed at construction: the content container, the
 * title, the message, the positive and negative texts, and the divider. This class declares no
 * variables or setters.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the two-button message dialog; NormalDialog fills and shows them itself.
 */
public abstract class DialogNormalBinding extends ViewDataBinding {
    @NonNull
    public final View layoutContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvPositive;
    @NonNull
    public final TextView tvNegative;
    @NonNull
    public final View viewDivider;

    /**
     * Arguments arrive in the same order as the fields, which the subclass fills from its slots 1
     * to 6.
     */
    public DialogNormalBinding(Object bindingComponent, View root, int localFieldCount, View layoutContent, TextView tvTitle, TextView tvMessage,
                               TextView tvPositive, TextView tvNegative, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvPositive = tvPositive;
        this.tvNegative = tvNegative;
        this.viewDivider = viewDivider;
    }
}
