/*
 * Keeps V2RayVpnService's underlying network in step with the network this callback reports. A
 * network that becomes available or changes capabilities is set as the only underlying network,
 * and losing it passes null.
 */
package com.lm.leapacc.v2ray;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class UnderlyingNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final V2RayVpnService service;

    public UnderlyingNetworkCallback(V2RayVpnService v2RayVpnService) {
        this.service = v2RayVpnService;
    }

    @Override
    public void onAvailable(Network network) {
        this.service.setUnderlyingNetworks(new Network[]{network});
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        this.service.setUnderlyingNetworks(new Network[]{network});
    }

    @Override
    public void onLost(Network network) {
        this.service.setUnderlyingNetworks(null);
    }
}
