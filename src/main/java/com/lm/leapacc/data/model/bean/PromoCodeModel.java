/*
 * Mutable promo code record: the code, a number of days, a channelType and channelId, an
 * introducerRewarded flag and a createdAt timestamp. code and channelId are null-checked in the
 * constructor and in their setters. The other fields are primitives, so every field always holds a
 * non-null value.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeModel {
   private String channelId;
   private int channelType;
   private String code;
   private long createdAt;
   private int days;
   private boolean introducerRewarded;

   /**
    * Parameters run code, days, channelType, channelId, introducerRewarded, createdAt, which
    * differs from the field order; days and channelType are both ints, so swapping them compiles
    * without error.
    */
   public PromoCodeModel(String code, int days, int channelType, String channelId, boolean introducerRewarded, long createdAt) {
      Intrinsics.checkNotNullParameter(code, "code");
      Intrinsics.checkNotNullParameter(channelId, "channelId");
      this.code = code;
      this.days = days;
      this.channelType = channelType;
      this.channelId = channelId;
      this.introducerRewarded = introducerRewarded;
      this.createdAt = createdAt;
   }

   public final String getChannelId() {
      return this.channelId;
   }

   public final int getChannelType() {
      return this.channelType;
   }

   public final String getCode() {
      return this.code;
   }

   public final long getCreatedAt() {
      return this.createdAt;
   }

   public final int getDays() {
      return this.days;
   }

   public final boolean getIntroducerRewarded() {
      return this.introducerRewarded;
   }

   public final void setChannelId(String channelId) {
      Intrinsics.checkNotNullParameter(channelId, "<set-?>");
      this.channelId = channelId;
   }

   public final void setChannelType(int channelType) {
      this.channelType = channelType;
   }

   public final void setCode(String code) {
      Intrinsics.checkNotNullParameter(code, "<set-?>");
      this.code = code;
   }

   public final void setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
   }

   public final void setDays(int days) {
      this.days = days;
   }

   public final void setIntroducerRewarded(boolean introducerRewarded) {
      this.introducerRewarded = introducerRewarded;
   }
}
