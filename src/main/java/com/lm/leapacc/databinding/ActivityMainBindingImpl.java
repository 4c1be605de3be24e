package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Main screen binding with a ConstraintLayout root and no expressions.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    public long dirtyFlags;

    public  ActivityMainBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // One slot, index 0, holding the root view.
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings(dataBindingComponent, view, 1, (IncludedLayouts) null, (SparseIntArray) null)[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; the pass only resets the flag.
            this.dirtyFlags = (long) 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id while ignoring the value.
        return true;
    }
}
