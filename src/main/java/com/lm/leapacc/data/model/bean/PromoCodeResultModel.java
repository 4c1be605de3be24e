package com.lm.leapacc.data.model.bean;

import java.util.List;

import o5.f_2;

/**
 * Wraps a list of promo codes. The list must not be null and is stored as given.
 */
public final class PromoCodeResultModel {
   private final List<PromoCodeModel> codes;

   public PromoCodeResultModel(List<PromoCodeModel> codes) {
      f_2.e(codes, "codes");
      this.codes = codes;
   }

   public final List<PromoCodeModel> getCodes() {
      return this.codes;
   }
}
