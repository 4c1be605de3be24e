/*
 * Gives WebView screens a shared setup: the subclass supplies the view, and this base applies
 * common settings and a client before handing the view back to the subclass. In initView the steps
 * run in order: createWebView, then settings (JavaScript, DOM storage, no cache, single-column
 * wide viewport, mixed content allowed from Lollipop on), then the client, then setupWebView. The
 * client ties page loading to showLoading and dismissLoading, and sends tel: links to the dialer
 * instead of the page.
 */
package com.lm.leapacc.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.lm.leapacc.app.base.BaseActivity

abstract class BaseWebViewActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    /**
     * Assigned only in initView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mWebView: WebView

    override fun initView(bundle: Bundle?) {
        mWebView = createWebView()
        mWebView.settings.apply {
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setSupportZoom(true)
            textZoom = 100
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            domStorageEnabled = true
        }
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                dismissLoading()
            }

            override fun onPageStarted(view: WebView, url: String, icon: Bitmap?) {
                super.onPageStarted(view, url, icon)
                showLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Phone links open the dialer instead of loading in the page; without a dialer
                // (a tablet) the link does nothing.
                return if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    // Returning true tells the WebView the URL was handled, so the page does not
                    // navigate; false lets the WebView load the URL itself.
                    true
                } else {
                    false
                }
            }
        }
        // Runs last, so anything the subclass sets here, including a replacement client, overrides
        // the defaults above.
        setupWebView(mWebView)
    }
    abstract fun createWebView(): WebView
    abstract fun setupWebView(webView: WebView)
}
