package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lm.leapacc.R;
import com.lm.leapacc.ui.activity.PrivacyPolicyActivity;

import im.delight.android.webview.AdvancedWebView;

/**
 * Web view screen binding with an included toolbar; no expressions are evaluated.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    public long dirtyFlags;

    @Nullable
    public static final IncludedLayouts includedLayouts;

    @Nullable
    public final IncludeToolbarMainBinding includeToolbarMain;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Three slots: 0 root, 1 included toolbar, 2 web view found via viewIdMap.
        IncludedLayouts layouts = new IncludedLayouts(3);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131297004, 2);
    }

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    private ActivityWebViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] mapBindings) {
        super(dataBindingComponent, view, 0, (AdvancedWebView) mapBindings[2]);
        this.dirtyFlags = -1;
        IncludeToolbarMainBinding includeToolbarMainBinding = (IncludeToolbarMainBinding) mapBindings[1];
        this.includeToolbarMain = includeToolbarMainBinding;
        setContainedBinding(includeToolbarMainBinding);
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the child toolbar has work to run.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includeToolbarMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (this.includeToolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag value is not read by executeBindings; it only marks pending work.
            this.dirtyFlags = 2L;
        }
        this.includeToolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is accepted so the layout can be given the same handler as the privacy screen.
        if (1 == index) {
            // The variable is accepted but nothing in this layout is bound to it
            PrivacyPolicyActivity.ClickProxy clickProxy = (PrivacyPolicyActivity.ClickProxy) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbarMain.setLifecycleOwner(lifecycleOwner);
    }
}
