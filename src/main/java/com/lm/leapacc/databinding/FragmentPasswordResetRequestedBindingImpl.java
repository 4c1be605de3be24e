/*
 * Binds the static page shown after a password reset request: the toolbar include, plus an image
 * and a text handed to the base class. No expressions are bound here, so executeBindings only
 * clears its flag and runs the toolbar's bindings. setViewModel notifies property id 8 but stores
 * nothing and requests no rebind, so setting a view model changes nothing shown.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lm.leapacc.R;
import com.lm.leapacc.viewmodel.state.PasswordResetRequestedViewModel;

/**
 * Page shown after a password reset was requested; the fragment writes the e-mail itself.
 */
public class FragmentPasswordResetRequestedBindingImpl extends FragmentPasswordResetRequestedBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Four slots: 0 is the root, 1 the toolbar include, 2 the image and 3 the text.
        sIncludes = new IncludedLayouts(4);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }

    public FragmentPasswordResetRequestedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordResetRequestedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because nothing in this binding depends on
        // them.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable PasswordResetRequestedViewModel viewModel) {
        notifyPropertyChanged(8);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 8 is the only one this layout accepts; other ids return false.
        if (8 == variableId) {
            setViewModel((PasswordResetRequestedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return mboundView0.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit is used here, since no view model value or listener is bound.
            mDirtyFlags = 1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the toolbar so its own observers follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}
