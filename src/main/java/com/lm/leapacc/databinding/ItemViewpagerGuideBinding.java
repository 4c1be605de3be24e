package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of one guide page; the guide fills its views by id, so none are exposed here.
 */
public abstract class ItemViewpagerGuideBinding extends ViewDataBinding {
    /**
     * Subclasses pass a local field count of 0, since the page observes no values.
     */
    public ItemViewpagerGuideBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
