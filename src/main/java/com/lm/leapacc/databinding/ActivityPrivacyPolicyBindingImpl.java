/*
 * Wires the privacy policy screen: a root LinearLayout, an agree button, the included main toolbar
 * and a WebView found by id. Construction maps four slots, creates a listener with id 1 and calls
 * invalidateAll, whose bit 2 makes executeBindings attach that listener to the agree button
 * through CustomBindAdapter.setSingleClick. A click records agreement in the MMKV store "leap_vpn"
 * under "agree_privacy_policy", starts GuidePageActivity and finishes the policy activity. Handler
 * changes only set bit 1, because the handler is read when the click arrives.
 */
package com.lm.leapacc.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lm.leapacc.R;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.ui.activity.GuidePageActivity;
import com.lm.leapacc.ui.activity.PrivacyPolicyActivity;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import com.lm.leapacc.generated.callback.OnClickListener;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding implements OnClickListener.Listener{

    /**
     * Bit 1 marks a handler change and bit 2 a full invalidate. It is guarded by this instance's
     * lock.
     */
    public long dirtyFlags;

    @Nullable
    public final View.OnClickListener agreeClickListener;

    @Nullable
    public static final IncludedLayouts includedLayouts;

    @Nullable
    public final IncludeToolbarMainBinding includeToolbarMain;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot 0 is the root, 1 the agree button, 2 the toolbar built from include_toolbar_main,
        // and 3 the WebView mapped by id.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{2}, new int[]{R.layout.include_toolbar_main});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webView, 3);
    }

    public ActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The button and WebView come from the array before any field setup, since the superclass
        // stores them in final fields.
        super(bindingComponent, root, 0, (Button) bindings[1], (WebView) bindings[3]);
        this.dirtyFlags = -1;
        this.agreeButton.setTag(null);
        this.includeToolbarMain = (IncludeToolbarMainBinding) bindings[2];
        setContainedBinding(this.includeToolbarMain);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        this.agreeClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void onClick(int sourceId, View view) {
        PrivacyPolicyActivity.ClickProxy clickProxy = this.handler;
        if (clickProxy != null) {
            // The flag is written before navigating, so it is saved even though the activity
            // finishes right after.
            MMKV.mmkvWithID("leap_vpn").encode("agree_privacy_policy", true);
            PrivacyPolicyActivity activity = clickProxy.activity;
            Objects.requireNonNull(activity);
            Intent intent = new Intent(activity, GuidePageActivity.class);
            activity.startActivity(intent);
            // Finishing removes the policy screen from the back stack, so pressing back from the
            // guide page does not return to it.
            clickProxy.activity.finish();
        }
    }


    @Override
    public void setHandler(@Nullable PrivacyPolicyActivity.ClickProxy clickProxy) {
        this.handler = clickProxy;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidate, but not when only the handler changes.
        if ((dirtyFlags & 2) != 0) {
            CustomBindAdapter.setSingleClick(this.agreeButton, this.agreeClickListener);
        }
        executeBindingsOn(this.includeToolbarMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // Only variable id 1, the handler, is recognized; any other id returns false.
        if (1 == variableId) {
            setHandler((PrivacyPolicyActivity.ClickProxy) variable);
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
