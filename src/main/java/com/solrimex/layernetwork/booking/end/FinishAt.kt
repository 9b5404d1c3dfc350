/*
 * Holds a finish time as a date string, a timezone string and an integer timezone type, each of
 * them optional. Moshi reads the JSON key timezone_type into timezoneType. The Parcel layout is
 * date, timezone, a 0/1 flag, then the int only when the flag is 1. EndBookingResponse relies on
 * this layout when it nests a FinishAt.
 */
package com.solrimex.layernetwork.booking.end

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinishAt(
    @Json(name = "date")
    val date: String?,
    @Json(name = "timezone")
    val timezone: String?,
    @Json(name = "timezone_type")
    val timezoneType: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(timezone)
        // A leading 0/1 marks whether timezoneType follows.
        if (timezoneType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timezoneType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinishAt> {
        override fun createFromParcel(parcel: Parcel): FinishAt {
            // The flag is read before the value: a parcel holding date, timezone, 1, 3 yields
            // timezoneType 3, while date, timezone, 0 yields null and reads nothing further.
            return FinishAt(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FinishAt?> {
            return arrayOfNulls(size)
        }
    }
}
