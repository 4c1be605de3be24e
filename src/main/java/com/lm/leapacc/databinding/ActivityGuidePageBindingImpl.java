/*
 * Binds a layout with a single ConstraintLayout root and no variables. The constructor maps one
 * slot, clears its tag and invalidates. executeBindings then only resets the dirty flag, so the
 * only state tracked is whether that first pass has run.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityGuidePageBindingImpl extends ActivityGuidePageBinding {

    /**
     * Starts at -1, becomes 1 on invalidateAll and 0 after executeBindings. hasPendingBindings
     * reports whether it is nonzero.
     */
    public long dirtyFlags;

    public ActivityGuidePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
