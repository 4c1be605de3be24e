package com.lm.leapacc.vpn.model

import androidx.databinding.BaseObservable
import com.wireguard.android.backend.Statistics
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config

/**
 * A WireGuard tunnel the app drives through [TunnelManager]; its name, state, config and last statistics notify
 * observers when they change.
 */
class ObservableTunnel internal constructor(
    private val manager: TunnelManager,
    private val name: String,
    config: Config?,
    state: Tunnel.State,
) : BaseObservable(), Tunnel {
    /** Java callers read it as a field. */
    @JvmField
    var state: Tunnel.State = state

    /**
     * Changed only through onConfigChanged, which the manager calls after saving.
     */
    var config: Config? = config
        private set

    var statistics: Statistics? = null
        private set

    override fun getName() = name

    override fun onStateChange(newState: Tunnel.State) {
        // Statistics belong only to an up tunnel. Any other state clears them before observers are
        // notified.
        if (newState != Tunnel.State.UP) statistics = null
        state = newState
        // Notifies all bound properties at once, not only the one that changed.
        notifyChange()
    }

    internal fun onConfigChanged(config: Config?) {
        this.config = config
        notifyChange()
    }

    internal fun onStatisticsChanged(statistics: Statistics?) {
        this.statistics = statistics
        notifyChange()
    }

    /**
     * Goes through the manager, which sets this object's state from the backend's reply rather
     * than from the requested state.
     */
    suspend fun setState(state: Tunnel.State): Tunnel.State = manager.setTunnelState(this, state)

    suspend fun setConfig(config: Config): Config = manager.setTunnelConfig(this, config)

    suspend fun statistics(): Statistics = manager.getTunnelStatistics(this)
}
