/*
 * Shows a web page whose toolbar title and address come from the launch extras "web_view_title"
 * and "web_view_url". initView attaches a click proxy to the binding before running the base
 * initView. setupWebView resolves the title and URL, sets the toolbar title and loads the page
 * into the binding's WebView, the same view createWebView hands to the base class.
 */
package com.lm.leapacc.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.lm.leapacc.R;
import com.lm.leapacc.databinding.ActivityDownloadInstructionsBinding;

public final class DownloadInstructionsActivity extends BaseWebViewActivity<BaseViewModel, ActivityDownloadInstructionsBinding> {


    public String title = "详情";

    public String url = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setHandler(new ClickProxy());
        super.initView(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_download_instructions;
    }

    @Override
    public void setupWebView(WebView webView) {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, the field defaults stay in place; a missing key inside present
        // extras falls back to the same defaults.
        if (null != bundle) {
            String titleExtra = bundle.getString("web_view_title");
            if (null == titleExtra) {
                titleExtra = "详情";
            }
            this.title = titleExtra;
            String urlExtra = bundle.getString("web_view_url");
            if (null == urlExtra) {
                urlExtra = "";
            }
            this.url = urlExtra;
        }
        setToolbarTitle(this.title);
        // This loads the empty string when no URL extra was supplied.
        getMDatabind().webView.loadUrl(this.url);
    }

    @Override
    public WebView createWebView() {
        return getMDatabind().webView;
    }

    public final class ClickProxy {
        public final DownloadInstructionsActivity activity = DownloadInstructionsActivity.this;
    }
}
