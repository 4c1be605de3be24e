/*
 * Binds the contact support layout, which has the shared toolbar include and one button. The
 * button's single-click listener navigates to the issue form and forwards the hosting fragment's
 * arguments. The constructor maps the views into an array, wires the toolbar as a child binding
 * and calls invalidateAll, which sets both dirty bits so the first executeBindings installs the
 * listener. A click acts only while a click handler is set. Each pass also runs the toolbar's
 * bindings, and lifecycle owner and pending state are shared with it.
 */
package com.lm.leapacc.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;

import com.lm.leapacc.R;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.generated.callback.OnClickListener;
import com.lm.leapacc.ui.fragment.member.ContactSupportFragment;

/**
 * Contact support page: its button opens the issue form with the arguments this page got.
 */
public class FragmentContactSupportBindingImpl extends FragmentContactSupportBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    @NonNull
    private final Button postIssueButton;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 is the root, 1 the toolbar include and 2 the button, so mapBindings
        // returns an array of this size.
        sIncludes = new IncludedLayouts(3);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds.put(R.id.btn_post_issue, 2);
    }

    public FragmentContactSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentContactSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0);
        postIssueButton = (Button) bindings[2];
        // Listener id 1 comes back as sourceId in onClick, which ignores it because only one view
        // uses this listener.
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
        // Bit 2 is set only by invalidateAll (value 3). So the listener is installed on the first
        // pass and after a full invalidation, not when setClickHandler sets bit 1.
        if ((dirtyFlags & 2L) != 0L) {
            CustomBindAdapter.setSingleClick(postIssueButton, mCallback1);
        }
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        if (mClickHandler != null) {
            // The fragment is found from the root view each time rather than kept in a field, and
            // its arguments are passed on as they are.
            ContactSupportFragment fragment = FragmentManager.findFragment(getRoot());
            Navigation.findNavController(getRoot()).navigate(R.id.action_contactSupportFragment_to_postIssueFragment, fragment.getArguments());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable ContactSupportFragment.ViewProxy value) {
        this.mClickHandler = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the click handler. Any other id returns false, which tells the caller
        // that this layout has no such variable.
        if (1 == variableId) {
            setClickHandler((ContactSupportFragment.ViewProxy) variable);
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
        // The included toolbar's pending state counts too, because its bindings run inside
        // executeBindings.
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
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}
