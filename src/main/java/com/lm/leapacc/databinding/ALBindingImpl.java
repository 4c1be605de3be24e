/*
 * Binds a layout whose root LinearLayout includes the main toolbar layout, and hands its binding
 * work down to that nested toolbar binding. The constructor maps the view tree into a two-slot
 * array, takes slot 1 as the included toolbar binding, registers it as contained and then marks
 * everything dirty. No variables or observable fields are bound, so executeBindings only clears
 * the flag and runs the toolbar's bindings. Pending checks, invalidation and the lifecycle owner
 * are all passed to the toolbar as well, which keeps the two bindings in step.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lm.leapacc.R;

public class ALBindingImpl extends ALBinding {

    /**
     * Nonzero means a rebind is due. It starts at -1, becomes 1 on invalidateAll and is cleared by
     * executeBindings, always under this instance's lock.
     */
    public long dirtyFlags;

    @Nullable
    public static final IncludedLayouts includedLayouts;

    @Nullable
    public final IncludeToolbarMainBinding includeToolbarMain;

    static {
        // Slot 0 is the root LinearLayout; slot 1 receives the binding built from
        // R.layout.include_toolbar_main.
        includedLayouts = new IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
    }

    public ALBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, null);
        this.includeToolbarMain = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(this.includeToolbarMain);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includeToolbarMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can have work pending on its own, so it is checked even when this layout's
        // flag is clear.
        if (this.includeToolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.includeToolbarMain.invalidateAll();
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbarMain.setLifecycleOwner(lifecycleOwner);
    }
}
