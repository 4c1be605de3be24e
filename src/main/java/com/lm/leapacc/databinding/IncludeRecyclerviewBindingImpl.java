/*
 * Binds a layout that inflates to several root views and has nothing to bind. invalidateAll marks
 * one pass pending, and executeBindings only clears that mark.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_recyclerview, built from its root views; it has no expressions.
 */
public class IncludeRecyclerviewBindingImpl extends IncludeRecyclerviewBinding {
    private long mDirtyFlags = -1L;

    public IncludeRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The first root view becomes the base binding's root, with no observed fields.
        super(bindingComponent, root[0], 0);
        // Walks all the roots with one slot; the returned array is not kept because no views are
        // exposed.
        mapBindings(bindingComponent, root, 1, null, null);
        // Tags each root view with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
