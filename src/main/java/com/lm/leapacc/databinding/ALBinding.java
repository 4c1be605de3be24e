/*
 * Abstract binding for a layout that hands the component, root view and field count to
 * ViewDataBinding.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ALBinding extends ViewDataBinding {

    public ALBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
