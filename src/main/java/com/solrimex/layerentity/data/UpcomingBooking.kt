/*
 * Holds one upcoming booking as a data class that Moshi can serialise, that Room stores as an
 * entity keyed by id, and that can be passed as an Android Parcelable. The defaults are an id of
 * -1 and empty strings, and the JSON adapter starts from them for keys that are absent. The parcel
 * constructor and writeToParcel form a matched pair that moves the same six values.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["id"])
data class UpcomingBooking(
        @Json(name = "id")
        var id: Int = -1,
        @Json(name = "startTime")
        var startTime: String? = "",
        @Json(name = "endTime")
        var endTime: String? = "",
        @Json(name = "vehicleName")
        var vehicleName: String? = "",
        @Json(name = "podName")
        var podName: String? = "",
        @Json(name = "podTimeZone")
        var podTimeZone: String? = ""
): Parcelable {
        /**
         * Parcels carry no field names, so this read order (id first, then the five strings) must
         * match writeToParcel exactly. Reordering either side would hand strings to the wrong
         * properties.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(startTime)
                parcel.writeString(endTime)
                parcel.writeString(vehicleName)
                parcel.writeString(podName)
                parcel.writeString(podTimeZone)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<UpcomingBooking> {
                override fun createFromParcel(parcel: Parcel): UpcomingBooking {
                        return UpcomingBooking(parcel)
                }

                override fun newArray(size: Int): Array<UpcomingBooking?> {
                        return arrayOfNulls(size)
                }
        }
}
