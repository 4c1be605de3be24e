package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

/**
 * A product entry with a begin and end time, an id and a type. Only productId is checked for
 * non-null.
 */
public final class Introductory {
   private final long beginTime;
   private final long endTime;
   private final int id;
   private final String productId;
   private final int type;

   public Introductory(long beginTime, long endTime, int id, String productId, int type) {
      Intrinsics.checkNotNullParameter(productId, "productId");
      this.beginTime = beginTime;
      this.endTime = endTime;
      this.id = id;
      this.productId = productId;
      this.type = type;
   }

   public final long getBeginTime() {
      return this.beginTime;
   }

   public final long getEndTime() {
      return this.endTime;
   }

   public final int getId() {
      return this.id;
   }

   public final String getProductId() {
      return this.productId;
   }

   public final int getType() {
      return this.type;
   }
}
