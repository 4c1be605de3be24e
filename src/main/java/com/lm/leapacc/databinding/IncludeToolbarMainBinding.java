package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The app-coloured toolbar included by most pages; its toolbar and title views are found by id.
 */
public abstract class IncludeToolbarMainBinding extends ViewDataBinding {
    /**
     * localFieldCount is how many observable fields the subclass registers. The shown subclass
     * passes 0.
     */
    public IncludeToolbarMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
