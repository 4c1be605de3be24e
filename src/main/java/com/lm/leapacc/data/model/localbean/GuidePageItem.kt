/*
 * Carries a title, a description and an integer resource id as a Parcelable, writing and reading
 * the three fields by hand in one fixed order.
 */
package com.lm.leapacc.data.model.localbean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class GuidePageItem(
    var title: String = "",
    var des: String = "",
    var imgRes: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the fields back in this same order, so changing one side without the
     * other misaligns them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(des)
        out.writeInt(imgRes)
    }

    companion object CREATOR : Parcelable.Creator<GuidePageItem> {

        /**
         * Both strings are asserted non-null, so a parcel holding a null string here throws.
         */
        override fun createFromParcel(parcel: Parcel): GuidePageItem {
            return GuidePageItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GuidePageItem?> {
            return arrayOfNulls(size)
        }
    }
}
