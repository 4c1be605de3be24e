/*
 * Holds VPN settings state for data binding: a mode index, a server address and three boolean
 * flags, plus visibility values derived from them. Each visibility is an ObservableInt with one
 * dependency. When that field changes, bound views call get() again, which reads the current
 * values and returns View.VISIBLE or View.GONE. The getters return the same instances as the
 * public fields.
 */
package com.lm.leapacc.viewmodel.state;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

import kotlin.text.StringsKt;

public final class SettingViewModel extends BaseViewModel {
    public IntObservableField modeIndex = new IntObservableField();
    public StringObservableField serverAddress = new StringObservableField();
    public BooleanObservableField vpnEnabled = new BooleanObservableField();
    public BooleanObservableField connecting = new BooleanObservableField();
    public BooleanObservableField autoConnect = new BooleanObservableField();
    public ObservableInt vpnOnVisibility;
    public ObservableInt connectingVisibility;
    public ObservableInt idleVisibility;
    public ObservableInt serverHintVisibility;
    public ObservableInt serverEmptyVisibility;

    public final BooleanObservableField getAutoConnect() {
        return this.autoConnect;
    }

    public final BooleanObservableField getVpnEnabled() {
        return this.vpnEnabled;
    }

    public final ObservableInt getServerHintVisibility() {
        return this.serverHintVisibility;
    }

    public final ObservableInt getServerEmptyVisibility() {
        return this.serverEmptyVisibility;
    }

    public final ObservableInt getVpnOnVisibility() {
        return this.vpnOnVisibility;
    }

    public final ObservableInt getIdleVisibility() {
        return this.idleVisibility;
    }

    public final ObservableInt getConnectingVisibility() {
        return this.connectingVisibility;
    }

    public SettingViewModel() {
        this.vpnOnVisibility = new ObservableInt(this.vpnEnabled) {
            public int get() {
                // Shown only while vpnEnabled is true.
                return SettingViewModel.this.vpnEnabled.get() ? View.VISIBLE : View.GONE;
            }
        };
        this.connectingVisibility = new ObservableInt(this.connecting) {
            public int get() {
                return SettingViewModel.this.connecting.get() ? View.VISIBLE : View.GONE;
            }
        };
        // Inverse of connectingVisibility on the same dependency, so exactly one of the two is
        // VISIBLE at any time: connecting true shows the connecting view, false shows this one.
        this.idleVisibility = new ObservableInt(this.connecting) {
            public int get() {
                return SettingViewModel.this.connecting.get() ? View.GONE : View.VISIBLE;
            }
        };
        // Notified by modeIndex changes, while the value is computed from serverAddress; a change
        // to serverAddress alone does not make this one notify.
        this.serverHintVisibility = new ObservableInt(this.modeIndex) {
            public int get() {
                boolean blank;
                String address = SettingViewModel.this.serverAddress.get();
                if (address != null && !StringsKt.isBlank(address)) {
                    blank = false;
                } else {
                    blank = true;
                }
                return blank ? View.GONE : View.VISIBLE;
            }
        };
        // Same computation as serverHintVisibility, but this one notifies when serverAddress
        // itself changes.
        this.serverEmptyVisibility = new ObservableInt(this.serverAddress) {
            public int get() {
                boolean blank;
                String address = SettingViewModel.this.serverAddress.get();
                if (address != null && !StringsKt.isBlank(address)) {
                    blank = false;
                } else {
                    blank = true;
                }
                return blank ? View.GONE : View.VISIBLE;
            }
        };
        // auto-connect visibility; the instance is not kept
        new ObservableInt(this.autoConnect) {
            public int get() {
                // Visible only while autoConnect is true.
                return SettingViewModel.this.autoConnect.get() ? View.VISIBLE : View.GONE;
            }
        };
    }
}
