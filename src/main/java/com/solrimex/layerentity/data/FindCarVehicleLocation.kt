/*
 * Carries an optional latitude and longitude pair that can be read from JSON and passed between
 * Android components as a Parcelable. Equality and hashing use both coordinates. Each coordinate
 * is parcelled behind its own presence flag, so nulls survive the round trip.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindCarVehicleLocation(
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FindCarVehicleLocation) return false

        return latitude == other.latitude && longitude == other.longitude
    }

    override fun hashCode(): Int {
        // hashCode on a nullable Double gives 0 for null, so a missing coordinate does not throw.
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "FindCarVehicleLocation(latitude=$latitude, longitude=$longitude)"
    }

    /**
     * Each coordinate takes an int flag plus a double when present. A location with latitude 1.5
     * and no longitude writes 1, 1.5, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Latitude (Double?), preceded by a presence flag
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }

            // Longitude (Double?), preceded by a presence flag
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
        }
    }

    class Creator : Parcelable.Creator<FindCarVehicleLocation> {
        override fun createFromParcel(source: Parcel): FindCarVehicleLocation {
            // Arguments evaluate left to right, matching the write order of flag, latitude, flag,
            // longitude.
            return FindCarVehicleLocation(
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<FindCarVehicleLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindCarVehicleLocation> = Creator()
    }

}
