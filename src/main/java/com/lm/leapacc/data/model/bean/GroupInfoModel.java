package com.lm.leapacc.data.model.bean;

import o5.f_2;

/**
 * Pairs a group id with an email address. Both stay non-null through the constructor and both
 * setters.
 */
public final class GroupInfoModel {
   private String email;
   private String groupId;

   public GroupInfoModel(String groupId, String email) {
      f_2.e(groupId, "groupId");
      f_2.e(email, "email");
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
      f_2.e(email, "<set-?>");
      this.email = email;
   }

   public final void setGroupId(String groupId) {
      f_2.e(groupId, "<set-?>");
      this.groupId = groupId;
   }
}
