/*
 * Derives device-list visibility and a capacity flag from one bindable count; each lists
 * deviceCount as its dependency, so setting the count makes bound views re-read them.
 */
package com.lm.leapacc.viewmodel.state;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;

public final class UserOtherDevicesViewModel extends BaseViewModel {

    public IntObservableField deviceCount = new IntObservableField();
    public ObservableInt noDevicesVisibility;
    public ObservableInt hasDevicesVisibility;

    public UserOtherDevicesViewModel() {
        this.noDevicesVisibility = new ObservableInt(this.deviceCount) {
            public int get() {
                // Only a count of exactly 0 shows the empty view.
                return UserOtherDevicesViewModel.this.deviceCount.get() != 0 ? View.GONE : View.VISIBLE;
            }
        };
        this.hasDevicesVisibility = new ObservableInt(this.deviceCount) {
            public int get() {
                // Only positive counts show the list; a negative count, e.g. -1, leaves both this
                // and noDevicesVisibility GONE.
                return UserOtherDevicesViewModel.this.deviceCount.get() > 0 ? View.VISIBLE : View.GONE;
            }
        };
        // whether more devices may be added; the instance is not kept
        new ObservableBoolean(this.deviceCount) {
            public boolean get() {
                // True below five: 4 gives true, 5 or more gives false.
                return UserOtherDevicesViewModel.this.deviceCount.get() < 5;
            }
        };
    }
}
