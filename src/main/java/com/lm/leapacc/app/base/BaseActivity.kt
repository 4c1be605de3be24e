package com.lm.leapacc.app.base

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.dorrafen.jetpackmvvm.base.activity.BaseVmDbActivity
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.lm.leapacc.R
import dialog.LoadingDialogHolder

/**
 * Base for data-bound activities: the toolbar title and the loading dialog shared with
 * BaseFragment. Subclasses give layoutId and initView.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * Left empty so subclasses only override when they have something to observe.
     */
    override fun createObserver() {
    }

    /**
     * Shows the title in the layout's toolbar_title, taking the toolbar as the action bar when
     * the theme has none; a layout without a toolbar shows it as the activity title.
     */
    fun setToolbarTitle(title: String) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar == null) {
            setTitle(title)
            return
        }
        // Cleared before the toolbar becomes the action bar, so the activity title does not show
        // beside the toolbar_title text.
        setTitle("")
        findViewById<TextView>(R.id.toolbar_title)?.text = title
        // Only the first call attaches the toolbar and the back listener; later calls just change
        // the text.
        if (supportActionBar == null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun showLoading(message: String) {
        // A finishing activity cannot host a new dialog window, so the request is dropped.
        if (isFinishing) return
        // The dialog in LoadingDialogHolder is reused, so only one is built until dismissLoading
        // clears the holder.
        val dialog = LoadingDialogHolder.loadingDialog ?: MaterialDialog(this).apply {
            cancelable(true)
            cancelOnTouchOutside(false)
            cornerRadius(12f)
            icon(R.drawable.ic_logo_small)
            customView(R.layout.dialog_loading)
            // Ties the dialog to this activity's lifecycle, so the dialog is dismissed when the
            // activity is destroyed.
            lifecycleOwner(this@BaseActivity)
            getCustomView().findViewById<TextView>(R.id.loading_tips)?.text = message
            LoadingDialogHolder.hold(this, this@BaseActivity)
        }
        dialog.show()
    }

    override fun dismissLoading() {
        LoadingDialogHolder.loadingDialog?.dismiss()
        // Clearing the holder makes the next showLoading build a new dialog for the current
        // activity.
        LoadingDialogHolder.loadingDialog = null
    }
}
