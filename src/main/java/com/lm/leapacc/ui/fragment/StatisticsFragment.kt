/*
 * Shows live connection statistics while the page is resumed, polling once a second from onResume
 * until onPause. Each poll reads the V2Ray manager's speeds when it is running. Otherwise it reads
 * the selected tunnel's per-peer byte counters and turns them into deltas against the previous
 * poll. A tunnel change resets those baselines and triggers one extra update. Elapsed use time
 * comes from a start timestamp kept in MMKV.
 */
package com.lm.leapacc.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.observer.ResultObserver
import com.lm.leapacc.R
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.databinding.FragmentStatisticsBinding
import com.lm.leapacc.viewmodel.state.StatisticsViewModel
import com.lm.leapacc.vpn.model.ObservableTunnel
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vpn.service.V2RayManager

/**
 * @desc   : 统计
 */
class StatisticsFragment : BaseFragment<StatisticsViewModel, FragmentStatisticsBinding>() {

    /**
     * These hold the cumulative counters from the previous poll. A value of 0 makes the next delta
     * equal the whole counter.
     */
    private var lastTx: Long = 0
    private var lastRx: Long = 0
    private var resumed = true
    private var pollJob: Job? = null
    /**
     * It starts as TOGGLE and is reset to TOGGLE on each tunnel change, so the next poll is
     * skipped only if the tunnel itself reports TOGGLE.
     */
    private var lastState = Tunnel.State.TOGGLE

    override fun layoutId() = R.layout.fragment_statistics

    override fun initView(savedInstanceState: Bundle?) {
        // The running flag comes from the saved switch value, not from the tunnel.
        mViewModel.vpnRunning.set(MMKV.mmkvWithID("leap_vpn").getBoolean("switch_protocol_x",false) )
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = ClickHandler()
        setToolbarTitleRes(R.string.stats_connectivity,false)
    }

    override fun onResume() {
        super.onResume()
        // It is re-read here because the saved value may change while the page is paused.
        mViewModel.vpnRunning.set(MMKV.mmkvWithID("leap_vpn").getBoolean("switch_protocol_x",false) )
        resumed = true
        // Polls once per second; onPause clears the flag and cancels the loop, so a quick pause and
        // resume never leaves two loops polling.
        pollJob = lifecycleScope.launch {
            while (resumed) {
                updateStats(this@StatisticsFragment)
                delay(1_000)
            }
        }
    }

    override fun onPause() {
        resumed = false
        pollJob?.cancel()
        super.onPause()
    }

    override fun createObserver() {
        appViewModel.apply {
            tunnel.observeInFragment(this@StatisticsFragment) { tunnel -> onSelectedTunnelChanged(tunnel) }
            // The location shows as it changes; one chosen before this page existed is shown at once.
            val locationObserver = ResultObserver(this@StatisticsFragment, 9)
            currentLocation.observeInFragment(this@StatisticsFragment, locationObserver)
            currentLocation.value?.let(locationObserver::onChanged)
            tunnelState.observeInFragment(this@StatisticsFragment, { state ->
            })
        }
    }

    private fun onSelectedTunnelChanged(tunnel: ObservableTunnel?) {
        // Resetting the state and baselines lets the next update run even when the new tunnel is
        // in the old one's state.
        lastState = Tunnel.State.TOGGLE
        lastTx = 0
        lastRx = 0

        // This one-off update still does nothing unless the fragment is resumed.
        lifecycleScope.launch {
            updateStats(this@StatisticsFragment)
        }
    }

    // 处理点击事件的内部类
    inner class ClickHandler {
        val fragment get() = this@StatisticsFragment
    }

    companion object {
        fun onTunnelChanged(fragment: StatisticsFragment, tunnel: ObservableTunnel?) = fragment.onSelectedTunnelChanged(tunnel)

        private suspend fun updateStats(fragment: StatisticsFragment) {
            if (!fragment.isResumed || appViewModel.appConfig.value == null)
                return

            // The V2Ray speeds are shown as they are, with no delta, and the method returns before
            // any tunnel is read.
            if (V2RayManager.point.isRunning){
                fragment.mViewModel.rxTotal.set(V2RayManager.uploadSpeed.toLong())
                fragment.mViewModel.txTotal.set(V2RayManager.downloadSpeed.toLong())

                val startTime = MMKV.mmkvWithID("leap_vpn").getLong("key_use_location_start_time",0)

                // This gives the elapsed milliseconds since the stored start. For example, a start
                // 90,000 ms ago gives 90000, and a missing or zero start gives 0.
                val useTime =  if (startTime > 0) System.currentTimeMillis() - MMKV.mmkvWithID("leap_vpn").getLong("key_use_location_start_time",0) else 0L

                fragment.mViewModel.rxBytes.set(useTime)
                return
            }

            val tunnel = appViewModel.tunnel.value ?: return
            if (tunnel.config == null)
                return
            val state = tunnel.state
            // Only update stats if the tunnel changed or we're connected
            if (state != Tunnel.State.UP && fragment.lastState == state)
                return
            // For example, two DOWN polls in a row update only on the first, while UP updates on
            // every poll.
            fragment.lastState = state

            try {
                val stats = tunnel.statistics()
                for (peer in tunnel.config!!.peers) {
                    val key = peer.publicKey
                    val rx = stats.peer(key)?.rxBytes() ?: 0L
                    val tx = stats.peer(key)?.txBytes() ?: 0L
                    // A negative delta becomes 0. For example, lastTx 5,000 and tx 7,500 give
                    // 2,500, while a counter that dropped to 1,000 gives 0.
                    fragment.mViewModel.rxTotal.set(if (((tx - fragment.lastTx)) > 0 ) (tx - fragment.lastTx) else 0L)
                    fragment.mViewModel.txTotal.set(if (((rx - fragment.lastRx)) > 0) (rx - fragment.lastRx) else 0L)

                    fragment.lastTx = tx
                    fragment.lastRx = rx

                    val startTime = MMKV.mmkvWithID("leap_vpn").getLong("key_use_location_start_time",0)

                    val useTime =  if (startTime > 0) System.currentTimeMillis() - MMKV.mmkvWithID("leap_vpn").getLong("key_use_location_start_time",0) else 0L

                    fragment.mViewModel.rxBytes.set(useTime)
                }
            } catch (e: Throwable) {
                // Any failure while reading statistics is printed and swallowed, so the polling
                // loop keeps running.
                e.printStackTrace()
            }
        }
    }
}
