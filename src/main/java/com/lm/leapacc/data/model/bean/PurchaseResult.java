/*
 * Holds a purchase record: order and product ids, package name, token, state, time, quantity,
 * acknowledged and autoRenewing flags, plus an appName label. Only appName can change after
 * construction, through a null-checked setter. A second constructor lets callers leave appName
 * out. In that case the application's app_name string is looked up through the Utils application
 * context.
 */
package com.lm.leapacc.data.model.bean;

import com.blankj.utilcode.util.Utils;

import com.lm.leapacc.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResult {
   private final boolean acknowledged;
   private final boolean autoRenewing;
   private String appName;
   private final String orderId;
   private final String packageName;
   private final String productId;
   private final int purchaseState;
   private final long purchaseTime;
   private final String purchaseToken;
   private final int quantity;

   /**
    * All five String arguments are null-checked before any assignment; purchaseState, purchaseTime
    * and quantity are stored as given, with no range checks.
    */
   public PurchaseResult(boolean acknowledged, boolean autoRenewing, String orderId, String packageName, String productId, int purchaseState, long purchaseTime, String purchaseToken, int quantity, String appName) {
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(productId, "productId");
      Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
      Intrinsics.checkNotNullParameter(appName, "appName");
      this.acknowledged = acknowledged;
      this.autoRenewing = autoRenewing;
      this.orderId = orderId;
      this.packageName = packageName;
      this.productId = productId;
      this.purchaseState = purchaseState;
      this.purchaseTime = purchaseTime;
      this.purchaseToken = purchaseToken;
      this.quantity = quantity;
      this.appName = appName;
   }

   // When bit 512 of mask is set, the app name defaults to the application's label.
   public PurchaseResult(boolean acknowledged, boolean autoRenewing, String orderId, String packageName, String productId, int purchaseState, long purchaseTime, String purchaseToken, int quantity, String appName, int mask, DefaultConstructorMarker marker) {
      // Bit 512 is 1 shifted left by 9 and marks the tenth argument, appName; e.g. mask 512 with
      // appName null yields the app_name label, while mask 0 passes the null appName on and the
      // main constructor throws.
      this(acknowledged, autoRenewing, orderId, packageName, productId, purchaseState, purchaseTime, purchaseToken, quantity,
            (mask & 512) != 0 ? Utils.getApp().getString(R.string.app_name) : appName);
   }

   public final boolean getAcknowledged() {
      return this.acknowledged;
   }

   public final String getAppName() {
      return this.appName;
   }

   public final boolean getAutoRenewing() {
      return this.autoRenewing;
   }

   public final String getOrderId() {
      return this.orderId;
   }

   public final String getPackageName() {
      return this.packageName;
   }

   public final String getProductId() {
      return this.productId;
   }

   public final int getPurchaseState() {
      return this.purchaseState;
   }

   public final long getPurchaseTime() {
      return this.purchaseTime;
   }

   public final String getPurchaseToken() {
      return this.purchaseToken;
   }

   public final int getQuantity() {
      return this.quantity;
   }

   public final void setAppName(String appName) {
      Intrinsics.checkNotNullParameter(appName, "<set-?>");
      this.appName = appName;
   }
}
