/*
 * Mutable session record: an id, a userId, and createdAt and expiredAt timestamps stored as longs.
 * id and userId stay non-null through the constructor and setters. Nothing checks that expiredAt
 * follows createdAt, and the class makes no expiry check against the current time.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class SessionToken {
   private long createdAt;
   private long expiredAt;
   private String id;
   private String userId;

   /**
    * The two long timestamps come first, createdAt before expiredAt; swapping them compiles
    * without error.
    */
   public SessionToken(long createdAt, long expiredAt, String id, String userId) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.createdAt = createdAt;
      this.expiredAt = expiredAt;
      this.id = id;
      this.userId = userId;
   }

   public final long getCreatedAt() {
      return this.createdAt;
   }

   public final long getExpiredAt() {
      return this.expiredAt;
   }

   public final String getId() {
      return this.id;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final void setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
   }

   public final void setExpiredAt(long expiredAt) {
      this.expiredAt = expiredAt;
   }

   public final void setId(String id) {
      Intrinsics.checkNotNullParameter(id, "<set-?>");
      this.id = id;
   }

   public final void setUserId(String userId) {
      Intrinsics.checkNotNullParameter(userId, "<set-?>");
      this.userId = userId;
   }
}
