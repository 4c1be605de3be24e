/*
 * DEVICE STAND-IN for the WireGuard tunnel library's GoBackend (com.wireguard.android:tunnel). The library's class
 * loads the native wg-go library, which a JVM cannot run, so build/resources.sh deletes the library's GoBackend
 * classes after unpacking and this one is loaded instead. It records each tunnel's state and config and reports
 * them back; no packets flow. Statistics come from byte counters that a test sets with setCounters.
 */
package com.wireguard.android.backend;

import android.content.Context;
import android.content.Intent;
import android.net.IpPrefix;

import com.wireguard.config.Config;
import com.wireguard.config.Peer;
import com.wireguard.crypto.Key;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GoBackend implements Backend {
    /** Addresses and routes the app keeps outside the tunnel (held here; nothing is routed). */
    public static final Set<String> excludeIps = new LinkedHashSet<>();
    public static final List<IpPrefix> excludeRoutes = new ArrayList<>();
    private static AlwaysOnCallback alwaysOnCallback;

    private final Context context;
    private final Map<String, Tunnel.State> states = new HashMap<>();
    private final Map<String, Config> configs = new HashMap<>();
    private final Map<Key, long[]> counters = new HashMap<>();

    public GoBackend(Context context) {
        this.context = context;
    }

    public static void setAlwaysOnCallback(AlwaysOnCallback callback) {
        alwaysOnCallback = callback;
    }

    /** Sets the bytes received and sent that getStatistics reports for a peer. */
    public synchronized void setCounters(Key peer, long rxBytes, long txBytes) {
        counters.put(peer, new long[]{rxBytes, txBytes});
    }

    @Override
    public synchronized Set<String> getRunningTunnelNames() {
        Set<String> names = new LinkedHashSet<>();
        for (Map.Entry<String, Tunnel.State> e : states.entrySet())
            if (e.getValue() == Tunnel.State.UP) names.add(e.getKey());
        return names;
    }

    @Override
    public synchronized Tunnel.State getState(Tunnel tunnel) {
        Tunnel.State state = states.get(tunnel.getName());
        return state == null ? Tunnel.State.DOWN : state;
    }

    @Override
    public synchronized Statistics getStatistics(Tunnel tunnel) {
        Statistics stats = new Statistics();
        Config config = configs.get(tunnel.getName());
        if (config == null || getState(tunnel) != Tunnel.State.UP) return stats;
        for (Peer peer : config.getPeers()) {
            long[] c = counters.get(peer.getPublicKey());
            // Handshake time is always 0 here; the library reports each peer's last handshake.
            stats.add(peer.getPublicKey(), c == null ? 0 : c[0], c == null ? 0 : c[1], 0);
        }
        return stats;
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public boolean isAlwaysOn() {
        // Fixed false here; the library asks its running VpnService, which can report true.
        return false;
    }

    @Override
    public boolean isLockdownEnabled() {
        return false;
    }

    @Override
    public Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        synchronized (this) {
            if (state == Tunnel.State.TOGGLE)
                state = getState(tunnel) == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
            Intent service = new Intent(context, VpnService.class);
            // Several tunnels can be up at once here; the library brings down the running one
            // first, so only one runs.
            if (state == Tunnel.State.UP) {
                if (config == null) throw new BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG);
                if (android.net.VpnService.prepare(context) != null)
                    throw new BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED);
                configs.put(tunnel.getName(), config);
                context.startService(service);
            }
            states.put(tunnel.getName(), state);
            if (state == Tunnel.State.DOWN && getRunningTunnelNames().isEmpty()) context.stopService(service);
        }
        tunnel.onStateChange(state);
        return state;
    }

    public interface AlwaysOnCallback {
        void alwaysOnTriggered();
    }

    /** The service the system keeps while a tunnel is up; the system starts it itself for always-on VPN. */
    public static class VpnService extends android.net.VpnService {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            boolean bySystem = intent == null || SERVICE_INTERFACE.equals(intent.getAction());
            if (bySystem && alwaysOnCallback != null) alwaysOnCallback.alwaysOnTriggered();
            return super.onStartCommand(intent, flags, startId);
        }
    }
}
