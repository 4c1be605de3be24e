/*
 * Binds the location page: the included toolbar layout becomes a child binding in slot 1, and the
 * list in slot 2 goes to the base class. Setting the view model stores it, marks the dirty bit,
 * announces property 8 and requests a rebind. Each pass clears the flags and then runs the
 * toolbar's pass. Invalidation, pending checks and the lifecycle owner are passed to the toolbar
 * binding as well.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.leapacc.R;
import com.lm.leapacc.viewmodel.state.ChooseProxyViewModel;

/**
 * Location list page: the list is found by id; the view model binds no view.
 */
public class FragmentChooseProxyBindingImpl extends FragmentChooseProxyBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(3);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FragmentChooseProxyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentChooseProxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable field slots, so no field change reaches onFieldChange.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        // Registering the toolbar as a child ties it to this binding's rebinds.
        setContainedBinding(mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
    public void setVm(@Nullable ChooseProxyViewModel value) {
        this.mVm = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 8 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            setVm((ChooseProxyViewModel) variable);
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
        // A pending pass in the toolbar counts as pending here too.
        return mboundView0.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the toolbar as well means the scheduled pass refreshes it too.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so it observes on the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}
