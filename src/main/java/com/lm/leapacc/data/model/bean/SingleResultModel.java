/*
 * Code-and-message result that can be placed in an Intent or Bundle as a Parcelable. writeToParcel
 * writes the int code and then the message string. CREATOR reads them back in that same order, so
 * both sides must change together.
 */
package com.lm.leapacc.data.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SingleResultModel implements Parcelable {
   public static final Parcelable.Creator<SingleResultModel> CREATOR = new Parcelable.Creator<SingleResultModel>() {
      @Override
      public SingleResultModel createFromParcel(Parcel parcel) {
         // Reads in the order writeToParcel writes: the int first, then the string, and both go
         // straight into the public constructor.
         return new SingleResultModel(parcel.readInt(), parcel.readString());
      }

      @Override
      public SingleResultModel[] newArray(int size) {
         // Used by the framework when unparceling arrays; it returns an array of nulls of the
         // requested size.
         return new SingleResultModel[size];
      }
   };
   private int code;
   private String message;

   public SingleResultModel(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.code = code;
      this.message = message;
   }

   @Override
   public int describeContents() {
      // Returning 0 declares that no special objects such as file descriptors are written into the
      // parcel.
      return 0;
   }

   public final int getCode() {
      return this.code;
   }

   public final String getMessage() {
      return this.message;
   }

   public final void setCode(int code) {
      this.code = code;
   }

   public final void setMessage(String message) {
      Intrinsics.checkNotNullParameter(message, "<set-?>");
      this.message = message;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeInt(this.code);
      out.writeString(this.message);
   }
}
