/*
 * Lists the devices signed in to the user's account. Each row shows the username and OS version,
 * with the empty string resource used for missing values. The row whose email matches the current
 * user's email gets the this_device suffix and has its isDeviceItem view hidden.
 */
package com.lm.leapacc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lm.leapacc.R;
import com.lm.leapacc.data.model.bean.UserDeviceModel;

import java.util.List;
import java.util.Objects;

import app.user.session.AppSettings;

public final class UserOtherDevicesAdapter extends BaseQuickAdapter<UserDeviceModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, UserDeviceModel userDeviceModel) {
        String username = userDeviceModel.getUsername();
        boolean noOsVersion = false;
        if (username == null || username.length() == 0) {
            username = getContext().getString(R.string.empty);
        }
        String email = userDeviceModel.getEmail();
        AppSettings appSettings = AppSettings.INSTANCE;
        // The current device is identified by email equality with AppSettings.getUserEmail(). When
        // there is a match, the this_device string is appended after a space.
        BaseViewHolder holder = baseViewHolder.setText(R.id.title, Objects.equals(email, appSettings.getUserEmail()) ? username + " " + getContext().getString(R.string.this_device) : username);
        String osVersion = userDeviceModel.getOsVersion();
        if (osVersion == null || osVersion.length() == 0) {
            noOsVersion = true;
        }
        if (noOsVersion) {
            osVersion = getContext().getString(R.string.empty);
        }
        // The isDeviceItem view is hidden only on the current device's row.
        holder.setText(R.id.info, osVersion).setGone(R.id.isDeviceItem, Objects.equals(userDeviceModel.getEmail(), appSettings.getUserEmail()));
    }

    public UserOtherDevicesAdapter(List<UserDeviceModel> list) {
        super(R.layout.item_user_other_devices, list);
        // Taps on isDeviceItem and removeDevice are delivered as child clicks.
        addChildClickViewIds(R.id.isDeviceItem, R.id.removeDevice);
    }
}
