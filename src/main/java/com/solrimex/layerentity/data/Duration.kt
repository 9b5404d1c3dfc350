/*
 * Holds a time span as three optional numbers that Moshi can read from JSON and that can be passed
 * between Android components as a Parcelable. Each field goes into the parcel as a presence flag,
 * followed by its value only when the field is non-null. createFromParcel must read flags and
 * values in exactly the same order and types.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Duration(
    @Json(name = "days") val days: Int?,
    @Json(name = "hours") val hours: Float?,
    @Json(name = "totalSeconds") val totalSeconds: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // For example, Duration(2, null, 90) writes the ints 1, 2, 0, 1, 90.
            if (days == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(days)
            }
            if (hours == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(hours)
            }
            if (totalSeconds == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(totalSeconds)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Duration> {
        override fun createFromParcel(parcel: Parcel): Duration {
            return Duration(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Duration?> {
            return arrayOfNulls(size)
        }
    }

}
