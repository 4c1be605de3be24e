/*
 * Abstract binding for a privacy policy screen that exposes an agree button, a WebView and a
 * bindable click handler carrying the screen's activity. Subclasses implement setHandler to store
 * the handler.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.activity.PrivacyPolicyActivity;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {

    @NonNull
    public final Button agreeButton;
    @NonNull
    public final WebView webView;

    @Bindable
    public PrivacyPolicyActivity.ClickProxy handler;

    public ActivityPrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount, Button agreeButton, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.agreeButton = agreeButton;
        this.webView = webView;
    }

    public abstract void setHandler(@Nullable PrivacyPolicyActivity.ClickProxy clickProxy);
}
