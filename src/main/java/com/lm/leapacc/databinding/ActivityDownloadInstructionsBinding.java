/*
 * Abstract binding for a screen with a WebView and a bindable click handler that carries the
 * screen's activity. Storing the handler is left to the subclass's setHandler.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.activity.DownloadInstructionsActivity;

public abstract class ActivityDownloadInstructionsBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @Bindable
    public DownloadInstructionsActivity.ClickProxy handler;

    public ActivityDownloadInstructionsBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setHandler(@Nullable DownloadInstructionsActivity.ClickProxy clickProxy);
}
