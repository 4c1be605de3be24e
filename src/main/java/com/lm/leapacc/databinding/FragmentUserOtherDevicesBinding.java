/*
 * Abstract data-binding base for the other-devices layout: it keeps the add button, the device
 * list and the empty-state container, plus the bindable presenter and view model.
 * FragmentUserOtherDevicesBindingImpl supplies the views through this constructor and implements
 * the two setters, which also mark the binding dirty.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.leapacc.ui.fragment.member.UserOtherDevicesFragment;
import com.lm.leapacc.viewmodel.state.UserOtherDevicesViewModel;

public abstract class FragmentUserOtherDevicesBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout layoutEmpty;

    /**
     * Read at click time by the implementation's onClick, not during binding.
     */
    @Bindable
    public UserOtherDevicesFragment.DeviceWebPresenter clickProxy;

    @Bindable
    public UserOtherDevicesViewModel viewModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, 2 in the
     * implementation.
     */
    public FragmentUserOtherDevicesBinding(Object bindingComponent, View root, int localFieldCount, Button btnAdd, RecyclerView recyclerView, TextView tvEmpty, RelativeLayout layoutEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.btnAdd = btnAdd;
        this.recyclerView = recyclerView;
        this.layoutEmpty = layoutEmpty;
    }

    public abstract void setClickProxy(@Nullable UserOtherDevicesFragment.DeviceWebPresenter clickProxy);

    public abstract void setViewModel(@Nullable UserOtherDevicesViewModel viewModel);
}
