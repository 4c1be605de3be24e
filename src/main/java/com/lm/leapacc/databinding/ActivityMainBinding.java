/*
 * Abstract binding for the main screen layout that only forwards the component, root and field
 * count to ViewDataBinding.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
