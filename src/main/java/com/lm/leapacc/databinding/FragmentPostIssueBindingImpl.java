/*
 * Binds the issue form: three inputs and a submit button under the toolbar include. On passes with
 * bit 2 set, text watchers are installed that copy each edit into the matching view model field. A
 * click reads those fields, trims them and posts the issue through a request view model scoped to
 * the hosting fragment, together with that fragment's type. There is no click handler variable, so
 * the button acts as soon as a view model is set.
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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.lm.leapacc.R;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.generated.callback.OnClickListener;
import com.lm.leapacc.ui.fragment.member.PostIssueFragment;
import com.lm.leapacc.viewmodel.request.RqPostIssueViewModel;
import com.lm.leapacc.viewmodel.state.PostIssueViewModel;

/**
 * Issue form: the inputs write into the view model; the button sends the issue through the page
 * request view model, which checks the fields.
 */
public class FragmentPostIssueBindingImpl extends FragmentPostIssueBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    @NonNull
    private final EditText nameInput;
    @NonNull
    private final EditText contentInput;
    @NonNull
    private final EditText emailInput;
    @NonNull
    private final Button submitButton;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        // Six slots: 0 is the root, 1 the toolbar include, 2 to 4 the title, content and contact
        // inputs, and 5 the button.
        sIncludes = new IncludedLayouts(6);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds.put(R.id.et_issue_title, 2);
        sViewsWithIds.put(R.id.et_issue_content, 3);
        sViewsWithIds.put(R.id.et_contact_info, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    public FragmentPostIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPostIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0);
        nameInput = (EditText) bindings[2];
        contentInput = (EditText) bindings[3];
        emailInput = (EditText) bindings[4];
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
        // Slot 2 feeds issueTitle, slot 3 issueContent and slot 4 contactInfo, whatever the names
        // of the fields that hold those inputs.
        TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, () -> {
            if (mViewModel != null) mViewModel.issueTitle.set(TextViewBindingAdapter.getTextString(nameInput));
        });
        TextViewBindingAdapter.setTextWatcher(contentInput, null, null, null, () -> {
            if (mViewModel != null) mViewModel.issueContent.set(TextViewBindingAdapter.getTextString(contentInput));
        });
        TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, () -> {
            // The watchers look up mViewModel on each change, so text typed before a view model is
            // set reaches it only after the next edit.
            if (mViewModel != null) mViewModel.contactInfo.set(TextViewBindingAdapter.getTextString(emailInput));
        });
            CustomBindAdapter.setSingleClick(submitButton, mCallback1);
        }
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PostIssueViewModel viewModel = mViewModel;
        // With no view model set, the click does nothing.
        if (viewModel == null) return;
        PostIssueFragment fragment = FragmentManager.findFragment(getRoot());
        // The arguments go in the order title, contact info, content, then the fragment's type,
        // which differs from the order of the inputs.
        new ViewModelProvider(fragment).get(RqPostIssueViewModel.class).postIssue(text(viewModel.issueTitle.get()),
                text(viewModel.contactInfo.get()), text(viewModel.issueContent.get()), fragment.getType());
    }

    /**
     * Turns null into an empty string and trims the rest, so "  slow  " becomes "slow".
     */
    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable PostIssueViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Bit 1 set here does not reinstall the watchers; they already read mViewModel at each
        // edit.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 8 is the only one this layout accepts; other ids return false.
        if (8 == variableId) {
            setViewModel((PostIssueViewModel) variable);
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
            // Bit 2 makes the next pass install the watchers and the click listener. Bit 1 is also
            // set by setViewModel.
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
