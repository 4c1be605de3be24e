package com.lm.leapacc.viewmodel.state;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.lm.leapacc.app.AppKt;
import com.lm.leapacc.vpn.model.ObservableTunnel;
import com.wireguard.android.backend.Tunnel;

import kotlin.jvm.internal.Intrinsics;

import vpn.service.V2RayManager;

/**
 * Traffic counters start at zero; rxBytes doubles as the refresh trigger for statusText.
 */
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
            String string2;
            String string3;
            // When vpnRunning is set, the tunnel manager's running flag decides the text and the
            // WireGuard tunnel state is ignored.
            if (StatisticsViewModel.this.vpnRunning.get()) {
                if (V2RayManager.point.getIsRunning()) {
                    string2 = StringUtils.getString(2131820790);
                } else {
                    string2 = StringUtils.getString(2131820833);
                }
                Intrinsics.checkNotNullExpressionValue(string2, "{\n                if (V2…          }\n            }");
                return string2;
            }
            // Otherwise the app-wide tunnel LiveData decides; no tunnel or a null state falls back
            // to the same text as a down tunnel.
            ObservableTunnel it = AppKt.getAppViewModel().getTunnelLiveData().getValue();
            if (it == null) {
                state = null;
            } else {
                state = it.state;
            }
            if (state == null) {
                string3 = StringUtils.getString(2131820833);
            } else if (state == Tunnel.State.UP) {
                string3 = StringUtils.getString(2131820790);
            } else if (state == Tunnel.State.TOGGLE) {
                // TOGGLE is the in-between state and gets its own text.
                string3 = StringUtils.getString(2131820834);
            } else {
                string3 = StringUtils.getString(2131820833);
            }
            Intrinsics.checkNotNullExpressionValue(string3, "{\n                when (…          }\n            }");
            return string3;
        }
    };

    public StatisticsViewModel() {
        // Placeholder text and address shown until real values arrive.
        this.ipAddress.set("暂无");
        this.serverIp.set("0.0.0.0");
        // rxBytes is left at its initial zero, so setting it here would only fire an extra refresh
        // of statusText.
        this.txBytes.set(0L);
        this.rxTotal.set(0L);
        this.txTotal.set(0L);
        // protocol label; the instance is not kept
        new ObservableField<String>(this.vpnRunning) {
            public String get() {
                String string2;
                if (StatisticsViewModel.this.vpnRunning.get()) {
                    string2 = StringUtils.getString(2131820602);
                    Intrinsics.checkNotNullExpressionValue(string2, "{\n                String…Protocol_X)\n            }");
                } else {
                    string2 = StringUtils.getString(2131820600);
                    Intrinsics.checkNotNullExpressionValue(string2, "{\n                String…Protocol_W)\n            }");
                }
                return string2;
            }
        };
    }
}
