/*
 * Turns a received key model into the engine choice. With "switch_protocol_x" off, it creates a
 * WireGuard tunnel from the model and publishes it on appViewModel. With it on, it deletes any
 * existing tunnel and nulls the field, so later calls take the V2Ray path. Either way it then
 * calls requestAndStartVpn.
 */
package com.lm.leapacc.ui.fragment

import com.lm.leapacc.R
import com.lm.leapacc.app.App
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.data.model.bean.PrivateKeyModel
import com.tencent.mmkv.MMKV

class HomeFragmentTunnelSetup(
    private val fragment: HomeFragment,
    private val keyModel: PrivateKeyModel
) {
    // 该方法在协程中执行
    suspend fun run() {
        if (MMKV.mmkvWithID("leap_vpn").getBoolean("switch_protocol_x", false).not()) {
            // 创建新隧道
            fragment.tunnel = App.requireTunnelManager().createTunnel(
                fragment.getString(R.string.vpn_name),
                App.requireTunnelManager().buildConfig(keyModel)
            )
            appViewModel.tunnel.value = fragment.tunnel
        } else {
            if (fragment.tunnel != null) {
                // 删除现有隧道
                App.requireTunnelManager().deleteTunnel(fragment.tunnel!!)
            }
            fragment.tunnel = null
        }
        // 进行启动
        fragment.requestAndStartVpn()
    }
}
