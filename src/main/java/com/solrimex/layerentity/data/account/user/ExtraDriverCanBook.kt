/*
 * Holds a title and a Boolean value, mapped from JSON by Moshi and passed as a Parcel. The Parcel
 * holds the title followed by the value, written as a presence flag and then 0 or 1.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraDriverCanBook(
    @Json(name = "title")
    var title: String? = "",
    @Json(name = "value")
    var value: Boolean? = false
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<ExtraDriverCanBook> {
        override fun createFromParcel(parcel: Parcel): ExtraDriverCanBook {
            // A flag of 0 means the value was null and no second int follows; this read must
            // mirror writeToParcel.
            return ExtraDriverCanBook(
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ExtraDriverCanBook?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(title)
        value?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }
}
