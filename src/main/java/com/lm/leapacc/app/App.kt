/*
 * Sets up process-wide services for the app: crash reporting and report storage in
 * attachBaseContext, then local storage, the shared view models, load-state callbacks, the tunnel
 * manager and the WireGuard Go backend in onCreate. All background work runs in one scope that
 * lives on the main thread. The backend is built on the IO dispatcher and published through
 * backendState. A loop polls tunnel statistics every three seconds and moves a UDP tunnel to a new
 * port when a peer sends data but receives nothing. When the process comes to the foreground, a
 * network check runs and the user profile is refreshed if a session token exists.
 */
package com.lm.leapacc.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.dorrafen.jetpackmvvm.base.BaseApp
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.ext.util.setJetpackMvvmLog
import com.lm.leapacc.R
import com.lm.leapacc.app.event.AppViewModel
import com.lm.leapacc.app.event.EventViewModel
import com.lm.leapacc.app.ext.getAppScope
import com.lm.leapacc.app.network.getHttpRequestManager
import com.lm.leapacc.app.weight.loadCallBack.EmptyCallback
import com.lm.leapacc.app.weight.loadCallBack.ErrorCallback
import com.lm.leapacc.app.weight.loadCallBack.LoadingCallback
import com.lm.leapacc.pay.getPayUtils
import com.lm.leapacc.vpn.model.ObservableTunnel
import com.lm.leapacc.vpn.model.TunnelManager
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend
import crash.report.ConfigDownloader
import crash.report.CrashHandler
import crash.report.ReportSender
import crash.report.ReportStorage
import crash.report.StorageHolder
import crash.report.storage
import crash.report.storageHolder
import app.ui.helper.AppConfig
import app.user.session.AppSettings
import netcheck.NetworkCheck
import tunnelstore.TunnelStorage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class App : BaseApp(), LifecycleObserver {
    /**
     * SupervisorJob keeps one failed child, such as backend creation, from cancelling the
     * statistics loop or the foreground refresh.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    lateinit var tunnelManager: TunnelManager
    var backend: Backend? = null
    /**
     * Completed only after GoBackend is built, so callers can suspend until the backend exists
     * instead of reading the nullable field.
     */
    val backendState = CompletableDeferred<Backend>()


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        CrashHandler(this)
        storageHolder = StorageHolder(this)
        storage = ReportStorage(this)
        val handler = Handler(Looper.getMainLooper())
        // Both runnables run on the main looper after startup returns; ReportSender waits 5000 ms
        // more.
        handler.post(ConfigDownloader())
        handler.postDelayed(ReportSender(), 5000)

    }


    override fun onCreate() {
        super.onCreate()
        //初始本地化存储框架
        MMKV.initialize("${filesDir.absolutePath}/mmkv")
        // Set first, so requireTunnelManager can reach this instance; it still throws until
        // tunnelManager is assigned below.
        instance = this
        //全局获取的Application ViewModel
        eventViewModelInstance = getAppViewModelProvider()[EventViewModel::class.java]
        appViewModelInstance = getAppViewModelProvider()[AppViewModel::class.java]
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        setJetpackMvvmLog(false)
        TunnelStorage(applicationContext).run {
            tunnelManager = TunnelManager(this)
        }
        // Must follow the assignment above, because tunnelManager is lateinit.
        tunnelManager.init()
        scope.launch(Dispatchers.IO) {
            try {
                backend = GoBackend(applicationContext)
                // The always-on callback reads tunnelManager through determineBackend.
                GoBackend.setAlwaysOnCallback { determineBackend(this@App) }
                backendState.complete(backend!!)
            } catch (t: Throwable) {
                t.message.logd()
            }

        }
        if (AppConfig.isPayEnabled())
            getPayUtils().init()
        AppConfig.initConfig()
        // 注册生命周期回调
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Runs on the main dispatcher until the scope is cancelled; each pass waits 3000 ms after
        // checkStatistics returns.
        scope.launch {
            while (true) {
                checkStatistics(this@App)
                delay(3000)
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onForeground() {
        Thread(NetworkCheck.task).start()
        // Without a session token there is no user to refresh, so only the network check runs.
        if (AppSettings.getSessionTokenId().isNullOrEmpty()) return
        scope.launch {
            try {
                val user = withContext(Dispatchers.IO) {
                    getHttpRequestManager().updateUser(null)
                }
                getAppViewModel().updateUser(user, false)
            } catch (t: Throwable) {
                t.message.logd()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
    }

    override fun onTerminate() {
        scope.cancel()
        super.onTerminate()
    }

    companion object {
        lateinit var instance: App
        lateinit var eventViewModelInstance: EventViewModel
        lateinit var appViewModelInstance: AppViewModel
        private fun getTunnelManager(app: App): TunnelManager {
            return app.tunnelManager
        }

        fun requireTunnelManager(): TunnelManager {
            return getTunnelManager(instance)
        }

        private suspend fun checkStatistics(app: App) {
            // With no recorded start time (0 or less) the result is 0 and the check stops. A start
            // time 15 s ago gives 15000, which passes the 10000 ms threshold.
            val connectedMillis = if (AppSettings.getUseLocationStartTime() > 0) System.currentTimeMillis() - AppSettings.getUseLocationStartTime() else 0L
            if (connectedMillis < 10000) return
            val name = app.getString(R.string.vpn_name)
            // Only the tunnel stored under the vpn_name string is checked; if it is absent,
            // nothing happens.
            val tunnel = app.tunnelManager.getTunnels().getByKey(name) ?: return
            try {
                val statistics = tunnel.statistics()
                tunnel.config!!.peers.forEach { peer ->
                    val rx = statistics.peer(peer.publicKey)?.rxBytes() ?: 0L
                    val tx = statistics.peer(peer.publicKey)?.txBytes() ?: 0L
                    // Data is sent but nothing comes back: move to another port
                    if (tx > 0 && rx == 0L) {
                        app.updateTunnelConfig(tunnel)
                        // Stops after the first stalled peer, so each pass makes at most one
                        // config change.
                        return
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        /**
         * Launched in the app scope; it touches tunnelManager and does nothing else.
         */
        fun determineBackend(app: App) {
            app.getAppScope().launch {
                // Only touches the tunnel manager, which throws while it is not initialised
                app.tunnelManager
            }
        }

    }

    /**
     * Only a UDP key whose port is in 10001..30000 is changed. For example, "host:20000" becomes
     * "host:" plus a random port from the same range, and the tunnel config is rebuilt from the
     * key. A port outside that range leaves the config unchanged.
     */
    private suspend fun updateTunnelConfig(tunnel: ObservableTunnel) {
        "checkStatistics updateTunnelConfig".logd()
        val key = getAppViewModel().privateKeyModel.value
        if (key != null && key.transport == "udp") {
            val data = key.ip.split(":")
            val port = data[1].toInt()
            if (port in 10001..30000) {
                val newPort = (10001..30000).random()
                key.ip = "${data[0]}:${newPort}"
                tunnelManager.setTunnelConfig(tunnel, requireTunnelManager().buildConfig(key))
            }
        }
    }
}
