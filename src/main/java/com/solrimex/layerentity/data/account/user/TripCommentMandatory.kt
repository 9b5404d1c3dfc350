/*
 * Pairs a title with a nullable flag, mapped from JSON by Moshi and passed between Android
 * components as a Parcelable.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripCommentMandatory(

      @Json(name = "title")
      var title: String?= "",
      @Json(name = "value")
      var value: Boolean? = false

)
    : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The value is written as a presence int followed by 1 or 0, so false becomes 1, 0 and
        // null becomes a single 0. The Parcel constructor reads the same sequence back.
        dest.writeInt(if (value == null) 0 else 1)
        value?.let { dest.writeInt(if (it) 1 else 0) }
    }

    private constructor(`in`: Parcel) : this(
        title = `in`.readString(),
        value = if (`in`.readInt() == 0) null else `in`.readInt() != 0
    )

    class Creator : Parcelable.Creator<TripCommentMandatory> {

        override fun createFromParcel(`in`: Parcel): TripCommentMandatory {
            return TripCommentMandatory(`in`)
        }
        override fun newArray(size: Int): Array<TripCommentMandatory?> {
            return arrayOfNulls(size)
        }

       }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripCommentMandatory> = Creator()
    }
}
