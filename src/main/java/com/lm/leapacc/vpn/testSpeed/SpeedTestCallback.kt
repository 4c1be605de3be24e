package com.lm.leapacc.vpn.testSpeed

import com.dorrafen.jetpackmvvm.ext.util.logd
import com.lm.leapacc.data.model.bean.LocationModel
import speedtest.SpeedTestListener

/**
 * Logs each location's probe result as it comes in.
 */
class SpeedTestCallback : SpeedTestListener {
    /**
     * Each result is only logged. Nothing is stored or returned.
     */
    override fun onLocationTested(location: LocationModel) {
        "${location.host}: ${location.l_time_delay} ms, loss ${location.l_packet_loss_rate}".logd()
    }
}
