/*
 * Keeps a reference to the location list's RecyclerView and a bindable view model. The subclass
 * supplies the setter, and the getter returns the last value stored, or null before any set.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.leapacc.viewmodel.state.ChooseProxyViewModel;

/**
 * Location list page: the list itself and the page's view model.
 */
public abstract class FragmentChooseProxyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ChooseProxyViewModel mVm;

    /**
     * localFieldCount tells the base class how many observable slots to reserve.
     */
    public FragmentChooseProxyBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable ChooseProxyViewModel vm);

    @Nullable
    public ChooseProxyViewModel getVm() {
        return mVm;
    }
}
