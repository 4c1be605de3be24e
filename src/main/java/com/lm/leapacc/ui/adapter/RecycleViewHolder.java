/*
 * Extends the quick-adapter view holder with a chainable click-listener setter. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.lm.leapacc.ui.adapter;

import android.view.View;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

@Keep
public final class RecycleViewHolder extends BaseViewHolder {
    public RecycleViewHolder(View view) {
        super(view);
    }

    /**
     * This returns the same holder so that calls can be chained.
     */
    public RecycleViewHolder setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        getView(viewId).setOnClickListener(onClickListener);
        return this;
    }
}
