package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One product row of the Buy list; BuyVipAdapter fills its views by id.
 */
public abstract class ItemBuyVipBinding extends ViewDataBinding {
    /**
     * Subclasses pass a local field count of 0, since this row observes no values.
     */
    public ItemBuyVipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
