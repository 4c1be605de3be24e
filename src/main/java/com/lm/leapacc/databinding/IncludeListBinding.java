/*
 * Abstract data-binding base for a list include; its constructor hands the binding component, root
 * view and observable-field count to ViewDataBinding.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class IncludeListBinding extends ViewDataBinding {
    public IncludeListBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton fablink) {
        super(bindingComponent, root, localFieldCount);
    }
}
