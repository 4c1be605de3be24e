/*
 * Lists purchasable subscription products in a single-selection list. Each row's background shows
 * whether that product is in selectedItems, and the row shows the title, price and description
 * from the product details.
 */
package com.lm.leapacc.ui.adapter;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lm.leapacc.R;

import java.util.List;

public final class BuyVipAdapter extends SelectableAdapter<SkuDetails, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, SkuDetails skuDetails) {
        // The "special" view is hidden on every row.
        BaseViewHolder holder = baseViewHolder.setBackgroundResource(R.id.itemLayout, this.selectedItems.contains(skuDetails) ? R.drawable.selected : R.drawable.grey).setGone(R.id.special, true);
        String title = skuDetails.getTitle();
        String shortTitle = title.substring(0, 2);
        holder.setText(R.id.title, shortTitle).setText(R.id.title, skuDetails.getTitle()).setText(R.id.price, skuDetails.getPrice()).setText(R.id.info, skuDetails.getDescription());
    }

    public BuyVipAdapter(List<SkuDetails> list) {
        // SINGLE mode means selectItem replaces the whole selection, so at most one product is
        // highlighted.
        super(R.layout.item_buy_vip, list, ESelectMode.SINGLE);
        addChildClickViewIds(R.id.itemLayout);
    }
}
