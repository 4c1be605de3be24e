package com.dorrafen.jetpackmvvm.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.dorrafen.jetpackmvvm.network.manager.NetworkStateReceive

/**
 * Application base: owns the store of the app-wide view models and starts the network-state
 * source that activities receive in onNetworkStateChanged.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    /**
     * Lives as long as the Application, which is the process; nothing here clears it.
     */
    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set before onCreate, so code running from onCreate can already read Ktx.app.
        Ktx.app = this
    }

    override fun onCreate() {
        super.onCreate()
        // Registered on the application and never unregistered here, so it receives for the whole
        // process.
        NetworkStateReceive.register(this)
    }

    /** View models got here live as long as the process, shared by every screen. */
    fun getAppViewModelProvider(): ViewModelProvider =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
}
