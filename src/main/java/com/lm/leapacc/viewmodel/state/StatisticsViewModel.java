/*
 * Holds the statistics screen's bindable state: traffic counters, addresses, a config URI and a
 * running flag, plus a status text derived on demand. statusText has rxBytes as its dependency, so
 * each update of that counter makes bound views call get() again. get() takes the V2Ray path when
 * vpnRunning is true and otherwise reads the WireGuard tunnel held by the app view model. All
 * texts come from string resources through StringUtils.
 */
package com.lm.leapacc.viewmodel.state;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.lm.leapacc.R;
import com.lm.leapacc.app.AppKt;
import com.lm.leapacc.vpn.model.ObservableTunnel;
import com.wireguard.android.backend.Tunnel;

import vpn.service.V2RayManager;

public final class StatisticsViewModel extends BaseViewModel {
    public BooleanObservableField vpnRunning = new BooleanObservableField();
    public ObservableField<Uri> configUri = new ObservableField<>();
    public StringObservableField ipAddress = new StringObservableField();
    public StringObservableField serverIp = new StringObservableField();
    public LongObservableField rxBytes = new LongObservableField();
    public LongObservableField txBytes = new LongObservableField();
    public LongObservableField rxTotal = new LongObservableField();
    public LongObservableField txTotal = new LongObservableField();
    // connection status text, refreshed whenever the traffic counter changes
    public ObservableField<String> statusText = new ObservableField<String>(this.rxBytes) {
        public String get() {
            Tunnel.State state;
            String v2rayText;
            String tunnelText;
            // While vpnRunning is true the tunnel is not consulted; the text depends only on
            // whether V2RayManager.point reports running.
            if (StatisticsViewModel.this.vpnRunning.get()) {
                if (V2RayManager.point.getIsRunning()) {
                    v2rayText = StringUtils.getString(R.string.connected);
                } else {
                    v2rayText = StringUtils.getString(R.string.disconnected);
                }
                return v2rayText;
            }
            ObservableTunnel tunnel = AppKt.getAppViewModel().getTunnel().getValue();
            // A missing tunnel and a missing state both fall through to the disconnected text.
            if (tunnel == null) {
                state = null;
            } else {
                state = tunnel.state;
            }
            if (state == null) {
                tunnelText = StringUtils.getString(R.string.disconnected);
            } else if (state == Tunnel.State.UP) {
                tunnelText = StringUtils.getString(R.string.connected);
            } else if (state == Tunnel.State.TOGGLE) {
                tunnelText = StringUtils.getString(R.string.disconnecting);
            } else {
                tunnelText = StringUtils.getString(R.string.disconnected);
            }
            return tunnelText;
        }
    };

    public StatisticsViewModel() {
        this.ipAddress.set("暂无");
        this.serverIp.set("0.0.0.0");
        this.txBytes.set(0L);
        this.rxTotal.set(0L);
        this.txTotal.set(0L);
        // protocol label; the instance is not kept
        new ObservableField<String>(this.vpnRunning) {
            public String get() {
                String label;
                // Recomputed when vpnRunning changes: Protocol_X while true, Protocol_W while
                // false.
                if (StatisticsViewModel.this.vpnRunning.get()) {
                    label = StringUtils.getString(R.string.Protocol_X);
                } else {
                    label = StringUtils.getString(R.string.Protocol_W);
                }
                return label;
            }
        };
    }
}
