/*
 * Immutable pairing of a title string and a price string with a billing SkuDetails object; all
 * three constructor arguments are null-checked.
 */
package com.lm.leapacc.data.model.bean;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductModel {
   private final String price;
   private final SkuDetails skuDetail;
   private final String title;

   public ProductModel(String title, String price, SkuDetails skuDetail) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(price, "price");
      Intrinsics.checkNotNullParameter(skuDetail, "skuDetail");
      this.title = title;
      this.price = price;
      this.skuDetail = skuDetail;
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public ProductModel(String title, String price, SkuDetails skuDetail, int mask, DefaultConstructorMarker marker) {
      // Bit 1 selects title and bit 2 selects price, each defaulting to the empty string; e.g.
      // mask 3 empties both, mask 1 empties only title, and skuDetail is always passed through
      // unchanged and must still be non-null.
      this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : price, skuDetail);
   }

   public final String getPrice() {
      return this.price;
   }

   public final SkuDetails getSkuDetail() {
      return this.skuDetail;
   }

   public final String getTitle() {
      return this.title;
   }
}
