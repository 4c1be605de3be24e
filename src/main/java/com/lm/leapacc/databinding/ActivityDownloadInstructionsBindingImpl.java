/*
 * Wires a download instructions screen made of a root LinearLayout, the included main toolbar, a
 * share button and a WebView. The constructor maps four slots (0 root, 1 share button, 2 toolbar,
 * 3 WebView found by id), creates one click listener with id 1 that routes back into onClick, and
 * then calls invalidateAll. invalidateAll sets bit 2, so the next executeBindings attaches that
 * listener through CustomBindAdapter.setSingleClick. setHandler only sets bit 1 and notifies,
 * because the handler is read at click time. A click shares the activity's URL as plain text
 * through a system chooser.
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
import com.lm.leapacc.ui.activity.DownloadInstructionsActivity;

import com.lm.leapacc.generated.callback.OnClickListener;

public class ActivityDownloadInstructionsBindingImpl extends ActivityDownloadInstructionsBinding implements OnClickListener.Listener{

    /**
     * Bit 1 marks a handler change and bit 2 a full invalidate. It starts at -1 (all bits set) and
     * is read and cleared under this instance's lock.
     */
    public long dirtyFlags;

    @Nullable
    public final View.OnClickListener shareClickListener;

    @Nullable
    public static final IncludedLayouts includedLayouts;

    @Nullable
    public final IncludeToolbarMainBinding includeToolbarMain;

    @NonNull
    public final Button shareButton;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{2}, new int[]{R.layout.include_toolbar_main});
        viewIdMap = new SparseIntArray();
        // The WebView has an id but no binding tag, so viewIdMap tells mapBindings to put it in
        // slot 3.
        viewIdMap.put(R.id.webView, 3);
    }

    public ActivityDownloadInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ActivityDownloadInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[3]);
        this.dirtyFlags = -1;
        this.includeToolbarMain = (IncludeToolbarMainBinding) bindings[2];
        setContainedBinding(this.includeToolbarMain);
        ((LinearLayout) bindings[0]).setTag(null);
        this.shareButton = (Button) bindings[1];
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        this.shareClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void onClick(int sourceId, View view) {
        DownloadInstructionsActivity.ClickProxy clickProxy = this.handler;
        if (clickProxy != null) {
            String url = clickProxy.activity.url;
            // A null or empty URL makes the click do nothing, so no chooser ever opens with empty
            // text.
            if (!(url == null || url.length() == 0)) {
                // Share the text through the system chooser
                DownloadInstructionsActivity activity = clickProxy.activity;
                String content = activity.url;
                String title = activity.getString(R.string.Share_via);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, content);
                activity.startActivity(Intent.createChooser(intent, title));
            }
        }
    }


    @Override
    public void setHandler(@Nullable DownloadInstructionsActivity.ClickProxy clickProxy) {
        this.handler = clickProxy;
        synchronized (this) {
            // Only bit 1 is set. executeBindings tests bit 2, so the listener is not attached
            // again; it picks up the new handler by reading this.handler when a click arrives.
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
        // Example: after construction dirtyFlags is 2, 2 & 2 is nonzero, and the listener is set.
        // After a later setHandler the flags are 1, 1 & 2 is 0, and this step is skipped.
        if ((dirtyFlags & 2) != 0) {
            CustomBindAdapter.setSingleClick(this.shareButton, this.shareClickListener);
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
        // Id 1 is the handler; any other id returns false so the caller knows this layout does not
        // use it.
        if (1 == variableId) {
            setHandler((DownloadInstructionsActivity.ClickProxy) variable);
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
