/*
 * Binds the change-password form: the toolbar include, three password inputs and a submit button.
 * Text watchers copy every edit into the view model, one way only, because no input is ever
 * written from it. The watchers and the click listener are installed only on passes with bit 2
 * set, which invalidateAll sets at construction. A click trims and checks the three values, then
 * asks the group request view model, scoped to the hosting fragment, to change the password. The
 * request goes out only when a click handler and a view model are both set.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.net.HashUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lm.leapacc.R;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.generated.callback.OnClickListener;
import com.lm.leapacc.ui.fragment.member.ModifyPasswordFragment;
import com.lm.leapacc.viewmodel.request.RqGroupAdminViewModel;
import com.lm.leapacc.viewmodel.state.ModifyPasswordViewModel;

/**
 * Change-password form: the three inputs write into the view model; the button checks them and sends
 * the change, hashed with SHA-256 as the group login sends passwords.
 */
public class FragmentModifyPasswordBindingImpl extends FragmentModifyPasswordBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    @NonNull
    private final EditText oldPasswordInput;
    @NonNull
    private final EditText newPasswordInput;
    @NonNull
    private final EditText confirmPasswordInput;
    @NonNull
    private final Button submitButton;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        // Six slots: 0 is the root, 1 the toolbar include, 2 to 4 the old, new and confirm inputs,
        // and 5 the button.
        sIncludes = new IncludedLayouts(6);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds.put(R.id.et_old_password, 2);
        sViewsWithIds.put(R.id.et_new_password, 3);
        sViewsWithIds.put(R.id.et_confirm_password, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    public FragmentModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0);
        oldPasswordInput = (EditText) bindings[2];
        newPasswordInput = (EditText) bindings[3];
        confirmPasswordInput = (EditText) bindings[4];
        submitButton = (Button) bindings[5];
        mCallback1 = new OnClickListener(this, 1);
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
        if ((dirtyFlags & 2L) != 0L) {
        // Each watcher reads mViewModel at the moment the text changes. A view model set later
        // receives only edits made after that, not text already typed.
        TextViewBindingAdapter.setTextWatcher(oldPasswordInput, null, null, null, () -> {
            if (mViewModel != null) mViewModel.oldPassword.set(TextViewBindingAdapter.getTextString(oldPasswordInput));
        });
        TextViewBindingAdapter.setTextWatcher(newPasswordInput, null, null, null, () -> {
            if (mViewModel != null) mViewModel.newPassword.set(TextViewBindingAdapter.getTextString(newPasswordInput));
        });
        TextViewBindingAdapter.setTextWatcher(confirmPasswordInput, null, null, null, () -> {
            if (mViewModel != null) mViewModel.confirmPassword.set(TextViewBindingAdapter.getTextString(confirmPasswordInput));
        });
            CustomBindAdapter.setSingleClick(submitButton, mCallback1);
        }
        executeBindingsOn(mboundView0);
    }

    /** The new password must be 8 to 20 characters and typed the same twice. */
    @Override
    public final void onClick(int sourceId, View view) {
        ModifyPasswordViewModel viewModel = mViewModel;
        if (mClickHandler == null || viewModel == null) return;
        // A null value counts as empty, and spaces at either end are dropped before any check, so
        // "  abcdefgh  " counts as 8 characters.
        String oldPassword = viewModel.oldPassword.get() == null ? "" : viewModel.oldPassword.get().trim();
        String newPassword = viewModel.newPassword.get() == null ? "" : viewModel.newPassword.get().trim();
        String confirmPassword = viewModel.confirmPassword.get() == null ? "" : viewModel.confirmPassword.get().trim();
        // The old password only needs to be non-empty. An empty old password and a new one of 7 or
        // 21 characters both get the same length message.
        if (oldPassword.isEmpty() || newPassword.length() < 8 || newPassword.length() > 20) {
            ToastUtils.showShort(R.string.the_password_length);
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showShort(R.string.password_not_match);
        } else {
            Fragment fragment = FragmentManager.findFragment(getRoot());
            // ViewModelProvider on the fragment returns the instance scoped to that fragment. Only
            // the SHA-256 hex strings of the two passwords reach changePassword.
            new ViewModelProvider(fragment).get(RqGroupAdminViewModel.class)
                    .changePassword(HashUtils.INSTANCE.sha256Hex(oldPassword), HashUtils.INSTANCE.sha256Hex(newPassword));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable ModifyPasswordFragment.ClickProxy value) {
        this.mClickHandler = value;
        synchronized (this) {
            // Bit 1 does not reinstall the watchers; the click handler is only checked for null
            // when the button is clicked.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ModifyPasswordViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the click handler and 8 the view model; other ids return false.
        if (1 == variableId) {
            setClickHandler((ModifyPasswordFragment.ClickProxy) variable);
        } else if (8 == variableId) {
            setViewModel((ModifyPasswordViewModel) variable);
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
            // Both bits set, so the next pass reinstalls the watchers and the click listener.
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
