/*
 * Binds the about page: the included toolbar layout becomes a child binding in slot 1, and the
 * version text view is found by id into slot 2. Setting either variable marks the single dirty bit
 * and requests a rebind. Each pass then registers the view model's version field as observed slot
 * 0 and copies its value into the text view; later changes to that field come back through
 * onFieldChange. Invalidation, pending checks, the lifecycle owner and each pass are forwarded to
 * the toolbar binding as well.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lm.leapacc.R;
import com.lm.leapacc.ui.fragment.member.AboutUsFragment;
import com.lm.leapacc.viewmodel.state.AboutUsViewModel;

/**
 * About page: the version text follows the view model.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    @NonNull
    private final TextView versionText;
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 for the root, 1 for the included toolbar and 2 for the version text.
        sIncludes = new IncludedLayouts(3);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds.put(R.id.tv_version, 2);
    }

    public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, ...) uses for the
        // version field.
        super(bindingComponent, root, 1);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0);
        versionText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        AboutUsViewModel viewModel = mViewModel;
        // Registering again on each pass moves observation to the current view model's field, or
        // drops it when the view model is null.
        updateRegistration(0, viewModel != null ? viewModel.version : null);
        // With no view model, the text view keeps whatever text it had.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(versionText, viewModel.version.get());
        }
        // Runs the toolbar's own pending pass after this one.
        executeBindingsOn(mboundView0);
    }

    /** Any observed field of the view model marks the data bit; the next pass re-reads them all. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports field id 0, which is the case counted here; any other id
        // returns false and schedules nothing.
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable AboutUsFragment.ViewProxy value) {
        this.mClickHandler = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AboutUsViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setClickHandler((AboutUsFragment.ViewProxy) variable);
        } else if (8 == variableId) {
            setViewModel((AboutUsViewModel) variable);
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
            mDirtyFlags = 1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}
