/*
 * Lists installed apps in a multi-selection list. Each row shows the app's name, package name and
 * icon, plus a check image chosen by whether the app is in selectedItems.
 */
package com.lm.leapacc.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lm.leapacc.R;
import com.lm.leapacc.data.model.localbean.AppInfo;

import java.util.List;

public final class PerAppProxyAdapter extends SelectableAdapter<AppInfo, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, AppInfo appInfo) {
        baseViewHolder.setText(R.id.title, appInfo.getAppName()).setText(R.id.info, appInfo.getPackageName()).setImageDrawable(R.id.icon, appInfo.getAppIcon()).setImageResource(R.id.check, this.selectedItems.contains(appInfo) ? R.mipmap.check_normal : R.mipmap.check_normal_un);
    }

    public PerAppProxyAdapter(List<AppInfo> list) {
        // In MULTI mode, selectItem toggles an app but refuses to remove the last selected one.
        super(R.layout.item_per_proxy_app, list, ESelectMode.MULTI);
        addChildClickViewIds(R.id.itemLayout);
    }
}
