package com.dorrafen.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.getVmClazz
import com.dorrafen.jetpackmvvm.network.manager.NetState
import com.dorrafen.jetpackmvvm.network.manager.NetworkStateManager

/**
 * Activity base: creates the view model named by the first type argument, shows the loading
 * dialog while its requests (and those of [addLoadingObserve]d view models) run, and passes
 * network changes to [onNetworkStateChanged]. onCreate runs initView, createObserver, initData.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = "Loading...")

    abstract fun dismissLoading()

    open fun createObserver() {}

    open fun initData() {}

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because the data-bound base sets mDatabind here.
        initContentView()
        // Needs a screen class that directly extends this base with a concrete view model class;
        // otherwise getVmClazz's cast throws.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        // Registered before initView, so requests started from initView already open the dialog.
        mViewModel.loadingChange.showDialog.observeInActivity(this, Observer { onPrimaryText(this, it) })
        mViewModel.loadingChange.dismissDialog.observeInActivity(this, Observer { onPrimaryFlag(this, it) })
        initView(savedInstanceState)
        createObserver()
        // Only changes posted after this point arrive; the state at launch is not replayed.
        NetworkStateManager.instance.mNetworkStateCallback.observeInActivity(this, Observer { onNetStateChanged(this, it) })
        // Runs last, once the view, the observers and the network listener are all in place.
        initData()
    }

    /** Sets the layout; the data-bound base inflates it through its binding instead. */
    open fun initContentView() {
        setContentView(layoutId())
    }

    /** Shows the loading dialog for requests of view models other than this screen's own. */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Call once per view model; each extra call adds observers, and every event then reaches
        // showLoading again.
        viewModels.forEach {
            it.loadingChange.showDialog.observeInActivity(this, Observer { message -> onSecondaryText(this, message) })
            it.loadingChange.dismissDialog.observeInActivity(this, Observer { flag -> onSecondaryFlag(this, flag) })
        }
    }

    /**
     * Observer bodies (also called by the observers in ui.observers): text events open the loading
     * dialog, flag events close it.
     */
    companion object {
        @JvmStatic
        fun onPrimaryText(activity: BaseVmActivity<*>, message: String) = activity.showLoading(message)

        @JvmStatic
        fun onSecondaryText(activity: BaseVmActivity<*>, message: String) = activity.showLoading(message)

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onPrimaryFlag(activity: BaseVmActivity<*>, flag: Boolean) = activity.dismissLoading()

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onSecondaryFlag(activity: BaseVmActivity<*>, flag: Boolean) = activity.dismissLoading()

        @JvmStatic
        fun onNetStateChanged(activity: BaseVmActivity<*>, netState: NetState) = activity.onNetworkStateChanged(netState)
    }
}
