package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that only forwards to ViewDataBinding; no views are exposed.
 */
public abstract class ALBinding extends ViewDataBinding {

    public ALBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
