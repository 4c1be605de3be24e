/*
 * Immutable response holder that pairs a numeric result code and a message with a UserSub record;
 * the constructor throws on a null message or user before any field is set.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidSubscriptionModel {
   private final int code;
   private final String message;
   private final UserSub user;

   public AndroidSubscriptionModel(int code, String message, UserSub user) {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(user, "user");
      this.code = code;
      this.message = message;
      this.user = user;
   }

   public final int getCode() {
      return this.code;
   }

   public final String getMessage() {
      return this.message;
   }

   public final UserSub getUser() {
      return this.user;
   }
}
