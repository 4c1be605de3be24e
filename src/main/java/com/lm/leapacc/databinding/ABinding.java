/*
 * Abstract view binding for a layout; its constructor passes the component, root view and
 * observed-field count up to ViewDataBinding.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ABinding extends ViewDataBinding {
    public ABinding(Object bindingComponent, View root, int localFieldCount, Button button) {
        super(bindingComponent, root, localFieldCount);
    }
}
