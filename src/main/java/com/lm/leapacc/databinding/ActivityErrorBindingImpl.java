/*
 * Sets up the binding for an error screen. It maps three slots, binds an included toolbar view
 * when one is present, clears the root tag and marks itself dirty. Nothing is bound to variables
 * or fields, so executeBindings only clears the flag, and setVariable returns true for any id.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lm.leapacc.R;

public class ActivityErrorBindingImpl extends ActivityErrorBinding {

    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The restart button is found by id and placed in slot 2, which the private constructor
        // casts and passes to the superclass.
        viewIdMap.put(R.id.error_restart, 2);
    }

    public ActivityErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ActivityErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2]);
        this.dirtyFlags = -1L;
        // Slot 1 is null when that view is absent, and the bind call is skipped then. The returned
        // binding is not kept.
        if (bindings[1] != null) {
            IncludeToolbarBinding.bind((View) bindings[1]);
        }
        ((LinearLayout) bindings[0]).setTag(null);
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
