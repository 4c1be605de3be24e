/*
 * NetworkStateReceive, installed by register, handles the system connectivity broadcast. It checks
 * isNetworkAvailable and posts a NetState to the one NetworkStateManager's event LiveData, which
 * activities observe. It posts only when availability differs from the last posted value.
 */
package com.dorrafen.jetpackmvvm.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import com.dorrafen.jetpackmvvm.callback.livedata.event.EventLiveData

/** Network state as screens receive it in onNetworkStateChanged. */
class NetState(val isSuccess: Boolean = true)

class NetworkStateManager private constructor() {
    /** Each change of connectivity; any checker may post to it. */
    val mNetworkStateCallback = EventLiveData<NetState>()

    companion object {
        val instance by lazy { NetworkStateManager() }
    }
}

@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

/** Posts a NetState whenever the system reports that connectivity came or went. */
class NetworkStateReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val available = isNetworkAvailable(context)
        val state = NetworkStateManager.instance.mNetworkStateCallback
        // The first broadcast finds no value, so it always posts. After that, repeats are skipped:
        // true, true, false posts true, then false.
        if (state.value?.isSuccess != available) state.value = NetState(available)
    }

    companion object {
        @Suppress("DEPRECATION")
        fun register(context: Context) {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            // From API 33 a receiver must declare whether it is exported. NOT_EXPORTED keeps other
            // apps' broadcasts out, while system broadcasts still arrive.
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(NetworkStateReceive(), filter, Context.RECEIVER_NOT_EXPORTED)
            else context.registerReceiver(NetworkStateReceive(), filter)
        }
    }
}
