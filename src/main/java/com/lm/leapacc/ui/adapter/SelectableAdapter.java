package com.lm.leapacc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Selection is matched with contains and remove, so items need consistent equals.
     */
    public List<T> selectedItems = new ArrayList<>();
    public ESelectMode selectMode;

    public SelectableAdapter(int i, List<T> list, ESelectMode eSelectMode) {
        super(i, list);
        this.selectMode = eSelectMode;
    }

    // SINGLE replaces the selection; MULTI toggles the item but never deselects the last one
    public void selectItem(T t) {
        // Branches on ordinal, so reordering ESelectMode changes the behaviour.
        int ordinal = this.selectMode.ordinal();
        if (ordinal == 0) {
            this.selectedItems.clear();
            this.selectedItems.add(t);
        } else if (ordinal == 1) {
            if (this.selectedItems.contains(t)) {
                if (this.selectedItems.size() > 1) {
                    this.selectedItems.remove(t);
                }
            } else {
                this.selectedItems.add(t);
            }
        }
        // Every change redraws all rows, because any row may have gained or lost selection.
        notifyDataSetChanged();
    }

    public enum ESelectMode {
        SINGLE,
        MULTI
    }
}
