/*
 * Runs the V2Ray core as a local SOCKS proxy with one VLESS outbound, and gives it the VPN
 * interface it routes through. onStartCommand builds the config with coreConfig and starts the
 * core loop if it is not already running. The core then calls start, which establishes the tun
 * device, requests a non-VPN internet network and begins a stats poll once a second. stop, also
 * reached through onRevoke, undoes those steps and zeroes the speeds. State is shared with
 * V2RayManager through its static fields: the soft reference to this service, the config holder
 * and the two speeds.
 */
package com.lm.leapacc.v2ray;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.lm.leapacc.R;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Set;

import config.ConfigHolder;
import vpn.service.V2RayManager;
import vpn.service.VpnServiceControl;

/**
 * The V2Ray ("protocol X") VPN: runs the core with a config for the chosen host (V2RayManager.serverAddress); when
 * the core calls back setup, the VPN interface is built, with only the chosen apps when per-app proxy is on.
 */
public class V2RayVpnService extends VpnService implements VpnServiceControl {
    /**
     * This is the outbound tag written into coreConfig and also the tag statsTask queries, so the
     * two must stay equal or the speed counters find nothing.
     */
    public static final String PROXY_TAG = "proxy";

    /**
     * Null while no interface is open; closeTun puts it back to null after closing.
     */
    private ParcelFileDescriptor tun;
    private UnderlyingNetworkCallback networkCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper. Each pass stores the uplink and downlink values the core reports
     * for the proxy outbound, then reposts itself. Only removeCallbacks in stop ends the loop.
     */
    private final Runnable statsTask = new Runnable() {
        @Override
        public void run() {
            V2RayManager.uploadSpeed = V2RayManager.point.queryStats(PROXY_TAG, "uplink");
            V2RayManager.downloadSpeed = V2RayManager.point.queryStats(PROXY_TAG, "downlink");
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A soft reference lets V2RayManager reach this service without holding it strongly, so
        // the reference can be cleared under memory pressure.
        V2RayManager.serviceRef = new SoftReference<>(this);
        // A repeated start command while the core runs leaves the config and loop as they are and
        // only returns START_STICKY.
        if (!V2RayManager.point.getIsRunning()) {
            ConfigHolder holder = coreConfig(V2RayManager.serverAddress);
            V2RayManager.configHolder = holder;
            V2RayManager.point.setConfigureFileContent(holder.content);
            V2RayManager.point.setDomainName(holder.domain);
            try {
                // On any exception from the core the service stops itself, so the VPN interface is
                // never requested.
                V2RayManager.point.runLoop(false);
            } catch (Exception e) {
                Log.d("XRAY", e.toString());
                stopSelf();
            }
        }
        // The intent is never read, so a sticky restart that passes a null intent takes the same
        // path.
        return START_STICKY;
    }

    @Override
    public void start() {
        Builder builder;
        try {
            builder = new Builder().setSession(getString(R.string.app_name)).setMtu(1500)
                    .addAddress(InetAddress.getByName("26.26.26.1"), 30).addRoute(InetAddress.getByName("0.0.0.0"), 0);
        } catch (UnknownHostException e) {
            // getByName on literal IP strings does no DNS lookup, so this branch is not expected;
            // it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // Same store and keys as TunnelManager.buildConfig, so both protocols follow the same
        // per-app choice.
        MMKV store = MMKV.mmkvWithID("leap_vpn");
        if (store.getBoolean("switch_per_app_proxy", false)) {
            Set<String> apps = store.getStringSet("pref_per_app_proxy_set", Collections.emptySet());
            if (apps != null) {
                for (String app : apps) {
                    try {
                        // A package that is not installed throws here and is skipped, so the
                        // others still apply. If every one fails, no allowed app is set and the
                        // VPN covers all apps.
                        builder.addAllowedApplication(app);
                    } catch (Exception e) {
                        Log.d("XRAY", e.toString());
                    }
                }
            }
        }
        // Closes any interface left from an earlier start before opening the new one.
        closeTun();
        tun = builder.establish();
        // establish returns null when the app is not prepared as a VPN or consent was revoked.
        if (tun == null) throw new IllegalStateException("VPN not prepared");
        networkCallback = new UnderlyingNetworkCallback(this);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN).build();
        getSystemService(ConnectivityManager.class).requestNetwork(request, networkCallback);
        handler.post(statsTask);
    }

    /** Stops the core (its shutdown callback comes back here, with the core already stopped) and the VPN. */
    @Override
    public void stop() {
        try {
            V2RayManager.point.stopLoop();
        } catch (Exception e) {
            Log.d("XRAY", e.toString());
        }
        handler.removeCallbacks(statsTask);
        // Null when start never ran or stop already ran, so a second stop, such as the core's
        // shutdown callback, skips the unregister.
        if (networkCallback != null) {
            getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        closeTun();
        // Zeroed after the poll is removed so the displayed speeds do not keep the last reading.
        V2RayManager.uploadSpeed = 0;
        V2RayManager.downloadSpeed = 0;
        stopSelf();
    }

    private void closeTun() {
        if (tun == null) return;
        try {
            tun.close();
        } catch (IOException e) {
            Log.d("XRAY", e.toString());
        }
        tun = null;
    }

    @Override
    public Service getService() {
        return this;
    }

    /**
     * The system revokes the VPN when the user disconnects it or another VPN takes over; the same
     * cleanup as stop runs.
     */
    @Override
    public void onRevoke() {
        stop();
    }

    /** A VLESS outbound to the host on V2RayManager.serverPort behind a local SOCKS inbound, with traffic stats. */
    public static ConfigHolder coreConfig(String address) {
        // Keeps the text before the first "/" and then before the first ":", e.g. "a:443/b" gives
        // "a".
        String host = address.split("/")[0].split(":")[0];
        // JSONObject.quote escapes the host into a JSON string. The stats object and the policy
        // flags turn on the per-outbound counters that statsTask reads. With no routing section
        // the core uses the first outbound, the VLESS proxy, for all traffic.
        String content = "{\"log\":{\"loglevel\":\"warning\"},\"stats\":{},"
                + "\"policy\":{\"system\":{\"statsOutboundUplink\":true,\"statsOutboundDownlink\":true}},"
                + "\"inbounds\":[{\"tag\":\"socks\",\"listen\":\"127.0.0.1\",\"port\":10808,\"protocol\":\"socks\","
                + "\"settings\":{\"udp\":true}}],"
                + "\"outbounds\":[{\"tag\":\"" + PROXY_TAG + "\",\"protocol\":\"vless\",\"settings\":{\"vnext\":[{"
                + "\"address\":" + JSONObject.quote(host) + ",\"port\":" + V2RayManager.serverPort + ","
                + "\"users\":[{\"id\":\"" + V2RayManager.protocolName + "\",\"encryption\":\"none\"}]}]}},"
                + "{\"tag\":\"direct\",\"protocol\":\"freedom\"}]}";
        // The domain pairs the extracted host with serverPort, e.g. "a:443" when the port is 443.
        return new ConfigHolder(content, host + ":" + V2RayManager.serverPort);
    }
}
