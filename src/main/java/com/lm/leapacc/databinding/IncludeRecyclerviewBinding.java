package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that may have several root views; no views or variables are exposed.
 */
public abstract class IncludeRecyclerviewBinding extends ViewDataBinding {
    /**
     * localFieldCount is how many observable fields the subclass registers. The shown subclass
     * passes 0.
     */
    public IncludeRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
