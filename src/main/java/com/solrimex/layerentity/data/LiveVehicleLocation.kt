/*
 * Holds a vehicle's latitude, longitude and last-update text, all nullable and with no defaults,
 * and carries them through JSON and Android Parcels.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveVehicleLocation(
    @Json(name = "lat")
    val lat: Double?,
    @Json(name = "lon")
    val lon: Double?,
    @Json(name = "lastUpdated")
    val lastUpdated: String?
) : Parcelable {

    /**
     * Each nullable Double is written as an int flag, 0 for null, or 1 followed by the value. For
     * example, a null lat and a lon of 2.5 write 0, 1, 2.5, and then the lastUpdated string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        parcel.writeString(lastUpdated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveVehicleLocation> {
        /**
         * Reads each flag before deciding whether a Double follows, so this order must match
         * writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): LiveVehicleLocation {
            return LiveVehicleLocation(
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LiveVehicleLocation?> {
            return arrayOfNulls(size)
        }
    }

}
