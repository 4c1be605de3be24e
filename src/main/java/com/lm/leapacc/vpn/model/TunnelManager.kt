package com.lm.leapacc.vpn.model

import com.lm.leapacc.app.App
import com.lm.leapacc.data.model.bean.PrivateKeyModel
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.Statistics
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tunnelstore.TunnelStorage

/** The tunnels the app has stored, their configs on disk and their states in the backend (App.backendState). */
class TunnelManager(private val storage: TunnelStorage) {
    /**
     * Completed once, by init. Every read awaits it, so callers suspend until loading finishes, or
     * forever if init never runs.
     */
    private val tunnels = CompletableDeferred<TunnelList>()

    class TunnelList : ArrayList<ObservableTunnel>() {
        // Linear search by name. If names repeat, the first match wins.
        fun getByKey(name: String): ObservableTunnel? = firstOrNull { it.getName() == name }
    }

    private suspend fun backend(): Backend = App.instance.backendState.await()

    /** Loads the stored tunnels, then marks those the backend reports running once it is ready. */
    fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = TunnelList()
            storage.enumerate().forEach { name ->
                list.add(ObservableTunnel(this@TunnelManager, name, runCatching { storage.load(name) }.getOrNull(), Tunnel.State.DOWN))
            }
            // Completed before waiting on the backend, so the list is readable while the backend
            // is still starting.
            tunnels.complete(list)
            val running = backend().runningTunnelNames
            // All tunnels start DOWN. Only those the backend reports as running are raised to UP.
            list.filter { it.getName() in running }.forEach { it.onStateChange(Tunnel.State.UP) }
        }
    }

    suspend fun getTunnels(): TunnelList = tunnels.await()

    /** Saves the config under the name; an existing tunnel of that name is kept and takes the new config. */
    suspend fun createTunnel(name: String, config: Config?): ObservableTunnel {
        val list = getTunnels()
        // The config is saved to disk before the list changes. A null config saves nothing.
        if (config != null) withContext(Dispatchers.IO) { storage.save(name, config) }
        val existing = list.getByKey(name)
        if (existing != null) {
            if (config != null) existing.onConfigChanged(config)
            return existing
        }
        return ObservableTunnel(this, name, config, Tunnel.State.DOWN).also { list.add(it) }
    }

    suspend fun deleteTunnel(tunnel: ObservableTunnel) {
        // An up tunnel is brought down first, so it is not left running after its file is deleted.
        if (tunnel.state == Tunnel.State.UP) setTunnelState(tunnel, Tunnel.State.DOWN)
        withContext(Dispatchers.IO) { storage.delete(tunnel.getName()) }
        getTunnels().remove(tunnel)
    }

    /** Saves the config and, while the tunnel is up, applies it to the running tunnel. */
    suspend fun setTunnelConfig(tunnel: ObservableTunnel, config: Config): Config {
        withContext(Dispatchers.IO) {
            // The running tunnel takes the config before it is saved. If the backend throws,
            // nothing is saved.
            if (tunnel.state == Tunnel.State.UP) backend().setState(tunnel, Tunnel.State.UP, config)
            storage.save(tunnel.getName(), config)
        }
        tunnel.onConfigChanged(config)
        return config
    }

    suspend fun setTunnelState(tunnel: ObservableTunnel, state: Tunnel.State): Tunnel.State {
        // Returns the backend's state, which may differ from the one requested.
        val newState = withContext(Dispatchers.IO) { backend().setState(tunnel, state, tunnel.config) }
        tunnel.onStateChange(newState)
        return newState
    }

    suspend fun getTunnelStatistics(tunnel: ObservableTunnel): Statistics =
        withContext(Dispatchers.IO) { backend().getStatistics(tunnel) }.also { tunnel.onStatisticsChanged(it) }

    /**
     * The WireGuard config for a key from the server: our key, virtual address and DNS; the server's key and
     * endpoint, all traffic routed; only the chosen apps when per-app proxy is on.
     */
    fun buildConfig(model: PrivateKeyModel): Config {
        val iface = Interface.Builder()
            .parsePrivateKey(model.privateKey)
            .parseAddresses(model.virtualIp)
            .parseDnsServers(model.dns)
        val store = MMKV.mmkvWithID("leap_vpn")
        if (store.getBoolean("switch_per_app_proxy", false))
            // A missing app set counts as empty.
            iface.includeApplications(store.getStringSet("pref_per_app_proxy_set", emptySet()) ?: emptySet())
        val peer = Peer.Builder()
            .parsePublicKey(model.serverPublicKey)
            .parseEndpoint(model.ip)
            .parseAllowedIPs("0.0.0.0/0, ::/0")
        return Config.Builder().setInterface(iface.build()).addPeer(peer.build()).build()
    }
}
