package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The plain toolbar of the account forms; its toolbar and title views are found by id.
 */
public abstract class IncludeToolbarPlainBinding extends ViewDataBinding {
    /**
     * Subclasses pass a local field count of 0, since this layout observes no values.
     */
    public IncludeToolbarPlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
