package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lm.leapacc.R;

/**
 * Binding that wraps a single included toolbar layout and has no variables of its own.
 */
public class ALBindingImpl extends ALBinding {

    public long dirtyFlags;

    @Nullable
    public static final IncludedLayouts includedLayouts;

    @Nullable
    public final IncludeToolbarMainBinding includeToolbarMain;

    static {
        // Two slots: index 0 is the root LinearLayout, index 1 the included toolbar binding.
        IncludedLayouts layouts = new IncludedLayouts(2);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
    }

    public ALBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        // All bits set so the first check reports pending bindings before invalidateAll narrows
        // it.
        this.dirtyFlags = -1L;
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 2, includedLayouts, null);
        IncludeToolbarMainBinding includeToolbarMainBinding = (IncludeToolbarMainBinding) mapBindings[1];
        this.includeToolbarMain = includeToolbarMainBinding;
        // Registers the toolbar as a child so lifecycle and rebinds propagate to it.
        setContainedBinding(includeToolbarMainBinding);
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; clearing the flag and running the child toolbar is the whole
            // pass.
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
        // Pending work in the included toolbar counts as pending for this binding too.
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
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable as set even though none is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbarMain.setLifecycleOwner(lifecycleOwner);
    }
}
