/*
 * Binds the scan-login page: the steps text gets a single-click callback that navigates to the
 * step-info page, and the included toolbar rebinds with this layout. No fields are observed, and
 * the only state is mDirtyFlags. In it, bit 1 marks a new click handler, and bit 2, set only by
 * invalidateAll, attaches the callback on the next pass.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;

import com.lm.leapacc.R;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.generated.callback.OnClickListener;
import com.lm.leapacc.ui.fragment.member.ScanLoginFragment;

/**
 * Scan-login page: the steps link opens the step-by-step page.
 */
public class FragmentScanLoginBindingImpl extends FragmentScanLoginBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    @NonNull
    private final TextView stepsText;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        // Three slots: the root, the toolbar included at slot 1, and the steps text at slot 2.
        sIncludes = new IncludedLayouts(3);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds.put(R.id.tv_scan_steps, 2);
    }

    public FragmentScanLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentScanLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0);
        stepsText = (TextView) bindings[2];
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
        // The callback is attached on the first pass and after invalidateAll; the bit 1 from
        // setClickHandler alone does not reattach it.
        if ((dirtyFlags & 2L) != 0L) {
            CustomBindAdapter.setSingleClick(stepsText, mCallback1);
        }
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The handler is only checked for null, never called, so without one a tap does nothing.
        // The nav controller is looked up from the root view, and that lookup throws
        // IllegalStateException when no NavController is found above the view.
        if (mClickHandler != null) {
            Navigation.findNavController(getRoot()).navigate(R.id.action_scanLoginFragment_to_scanLoginStepInfoFragment);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable ScanLoginFragment.ViewProxy value) {
        this.mClickHandler = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // Requests a pass, but with only bit 1 set that pass just runs the toolbar's bindings.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the click handler; any other id returns false.
        if (1 == variableId) {
            setClickHandler((ScanLoginFragment.ViewProxy) variable);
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
            mDirtyFlags = 3L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the toolbar so both bindings share one owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}
