/*
 * Binds the settings page: three observed view-model fields drive the three switches, three
 * single-click callbacks route row and button taps, and the included toolbar rebinds with this
 * layout. Setters and field callbacks set data bit 1. Every executeBindings pass re-registers and
 * re-applies all three switch states regardless of bits. Bit 2, set only by invalidateAll, wires
 * the ad-blocking listener and the click callbacks. onClick finds the host SettingsFragment from
 * the root view at tap time.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;

import app.ui.listener.CompoundCheckListener;
import com.lm.leapacc.R;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.generated.callback.OnClickListener;
import com.lm.leapacc.ui.fragment.member.SettingsFragment;
import com.lm.leapacc.viewmodel.state.SettingViewModel;
import listeners.FragmentClickListener;

/**
 * Settings page: the three switches show the states stored in the view model; the ad-blocking switch
 * saves through CompoundCheckListener, the rows open the per-app proxy and group account pages and
 * the log-out button asks before logging out of the group.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    @NonNull
    private final Switch switchAdBlocking;
    @NonNull
    private final TextView perAppProxyRow;
    @NonNull
    private final TextView groupAccountRow;
    @NonNull
    private final Button logoutButton;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    static {
        // Eight slots: the root, the toolbar include at 1, three switches at 2 to 4, the two rows
        // at 5 and 6, and the log-out button at 7.
        sIncludes = new IncludedLayouts(8);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds.put(R.id.switch_protocol_x, 2);
        sViewsWithIds.put(R.id.switch_per_app_proxy, 3);
        sViewsWithIds.put(R.id.switch_ad_blocking, 4);
        sViewsWithIds.put(R.id.row_per_app_proxy, 5);
        sViewsWithIds.put(R.id.row_group_account, 6);
        sViewsWithIds.put(R.id.btn_logout, 7);
    }

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields. The switches in slots 2 and 3 go to the base class as its fields,
        // and the rest stay private here.
        super(bindingComponent, root, 3, (Switch) bindings[2], (Switch) bindings[3]);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0);
        switchAdBlocking = (Switch) bindings[4];
        perAppProxyRow = (TextView) bindings[5];
        groupAccountRow = (TextView) bindings[6];
        logoutButton = (Button) bindings[7];
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingViewModel viewModel = mViewModel;
        // Slots 0 to 2 follow the view model on every pass; with none, they are dropped and the
        // switches keep their current state.
        updateRegistration(0, viewModel != null ? viewModel.connecting : null);
        updateRegistration(1, viewModel != null ? viewModel.vpnEnabled : null);
        updateRegistration(2, viewModel != null ? viewModel.autoConnect : null);
        if (viewModel != null) {
            // switchProtocolX shows connecting, switchPerAppProxy shows vpnEnabled and
            // switchAdBlocking shows autoConnect. On later passes, a setChecked that changes the
            // state also reaches CompoundCheckListener, because CompoundButton notifies on any
            // change. On the first pass the listener is attached only after these calls.
            switchProtocolX.setChecked(viewModel.connecting.get());
            switchPerAppProxy.setChecked(viewModel.vpnEnabled.get());
            switchAdBlocking.setChecked(viewModel.autoConnect.get());
        }
        if ((dirtyFlags & 2L) != 0L) {
            // FragmentManager.findFragment throws IllegalStateException when the root is not
            // inside a fragment's view, so this pass needs the view already attached to its
            // fragment.
            switchAdBlocking.setOnCheckedChangeListener(new CompoundCheckListener(FragmentManager.findFragment(getRoot())));
            CustomBindAdapter.setSingleClick(perAppProxyRow, mCallback1);
            CustomBindAdapter.setSingleClick(groupAccountRow, mCallback2);
            CustomBindAdapter.setSingleClick(logoutButton, mCallback3);
        }
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Nothing happens without a click handler; the handler is checked but not called.
        if (mClickHandler == null) return;
        if (sourceId == 1) {
            Navigation.findNavController(getRoot()).navigate(R.id.action_settingsFragment_to_perAppProxyFragment);
        } else if (sourceId == 2) {
            Navigation.findNavController(getRoot()).navigate(R.id.action_settings_to_group_admin);
        } else {
            SettingsFragment fragment = FragmentManager.findFragment(getRoot());
            // Confirm passes the fragment and id 1 to FragmentClickListener; cancel has no
            // listener, so it only closes the dialog.
            new AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.log_out)
                    .setPositiveButton(R.string.confirm, new FragmentClickListener(fragment, 1))
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    /** Any observed field of the view model marks the data bit; the next pass re-reads them all. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable SettingsFragment.SettingsClickProxy value) {
        this.mClickHandler = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 routes to the click handler and id 8 to the view model; any other id returns false.
        if (1 == variableId) {
            setClickHandler((SettingsFragment.SettingsClickProxy) variable);
        } else if (8 == variableId) {
            setViewModel((SettingViewModel) variable);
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
            // 3 sets both the data bit and the wiring bit, so the next pass rewires the listeners
            // as well as the switch states.
            mDirtyFlags = 3L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the toolbar so it shares this owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}
