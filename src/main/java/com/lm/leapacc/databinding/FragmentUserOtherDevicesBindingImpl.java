/*
 * Binds the other-devices screen to a UserOtherDevicesViewModel and a DeviceWebPresenter. Two
 * observable visibility ints decide whether the scrolling device content or the empty layout
 * shows, and two buttons both lead to the presenter's openLoginPage. Setters, field changes and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the
 * bits under a lock and touches only the views whose inputs changed. The included toolbar binding
 * is invalidated, given the lifecycle owner, checked for pending work and executed along with this
 * one.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.lm.leapacc.R;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.ui.fragment.member.UserOtherDevicesFragment;
import com.lm.leapacc.viewmodel.state.UserOtherDevicesViewModel;

import com.lm.leapacc.generated.callback.OnClickListener;

/**
 * Concrete binding that is also the listener for its own click callbacks, so both button clicks
 * come back into onClick here.
 */
public class FragmentUserOtherDevicesBindingImpl extends FragmentUserOtherDevicesBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeToolbarMainBinding includeToolbar;
    /**
     * mCallback1 is installed on btnAdd and mCallback2 on mboundView4 during a full refresh.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @NonNull
    public final NestedScrollView mboundView3;
    @NonNull
    public final Button mboundView4;
    /**
     * Bits: 1 content visibility, 2 empty visibility, 4 view model, 8 click proxy, 16 full
     * refresh; starts with every bit set and becomes 16 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // 8 slots: 0 to 4 for bound views, 5 for the toolbar include, 6 and 7 for the id-only
        // empty text and recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{5}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEmpty, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public FragmentUserOtherDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 8-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentUserOtherDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observable fields, ids 0 and 1. btnAdd is
        // bindings[2], while includeToolbar is the toolbar at slot 5.
        super(bindingComponent, root, 2, (Button) bindings[2], (RecyclerView) bindings[7], (TextView) bindings[6], (RelativeLayout) bindings[1]);
        this.btnAdd.setTag(null);
        this.includeToolbar = (IncludeToolbarMainBinding) bindings[5];
        setContainedBinding(this.includeToolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.layoutEmpty.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first pass, which installs both click
        // listeners and applies both visibilities.
        invalidateAll();
    }

    /**
     * Local id 0; only a whole-object change (fieldId 0) sets bit 1 and asks for a rebind.
     */
    private boolean onChangeViewModelContentVisible(ObservableInt viewModelContentVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local id 1, setting bit 2 in the same way.
     */
    private boolean onChangeViewModelEmptyVisible(ObservableInt viewModelEmptyVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to ObservableInt, the type registered under that id in executeBindings;
        // unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContentVisible((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelEmptyVisible((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setClickProxy(@Nullable UserOtherDevicesFragment.DeviceWebPresenter clickProxy) {
        this.clickProxy = clickProxy;
        synchronized (this) {
            // Bit 8 is in no mask tested in executeBindings; the proxy is read only when a click
            // arrives.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserOtherDevicesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both per-field masks, 21 and 22, so a new view model re-reads and
            // re-registers both visibilities.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone lies in every mask below, so the next pass rebuilds the listeners and both
            // visibilities.
            this.mDirtyFlags = 16;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 goes to setViewModel and id 1 to setClickProxy; any other id returns false.
        if (8 == variableId) {
            setViewModel((UserOtherDevicesViewModel) variable);
        } else if (1 != variableId) {
            variableSet = false;
        } else {
            setClickProxy((UserOtherDevicesFragment.DeviceWebPresenter) variable);
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // Both sources do nothing while no proxy is set.
                if (this.clickProxy != null) {
                    this.clickProxy.openLoginPage();
                    return;
                }
                return;
            case 2:
                if (this.clickProxy != null) {
                    this.clickProxy.openLoginPage();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserOtherDevicesViewModel viewModel = this.viewModel;
        // Both default to 0, which equals View.VISIBLE, so without a view model or field both
        // views are made visible.
        int viewModelContentVisibleGet = 0;
        int viewModelEmptyVisibleGet = 0;
        // 23 = 16 + 4 + 2 + 1, every bit except the proxy's 8.
        if ((23 & dirtyFlags) != 0) {
            // 21 = 16 + 4 + 1: content visibility is re-read on a full refresh, a new view model,
            // or a change of hasDevicesVisibility; 22 does the same for noDevicesVisibility.
            if ((21 & dirtyFlags) != 0) {
                ObservableInt viewModelContentVisible = viewModel != null ? viewModel.hasDevicesVisibility : null;
                // updateRegistration moves the listener for local id 0 onto the current field, or
                // drops it when null, so later changes reach onFieldChange.
                updateRegistration(0, viewModelContentVisible);
                if (viewModelContentVisible != null) {
                    viewModelContentVisibleGet = viewModelContentVisible.get();
                }
            }
            if ((dirtyFlags & 22) != 0) {
                ObservableInt viewModelEmptyVisible = viewModel != null ? viewModel.noDevicesVisibility : null;
                updateRegistration(1, viewModelEmptyVisible);
                if (viewModelEmptyVisible != null) {
                    viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
                }
            }
        }
        // Listeners are installed only on a full refresh.
        if ((dirtyFlags & 16) != 0) {
            CustomBindAdapter.setSingleClick(this.btnAdd, this.mCallback1);
            CustomBindAdapter.setSingleClick(this.mboundView4, this.mCallback2);
        }
        if ((21 & dirtyFlags) != 0) {
            // The int is passed straight to setVisibility, so the view model's value is used as a
            // View visibility constant unchanged.
            this.mboundView3.setVisibility(viewModelContentVisibleGet);
        }
        if ((dirtyFlags & 22) != 0) {
            this.layoutEmpty.setVisibility(viewModelEmptyVisibleGet);
        }
        // Runs the toolbar's own pending bindings after this layout's views.
        executeBindingsOn(this.includeToolbar);
    }
}
