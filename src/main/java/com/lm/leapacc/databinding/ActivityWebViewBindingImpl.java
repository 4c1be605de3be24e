/*
 * Binds a web view screen made of a root LinearLayout, the included main toolbar and an
 * AdvancedWebView looked up by id. The three-slot array from mapBindings supplies the WebView to
 * the superclass and the toolbar binding to this class. No view depends on data here, so
 * executeBindings only clears the flags and runs the toolbar's bindings. Invalidation, pending
 * checks and the lifecycle owner are forwarded to the toolbar.
 */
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

import im.delight.android.webview.AdvancedWebView;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    /**
     * Nonzero means a rebind is due. It starts at -1, is set to 2 on invalidateAll and cleared to
     * 0 by executeBindings, always under this instance's lock.
     */
    public long dirtyFlags;

    @Nullable
    public static final IncludedLayouts includedLayouts;

    @Nullable
    public final IncludeToolbarMainBinding includeToolbarMain;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot 1 takes the include_toolbar_main binding; slot 2 is the WebView, which viewIdMap
        // locates by R.id.webView.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webView, 2);
    }

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AdvancedWebView) bindings[2]);
        this.dirtyFlags = -1;
        this.includeToolbarMain = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(this.includeToolbarMain);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // executeBindingsOn lets the toolbar run its own pending bindings, which this layout's
        // cleared flags do not cover.
        ViewDataBinding.executeBindingsOn(this.includeToolbarMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.includeToolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // The variable is accepted but nothing in this layout is bound to it
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so LiveData it observes follows this screen's
        // lifecycle.
        this.includeToolbarMain.setLifecycleOwner(lifecycleOwner);
    }
}
