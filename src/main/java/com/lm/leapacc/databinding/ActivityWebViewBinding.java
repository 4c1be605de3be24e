/*
 * Abstract binding for a screen built around an AdvancedWebView, which the constructor stores in a
 * final field for subclasses and callers.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import im.delight.android.webview.AdvancedWebView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final AdvancedWebView webView;

    public ActivityWebViewBinding(Object bindingComponent, View root, int localFieldCount, AdvancedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
