package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The fablink view is accepted but not stored, so subclasses get no field for it.
 */
public abstract class IncludeListBinding extends ViewDataBinding {
    public IncludeListBinding(Object obj, View view, int i, FloatingActionButton fablink) {
        super(obj, view, i);
    }
}
