/*
 * Holds an optional latitude and longitude. It can be read from JSON through Moshi and passed
 * between Android components as a Parcel. Each nullable double is written as an int flag, 0 for
 * null and 1 for present, and the double follows only when the flag is 1.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses PodLocationJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class PodLocation(
    @Json(name = "latitude") val latitude : Double?,
    @Json(name = "longitude") val longitude : Double?
) : Parcelable {
    class Creator : Parcelable.Creator<PodLocation> {
        /**
         * Kotlin evaluates these arguments left to right, so latitude is read before longitude,
         * matching the order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            PodLocation(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )

        override fun newArray(size: Int) = arrayOfNulls<PodLocation>(size)
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PodLocation> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * A field changed here must be changed in createFromParcel too, in the same order, or the
     * later reads fall out of step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (latitude == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
    }
}
