/*
 * Immutable wrapper around a non-null list of PromoCodeModel entries; the list is kept by
 * reference, not copied.
 */
package com.lm.leapacc.data.model.bean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeResultModel {
   private final List<PromoCodeModel> codes;

   public PromoCodeResultModel(List<PromoCodeModel> codes) {
      Intrinsics.checkNotNullParameter(codes, "codes");
      this.codes = codes;
   }

   public final List<PromoCodeModel> getCodes() {
      return this.codes;
   }
}
