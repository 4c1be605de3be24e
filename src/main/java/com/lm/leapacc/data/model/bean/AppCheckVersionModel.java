/*
 * Holds a version-check result: content and contentCn texts, a download location, a file name, a
 * force flag and a version code and name. Two derived getters turn the raw fields into a usable
 * APK file name and a download URL. They fall back to the version name and to the AppSettings base
 * URL respectively. Only versionName is null-checked, so every other reference field may be null.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;


import app.user.session.AppSettings;

public final class AppCheckVersionModel {
   private final String content;
   /**
    * contentCn is the only field that can change after construction, through setContentCn.
    */
   private String contentCn;
   private final String downloadUrl;
   private final String fileName;
   private final boolean force;
   private final int versionCode;
   private final String versionName;

   public AppCheckVersionModel(String content, String contentCn, String downloadUrl, String fileName, boolean force, int versionCode, String versionName) {
      Intrinsics.checkNotNullParameter(versionName, "versionName");
      this.content = content;
      this.contentCn = contentCn;
      this.downloadUrl = downloadUrl;
      this.fileName = fileName;
      this.force = force;
      this.versionCode = versionCode;
      this.versionName = versionName;
   }

   public final String getContent() {
      return this.content;
   }

   public final String getContentCn() {
      return this.contentCn;
   }

   public final String getDownloadUrl() {
      return this.downloadUrl;
   }

   public final String getFileName() {
      return this.fileName;
   }

   public final boolean getForce() {
      return this.force;
   }

   /**
    * A null or empty fileName falls back to versionName plus ".apk", e.g. versionName 2.1.0 gives
    * 2.1.0.apk; versionName is never null because the constructor checks it.
    */
   public final String getRealApkName() {
      boolean empty;
      if (this.fileName != null) {
         empty = this.fileName.length() == 0;
      } else {
         empty = true;
      }

      String apkName;
      if (empty) {
         apkName = this.versionName + ".apk";
      } else {
         apkName = this.fileName;
      }

      return apkName;
   }

   // Relative download paths are resolved against the configured base URL.
   public final String getRealDownloadUrl() {
      boolean empty;
      if (this.downloadUrl == null) {
         empty = true;
      } else {
         empty = this.downloadUrl.length() == 0;
      }

      // Only a non-empty value starting with "http" is returned as is; otherwise the base URL is
      // prefixed, e.g. files/app.apk becomes the base URL followed by files/app.apk.
      if (!empty && this.downloadUrl.startsWith("http")) {
         return this.downloadUrl;
      } else {
         return AppSettings.INSTANCE.getDownloadUrl() + this.downloadUrl;
      }
   }

   public final int getVersionCode() {
      return this.versionCode;
   }

   public final String getVersionName() {
      return this.versionName;
   }

   public final void setContentCn(String contentCn) {
      this.contentCn = contentCn;
   }
}
