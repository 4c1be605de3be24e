/*
 * Binds the Me page, which has the toolbar include, the e-mail and expiry texts, the VIP icon and
 * upgrade text, and eight rows that each lead to another page. executeBindings registers six
 * observable fields of the view model, so a change to any of them sets the data bit, and the next
 * pass rewrites every text and visibility. Row click listeners are installed only on passes with
 * bit 2 set, which only invalidateAll sets. onClick turns the row's listener id into a handler
 * call or a navigation action.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;

import com.lm.leapacc.R;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.generated.callback.OnClickListener;
import com.lm.leapacc.ui.fragment.MeFragment;
import com.lm.leapacc.viewmodel.state.MeViewModel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Me page: account e-mail, expiry and badges from the view model, and a row for each page reached from
 * here.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final TextView expireTimeText;
    /** Rows 7 to 14 of the layout, in the order of their click ids 1 to 8. */
    @NonNull
    private final View[] rows = new View[8];
    private final View.OnClickListener[] mCallbacks = new View.OnClickListener[8];
    private long mDirtyFlags = -1L;

    static {
        // Fifteen slots: 0 is the root, 1 the toolbar include, 2 to 6 the header views and 7 to 14
        // the rows.
        sIncludes = new IncludedLayouts(15);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds.put(R.id.upgrade_text, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
        sViewsWithIds.put(R.id.tv_expire_time, 6);
        sViewsWithIds.put(R.id.row_account, 7);
        sViewsWithIds.put(R.id.row_settings, 8);
        sViewsWithIds.put(R.id.row_devices, 9);
        sViewsWithIds.put(R.id.row_refer, 10);
        sViewsWithIds.put(R.id.row_redeem, 11);
        sViewsWithIds.put(R.id.row_password, 12);
        sViewsWithIds.put(R.id.row_support, 13);
        sViewsWithIds.put(R.id.row_about, 14);
    }

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is six, one for each observable that executeBindings registers;
        // slots 2 to 4 become the base class's view fields.
        super(bindingComponent, root, 6, (TextView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4]);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0);
        emailText = (TextView) bindings[5];
        expireTimeText = (TextView) bindings[6];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (View) bindings[7 + i];
            // Listener ids start at 1, so a click on row index i arrives with sourceId i + 1.
            mCallbacks[i] = new OnClickListener(this, i + 1);
        }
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
        MeViewModel viewModel = mViewModel;
        // Registering null in a slot drops its observer, so replacing or clearing the view model
        // stops updates from the old one.
        updateRegistration(0, viewModel != null ? viewModel.email : null);
        updateRegistration(1, viewModel != null ? viewModel.timestamp : null);
        updateRegistration(2, viewModel != null ? viewModel.emailVisibility : null);
        updateRegistration(3, viewModel != null ? viewModel.vipVisibility : null);
        updateRegistration(4, viewModel != null ? viewModel.memberVisibility : null);
        updateRegistration(5, viewModel != null ? viewModel.redeemVisibility : null);
        if (viewModel != null) {
            TextViewBindingAdapter.setText(emailText, viewModel.email.get());
            // A time of zero or less shows an empty text. Otherwise the value is read as
            // milliseconds and formatted as date and minutes in the default locale and time zone.
            long expireTime = viewModel.timestamp.get();
            TextViewBindingAdapter.setText(expireTimeText, expireTime > 0L
                    ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(expireTime)) : "");
            // The register row shows while no e-mail is set, as emailVisibility computes.
            rows[0].setVisibility(viewModel.emailVisibility.get());
            // The VIP icon is looked up by id on every pass instead of being kept in a field.
            getRoot().findViewById(R.id.iv_vip).setVisibility(viewModel.vipVisibility.get());
            upgradeText.setVisibility(viewModel.memberVisibility.get());
            // rows[4] is the redeem row, bindings slot 11.
            rows[4].setVisibility(viewModel.redeemVisibility.get());
        }
        // When only bit 1 is set (by setViewModel, setClickHandler or a field change), the
        // listeners stay as they are. They read the handler when a row is clicked.
        if ((dirtyFlags & 2L) != 0L) {
            for (int i = 0; i < rows.length; i++) {
                CustomBindAdapter.setSingleClick(rows[i], mCallbacks[i]);
            }
        }
        executeBindingsOn(mboundView0);
    }

    /**
     * 1 register (group account), 2 settings, 3 other devices, 4 refer friends, 5 redeem a promo
     * code, 6 change password, 7 contact support, 8 about us.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        MeFragment.MeNavActions handler = mClickHandler;
        // With no handler set, no row reacts, including rows 2 to 7, which navigate without using
        // the handler.
        if (handler == null) return;
        switch (sourceId) {
            case 1:
                handler.navigateToRegister();
                break;
            case 8:
                handler.onActionClick();
                break;
            default:
                // Ids 2 to 7 index ACTIONS starting at 0. For example, sourceId 3 gives
                // ACTIONS[1], other devices, and sourceId 7 gives ACTIONS[5], contact support.
                Navigation.findNavController(getRoot()).navigate(ACTIONS[sourceId - 2]);
        }
    }

    /**
     * Six destinations in click-id order 2 to 7. Its length and order must match the row listeners
     * given those ids.
     */
    private static final int[] ACTIONS = {R.id.action_mainFragment_to_settingsFragment,
            R.id.action_mainFragment_to_userOtherDevicesFragment, R.id.action_mainFragment_to_referFriendsFragment,
            R.id.action_mainFragment_to_redeemPromoCodeFragment, R.id.action_mainFragment_to_modifyPasswordFragment,
            R.id.action_mainfragment_to_contactSupportFragment};

    /** Any observed field of the view model marks the data bit; the next pass re-reads them all. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole observable changed. Other ids return false and mark nothing.
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable MeFragment.MeNavActions value) {
        this.mClickHandler = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MeViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 1 and 8 are this layout's variables; any other id returns false.
        if (1 == variableId) {
            setClickHandler((MeFragment.MeNavActions) variable);
        } else if (8 == variableId) {
            setViewModel((MeViewModel) variable);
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
            // Setting both bits makes the next pass refresh the data and reinstall the row
            // listeners.
            mDirtyFlags = 3L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}
