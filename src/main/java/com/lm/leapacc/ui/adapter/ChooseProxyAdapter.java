/*
 * Binds proxy locations to rows. Each row shows a label, an optional description, a time view only
 * on layout positions 1 and 2, a trial view and a country flag loaded with Glide. Chinese names
 * are chosen only in the CN locale and only when a Chinese category name exists. Otherwise the
 * non-Chinese category and location names are used.
 */
package com.lm.leapacc.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lm.leapacc.R;
import com.lm.leapacc.app.ext.AppExtKt;
import com.lm.leapacc.data.model.bean.LocationModel;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ChooseProxyAdapter extends BaseQuickAdapter<LocationModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, LocationModel locationModel) {
        boolean hideTime = false;
        // Chinese names are shown only in the CN locale and only when a Chinese category name exists
        boolean useChineseNames = false;
        if (Objects.equals(Locale.getDefault().getCountry(), "CN")) {
            CharSequence categoryNameCn = locationModel.getCategoryNameCn();
            useChineseNames = !(categoryNameCn == null || categoryNameCn.length() == 0);
        }
        // The label is the category name alone, or "category-location" when a location name is
        // present. For example, category "Japan" with location "Tokyo" gives "Japan-Tokyo", while
        // an empty location gives "Japan".
        String label;
        if (useChineseNames) {
            CharSequence locationNameCn = locationModel.getLocationNameCn();
            if (locationNameCn == null || locationNameCn.length() == 0) {
                label = locationModel.getCategoryNameCn();
            } else {
                label = locationModel.getCategoryNameCn() + '-' + locationModel.getLocationNameCn();
            }
        } else {
            CharSequence locationName = locationModel.getLocationName();
            if (locationName == null || locationName.length() == 0) {
                label = locationModel.getCategoryName();
            } else {
                label = locationModel.getCategoryName() + '-' + locationModel.getLocationName();
            }
        }
        BaseViewHolder textHolder = baseViewHolder.setText(R.id.title, label).setText(R.id.desc, locationModel.getL_info_location());
        CharSequence l_info_location = locationModel.getL_info_location();
        // The description view is hidden when the info text is null or empty.
        textHolder = textHolder.setGone(R.id.desc, l_info_location == null || l_info_location.length() == 0);
        // Only layout positions 1 and 2 keep the time view visible. Position 0 and positions 3 and
        // above hide it.
        if (baseViewHolder.getLayoutPosition() == 0 || baseViewHolder.getLayoutPosition() > 2) {
            hideTime = true;
        }
        // The trial view is hidden when getTrial() is true and shown when it is false.
        textHolder.setGone(R.id.time, hideTime).setGone(R.id.trial, locationModel.getTrial());
        Context context = getContext();
        Uri uri = AppExtKt.getCountryFlagUri(this, locationModel.getFlag());
        ImageView imageView = baseViewHolder.getView(R.id.icon);
        Glide.with(context).load(uri).into(imageView);
    }

    public ChooseProxyAdapter(List<LocationModel> list) {
        super(R.layout.item_choose_proxy, list);
    }
}
