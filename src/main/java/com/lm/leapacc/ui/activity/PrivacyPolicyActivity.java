/*
 * Shows the privacy policy in a web view titled with the privacy_policy string. The URL comes from
 * AppConfig.privacyPolicyUrl. The binding's WebView is both the view returned to the base class
 * and the one that loads the page.
 */
package com.lm.leapacc.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.lm.leapacc.R;
import com.lm.leapacc.databinding.ActivityPrivacyPolicyBinding;

import app.ui.helper.AppConfig;

public final class PrivacyPolicyActivity extends BaseWebViewActivity<BaseViewModel, ActivityPrivacyPolicyBinding> {
    @Override
    public void initView(Bundle savedInstanceState) {
        // The base initView runs first, and the toolbar title and click proxy are set after it
        // returns.
        super.initView(savedInstanceState);
        setToolbarTitle(getResources().getString(R.string.privacy_policy));
        getMDatabind().setHandler(new ClickProxy());
    }

    @Override
    public int layoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public WebView createWebView() {
        return getMDatabind().webView;
    }

    @Override
    public void setupWebView(WebView webView) {
        // The page is loaded through the binding's WebView, which is the same object createWebView
        // returns, rather than through the parameter.
        getMDatabind().webView.loadUrl(AppConfig.privacyPolicyUrl);
    }

    public final class ClickProxy {
        public final PrivacyPolicyActivity activity = PrivacyPolicyActivity.this;
    }
}
