package com.lm.leapacc.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lm.leapacc.R;
import com.lm.leapacc.data.model.localbean.AppInfo;

import java.util.List;

public final class PerAppProxyAdapter extends SelectableAdapter {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        // The check icon reflects selectedItems, so it is correct only after notifyDataSetChanged.
        baseViewHolder.setText(R.id.title, appInfo.getAppName()).setText(R.id.info, appInfo.getPackageName()).setImageDrawable(R.id.icon, appInfo.getAppIcon()).setImageResource(R.id.check, this.selectedItems.contains(appInfo) ? R.mipmap.check_normal : R.mipmap.check_normal_un);
    }

    public PerAppProxyAdapter(List<AppInfo> list) {
        super(R.layout.app_item, list, ESelectMode.MULTI);
        b(R.id.itemLayout);
    }
}
