/*
 * Holds a group's id and name and derives four bound values from adminFlag. Each derived
 * ObservableInt lists adminFlag as its dependency, so changing the flag makes bindings re-read the
 * title, the subtitle and both visibilities together. With the flag true the screen shows the
 * sign-up title, the create-group hint and the admin part. With it false it shows sign-in, the
 * welcome-back subtitle and the member part.
 */
package com.lm.leapacc.viewmodel.state;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.lm.leapacc.R;

public final class GroupAdminViewModel extends BaseViewModel {
    public StringObservableField groupId;
    public StringObservableField groupName;
    public ObservableInt adminVisibility;
    public ObservableInt memberVisibility;
    public ObservableInt subtitleRes;
    public ObservableInt titleRes;
    public BooleanObservableField adminFlag = new BooleanObservableField();

    public GroupAdminViewModel() {
        groupName = new StringObservableField();
        groupId = new StringObservableField();
        this.titleRes = new ObservableInt(this.adminFlag) {
            @Override
            public int get() {
                // get() unboxes adminFlag's value, so the flag must hold a value before any of
                // these derived values is read.
                return adminFlag.get().booleanValue() ? R.string.sign_up : R.string.sign_in;
            }
        };
        this.subtitleRes = new ObservableInt(this.adminFlag) {
            @Override
            public int get() {
                return adminFlag.get().booleanValue() ? R.string.create_group_account_hint : R.string.Welcome_back;
            }
        };
        this.adminVisibility = new ObservableInt(this.adminFlag) {
            @Override
            public int get() {
                // The opposite of memberVisibility, so exactly one of the admin and member parts
                // is visible at a time.
                return !adminFlag.get().booleanValue() ? View.GONE : View.VISIBLE;
            }
        };
        this.memberVisibility = new ObservableInt(this.adminFlag) {
            @Override
            public int get() {
                return adminFlag.get().booleanValue() ? View.GONE : View.VISIBLE;
            }
        };
    }
}
