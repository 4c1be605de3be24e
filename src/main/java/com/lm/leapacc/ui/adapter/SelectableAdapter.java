/*
 * Adds selection tracking to a quick adapter. selectItem updates selectedItems according to the
 * mode and then refreshes every row, so subclasses' convert methods can render each item's state
 * by checking membership.
 */
package com.lm.leapacc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Membership uses the list's contains and remove. The selection starts empty, and MULTI mode
     * never adds an item twice.
     */
    public List<T> selectedItems = new ArrayList<>();
    public ESelectMode selectMode;

    public SelectableAdapter(int layoutResId, List<T> list, ESelectMode selectMode) {
        super(layoutResId, list);
        this.selectMode = selectMode;
    }

    // SINGLE replaces the selection; MULTI toggles the item but never deselects the last one
    public void selectItem(T item) {
        if (this.selectMode == ESelectMode.SINGLE) {
            this.selectedItems.clear();
            this.selectedItems.add(item);
        } else if (this.selectMode == ESelectMode.MULTI) {
            if (this.selectedItems.contains(item)) {
                if (this.selectedItems.size() > 1) {
                    this.selectedItems.remove(item);
                }
            } else {
                this.selectedItems.add(item);
            }
        }
        // A full refresh is needed because SINGLE mode can deselect a row other than the one
        // clicked. For example, in MULTI mode with {A}, selecting A keeps {A}, selecting B gives
        // {A,B}, and selecting A again gives {B}.
        notifyDataSetChanged();
    }

    public enum ESelectMode {
        SINGLE,
        MULTI
    }
}
