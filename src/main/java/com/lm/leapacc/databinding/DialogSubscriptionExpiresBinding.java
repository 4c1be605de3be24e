package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Dialog binding with no views or variables of its own.
 */
public abstract class DialogSubscriptionExpiresBinding extends ViewDataBinding {
    /**
     * Only the root and the field count reach ViewDataBinding.
     */
    public DialogSubscriptionExpiresBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
