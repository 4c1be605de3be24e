/*
 * Wraps a list of CategoryModel entries that is null-checked at construction. getCategories
 * returns the stored reference itself, not a copy, so if the caller's list is mutable, later
 * changes to it show through every holder of this object.
 */
package com.lm.leapacc.data.model.bean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VirtualLocationListModel {
    private final List<CategoryModel> categories;

    public VirtualLocationListModel(List<CategoryModel> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
    }

    public final List<CategoryModel> getCategories() {
        return this.categories;
    }
}
