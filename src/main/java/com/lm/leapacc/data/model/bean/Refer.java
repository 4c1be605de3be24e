/*
 * Mutable referral summary: a referredCount, earnedDays, daysPerRefer and a referPath string, with
 * only referPath null-checked. Nothing here derives earnedDays from referredCount times
 * daysPerRefer, and each value is set independently through its own setter.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class Refer {
   private double daysPerRefer;
   private double earnedDays;
   private String referPath;
   private int referredCount;

   /**
    * Arguments come as referredCount, earnedDays, daysPerRefer, referPath; the two doubles sit
    * next to each other, so swapping them compiles without error.
    */
   public Refer(int referredCount, double earnedDays, double daysPerRefer, String referPath) {
      Intrinsics.checkNotNullParameter(referPath, "referPath");
      this.referredCount = referredCount;
      this.earnedDays = earnedDays;
      this.daysPerRefer = daysPerRefer;
      this.referPath = referPath;
   }

   public final double getDaysPerRefer() {
      return this.daysPerRefer;
   }

   public final double getEarnedDays() {
      return this.earnedDays;
   }

   public final String getReferPath() {
      return this.referPath;
   }

   public final int getReferredCount() {
      return this.referredCount;
   }

   public final void setDaysPerRefer(double daysPerRefer) {
      this.daysPerRefer = daysPerRefer;
   }

   public final void setEarnedDays(double earnedDays) {
      this.earnedDays = earnedDays;
   }

   public final void setReferPath(String referPath) {
      Intrinsics.checkNotNullParameter(referPath, "<set-?>");
      this.referPath = referPath;
   }

   public final void setReferredCount(int referredCount) {
      this.referredCount = referredCount;
   }
}
