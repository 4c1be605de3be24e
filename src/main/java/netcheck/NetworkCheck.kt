package netcheck

import android.content.Context
import android.net.ConnectivityManager
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.network.manager.NetState
import com.dorrafen.jetpackmvvm.network.manager.NetworkStateManager

object NetworkCheck {
    /**
     * Checks whether a network is connected and posts the state that the screens receive in
     * onNetworkStateChanged.
     */
    val task = Runnable {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active; that counts as disconnected.
        val connected = manager.activeNetworkInfo?.isConnected == true
        // postValue lets the task run on any thread; observers get the state on the main thread.
        NetworkStateManager.instance.mNetworkStateCallback.postValue(NetState(connected))
    }
}
