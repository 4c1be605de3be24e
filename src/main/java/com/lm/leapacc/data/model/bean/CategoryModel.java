/*
 * Immutable category record holding a categoryName and categoryNameCn, a flag string, the
 * LocationModel entries it groups and an integer order. All four reference arguments pass non-null
 * checks, so a null from the caller throws during construction.
 */
package com.lm.leapacc.data.model.bean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryModel {
   private final String categoryName;
   private final String categoryNameCn;
   private final String flag;
   /**
    * The list is stored as given, not copied, so later changes the caller makes to it show through
    * getLocations.
    */
   private final List<LocationModel> locations;
   /**
    * order is only stored and returned; nothing in this class sorts by it or checks its range.
    */
   private final int order;

   public CategoryModel(String categoryName, String categoryNameCn, String flag, List<LocationModel> locations, int order) {
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      Intrinsics.checkNotNullParameter(categoryNameCn, "categoryNameCn");
      Intrinsics.checkNotNullParameter(flag, "flag");
      Intrinsics.checkNotNullParameter(locations, "locations");
      this.categoryName = categoryName;
      this.categoryNameCn = categoryNameCn;
      this.flag = flag;
      this.locations = locations;
      this.order = order;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   public final String getCategoryNameCn() {
      return this.categoryNameCn;
   }

   public final String getFlag() {
      return this.flag;
   }

   public final List<LocationModel> getLocations() {
      return this.locations;
   }

   public final int getOrder() {
      return this.order;
   }
}
