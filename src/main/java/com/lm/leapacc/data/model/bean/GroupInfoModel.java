/*
 * Mutable pair of a group id and an email address; the constructor and both setters reject null,
 * so neither field is ever null.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInfoModel {
   private String email;
   private String groupId;

   /**
    * Arguments come as groupId then email, the reverse of the field order above; both are Strings,
    * so swapping them compiles without error.
    */
   public GroupInfoModel(String groupId, String email) {
      Intrinsics.checkNotNullParameter(groupId, "groupId");
      Intrinsics.checkNotNullParameter(email, "email");
      this.groupId = groupId;
      this.email = email;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getGroupId() {
      return this.groupId;
   }

   public final void setEmail(String email) {
      Intrinsics.checkNotNullParameter(email, "<set-?>");
      this.email = email;
   }

   public final void setGroupId(String groupId) {
      Intrinsics.checkNotNullParameter(groupId, "<set-?>");
      this.groupId = groupId;
   }
}
