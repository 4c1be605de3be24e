/*
 * Shows one URL in an AdvancedWebView from the layout, with a toolbar title and an optional top
 * margin, all taken from intent extras. initView applies the settings, links the view to this
 * activity through a weak reference and listener, reads the extras and loads the URL.
 * onActivityResult returns file chooser picks to whichever upload callback the view has pending.
 * That is either the single-URI callback or the array callback, and it is cleared afterwards so
 * each pick is answered once. The remaining listener methods are empty.
 */
package com.lm.leapacc.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebSettings
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseActivity
import com.lm.leapacc.databinding.ActivityWebViewBinding
import im.delight.android.webview.AdvancedWebView
import java.lang.ref.WeakReference

class WebViewActivity : BaseActivity<BaseViewModel, ActivityWebViewBinding>(), AdvancedWebView.Listener {
    /**
     * Default toolbar title, used when the extra is absent or null.
     */
    private var title = "详情"
    private var url = ""
    /**
     * Top margin in dp; 0 leaves the layout margins untouched.
     */
    private var pageOffset = 0
    private lateinit var mWebView: AdvancedWebView
    companion object {
        const val DEFAULT_PAGE_OFFSET = 0
    }

    override fun layoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun initView(bundle: Bundle?) {

        mWebView = mDatabind.webView
        mWebView.settings.apply {
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            textZoom = 100
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            domStorageEnabled = true
        }

        // The weak reference does not keep the activity from being garbage collected.
        mWebView.mActivity = WeakReference(this)
        mWebView.mListener = this
        // Request code used for the file chooser result
        mWebView.mRequestCodeFilePicker = 51426

        val bundle = intent.extras
        if (bundle != null) {
            title = bundle.getString("web_view_title") ?: "详情"
            url = bundle.getString("web_view_url") ?: ""
            // The offset arrives as a string, so a non-numeric value throws NumberFormatException
            // here; "56" becomes 56.
            pageOffset = Integer.parseInt(bundle.getString("page_offset") ?: DEFAULT_PAGE_OFFSET.toString())
        }

        setToolbarTitle(title)
        // With no URL extra this loads an empty string.
        mWebView.loadUrl(url)
        if(pageOffset != 0){
            with(mWebView.layoutParams as ViewGroup.MarginLayoutParams) {
                // Converts dp to px with the system density, e.g. 56 dp at density 3.0 gives a 168
                // px top margin. Reassigning layoutParams makes the view lay out again.
                setMargins(0,(pageOffset * Resources.getSystem().displayMetrics.density).toInt(),0,0)
                mWebView.layoutParams = this
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Results for other request codes are left to the superclass call above.
        if (requestCode == mWebView.mRequestCodeFilePicker) {
            // A successful result without data is answered as no selection, like a cancelled pick.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // The single-URI callback takes priority. Returning here skips the clearing at the
                // end, which is only needed for the array callback.
                mWebView.mFileUploadCallbackFirst?.let {
                    it.onReceiveValue(intent.data)
                    mWebView.mFileUploadCallbackFirst = null
                    return
                }
                // With no callback pending there is nothing to answer.
                mWebView.mFileUploadCallbackSecond ?: return

                var dataUris: Array<Uri?>?

                try {
                    // A single selection's dataString wins, clipData covers multi-selection, and
                    // neither yields null.
                    dataUris = when {
                        intent.dataString != null -> {
                            arrayOf(Uri.parse(intent.dataString))
                        }
                        intent.clipData == null -> {
                            null
                        }
                        else -> {
                            // The array is sized to the item count; if reading an item throws, the
                            // loop stops and later entries stay null, e.g. 3 items failing at
                            // index 2 give [u0, u1, null].
                            arrayOfNulls<Uri>(intent.clipData?.itemCount!!).also {
                                for (i in 0 until intent.clipData?.itemCount!!) {
                                    try {
                                        it[i] = intent.clipData?.getItemAt(i)?.uri
                                    } catch (e: Exception) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                catch (e: Exception) {
                    // Any failure while reading the result is reported to the page as no
                    // selection.
                    dataUris = null
                }

                mWebView.mFileUploadCallbackSecond.onReceiveValue(dataUris)
            }
                else {
                // A cancelled or empty pick answers whichever callback is waiting with null, so
                // the page's chooser does not stay pending.
                mWebView.mFileUploadCallbackFirst?.let {
                    it.onReceiveValue(null)
                    mWebView.mFileUploadCallbackFirst = null
                    return
                }
                mWebView.mFileUploadCallbackSecond ?: return
                mWebView.mFileUploadCallbackSecond.onReceiveValue(null)
            }

            // Cleared so a later result is not delivered to a stale callback.
            mWebView.mFileUploadCallbackSecond = null
        }
    }

    override fun onPageFinished(callbackUrl: String?) {
    }

    override fun onPageStarted(
        file: String?,
        favicon: Bitmap?
    ) {
    }

    override fun onPageError(
        requestCode: Int,
        url: String?,
        filename: String?
    ) {
    }

    override fun onExternalPageRequest(filepath: String?) {
    }

    override fun onDownloadRequested(
        filePath: String?,
        source: String?,
        exactpath: String?,
        quota: Long,
        expires: String?,
        permissions: String?
    ) {
    }
}
