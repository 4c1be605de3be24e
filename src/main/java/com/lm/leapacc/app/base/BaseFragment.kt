/*
 * Base fragment that sets up the toolbar, opens activities, web pages and browser links, and shows
 * a shared loading dialog. The loading dialog is kept in LoadingDialogHolder: showLoading builds
 * it only when the holder is empty, and dismissLoading dismisses it and clears the holder. Toolbar
 * methods look up R.id.toolbar in the bound layout and do nothing when the layout has none. The
 * toolbar's navigation click and navigateUp2 both go up through the navigation controller.
 */
package com.lm.leapacc.app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import dialog.LoadingDialogHolder

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.dorrafen.jetpackmvvm.base.fragment.BaseVmDbFragment
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.nav
import com.lm.leapacc.R
import com.lm.leapacc.ui.activity.WebViewActivity

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>() {

    fun setToolbarTitleRes(@StringRes resTitle: Int) {
        val title = getString(resTitle)
        setupToolbar(title = title, true)
    }

    /**
     * Same as the single-argument form, but the caller decides whether the up arrow is shown.
     */
    fun setToolbarTitleRes( @StringRes resTitle: Int,showToolbar:Boolean) {
        val title = getString(resTitle)
        setupToolbar(title = title, showToolbar)
    }

    /**
     * Being an operator, this can be called as this(title, url), which openWebViewRes does. The
     * three values go into a Bundle under fixed keys, with offset "0" unless given, and the
     * current activity stays open.
     */
    operator fun invoke(
        title: String?,
        url: String,
        offset: String = "0"
    ) {
        val bundle = Bundle()
        bundle.putString("web_view_title", title)
        bundle.putString("web_view_url", url)
        bundle.putString("page_offset", offset)
        launchActivity(WebViewActivity::class.java, bundle, false)
    }

    open fun openWebViewRes(@StringRes titleRes: Int, url: String) {
        val title = getString(titleRes)
        invoke(title, url)
    }

    /**
     * Returns early when the layout has no R.id.toolbar, but a layout that has one must also have
     * R.id.toolbar_title or the !! throws. The activity title is blanked so the text shows only in
     * the custom title view.
     */
    fun setupToolbar(title: String?, showHomeAsUp: Boolean) {
        mActivity.title = ""
        val toolbar = mDatabind.root.findViewById<Toolbar>(R.id.toolbar) ?: return
        mDatabind.root.findViewById<TextView>(R.id.toolbar_title)!!.text = title
        mActivity.apply {
            setSupportActionBar(toolbar)
            // supportActionBar is non-null here because setSupportActionBar has just been called
            // with a toolbar.
            supportActionBar!!.setDisplayHomeAsUpEnabled(showHomeAsUp)
        }
        toolbar.setNavigationOnClickListener {
            navigateUp2()
        }
    }

    /*** Fragment中跳转 Activity */
    open fun launchActivity(actClass: Class<out Activity>?, bundle: Bundle?, finish: Boolean) {
        val intent = Intent(mActivity, actClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        if (finish) {
            mActivity.finish()
        }
    }

    /**
     * If no installed app handles ACTION_VIEW for the URI, startActivity throws and the catch
     * block drops the error, so the call does nothing.
     */
    open fun openBrowser(url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            // 没有可打开链接的应用时忽略
        }
    }

    fun openUrlInBrowser(url: String) = openBrowser(url)

    open fun navigateUp2() {
        nav().navigateUp()
    }

    override fun initData() {
    }

    override fun createObserver() {
    }

    override fun lazyLoadData() {
    }

    /**
     * Overrides the base class's lazy-load timing value with 300.
     */
    override fun lazyLoadTime(): Long {
        return 300L
    }

    /**
     * Clearing the holder matters: showLoading builds a new dialog only when loadingDialog is
     * null, so without this the next call would show the old dialog again.
     */
    override fun dismissLoading() {
        LoadingDialogHolder.loadingDialog?.dismiss()
        LoadingDialogHolder.loadingDialog = null
    }

    override fun onPause() {
        super.onPause()
        // activity can be null if the fragment is detached, and then nothing is done.
        activity?.let {
            // 隐藏软键盘
            val view = it.currentFocus
            if (view != null) {
                val imm =
                    it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE, and does nothing when the layout has no
     * toolbar.
     */
    fun setToolbarVisibility(visibility: Int) {
        val mToolbar: Toolbar = mDatabind.root.findViewById(R.id.toolbar) ?: return
        mToolbar.visibility = visibility
    }

    /**
     * Does nothing once the activity is finishing. If a dialog is already held, it is shown again
     * unchanged, so its text still shows the earlier message rather than this one.
     */
    override fun showLoading(message: String) {
        this.activity?.let {
            if (!it.isFinishing) {
                if (LoadingDialogHolder.loadingDialog == null) {
                    val dialog = MaterialDialog(it).apply {
                        cancelable(true)
                        cancelOnTouchOutside(false)
                        cornerRadius(12f)
                        icon(R.drawable.ic_logo_small)
                        customView(R.layout.dialog_loading)
                        // Binding the dialog to this fragment's lifecycle lets the dialog library
                        // close it along with the fragment.
                        lifecycleOwner(this@BaseFragment)
                    }
                    LoadingDialogHolder.hold(dialog, this@BaseFragment)
                    dialog.getCustomView().apply {
                        findViewById<TextView>(R.id.loading_tips)!!.text = message
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // 更改进度条颜色
                            val progressBar = findViewById<ProgressBar>(R.id.progress)!!
                            val filterList = IntArray(1).also { colors ->
                                val preferences = PreferenceManager.getDefaultSharedPreferences(it)
                                val defaultColor = ContextCompat.getColor(it, R.color.colorAccent)
                                val accent = preferences.getInt("color", defaultColor)
                                // 只允许不透明的颜色
                                colors[0] =
                                    if ((accent != 0 && Color.alpha(accent) != 255)) defaultColor
                                    else accent
                            }
                            // A single empty state set matches every view state, so the one colour
                            // tints the spinner in all states.
                            progressBar.indeterminateTintList = ColorStateList(
                                arrayOf(IntArray(0)), filterList
                            )
                        }
                    }
                }
                LoadingDialogHolder.loadingDialog?.show()
            }
        }
    }


    companion object {
        const val DEFAULT_INT = 0
    }
}
