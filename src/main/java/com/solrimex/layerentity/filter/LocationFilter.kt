/*
 * Holds an optional name and optional coordinates used as a request filter, renders the
 * coordinates as a comma-joined pair, and can be passed through an Android Parcel. Each nullable
 * coordinate is written as a presence flag followed by its value, and the creator reads the fields
 * back in the same order: name, latitude, longitude.
 */
package com.solrimex.layerentity.filter

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.filter.StringConstant.COMMA

/**
 * A filter to request locations from Api
 */
class LocationFilter(
    var name: String?, val lat: Double? = null, val lng: Double? = null
) : IFilter, Parcelable {

    /**
     * Produces "lat,lng", e.g. "-33.8782225,151.2061485"; a null coordinate prints as the text
     * null, so a filter without coordinates gives "null,null".
     */
    override fun toString(): String {
        return "$lat$COMMA$lng"
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        // A 0 flag marks a missing value so the reader does not consume a double; 1 means a double
        // follows.
        if (lat == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(lat)
        }
        if (lng == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(lng)
        }
    }

    companion object {
        private const val GOGET_HEAD_OFFICE_LAT = -33.8782225
        private const val GOGET_HEAD_OFFICE_LNG = 151.2061485

        @JvmField
        val CREATOR: Parcelable.Creator<LocationFilter> =
            object : Parcelable.Creator<LocationFilter> {
                // Reads must mirror the order in writeToParcel; each flag is read before deciding
                // whether a double follows.
                override fun createFromParcel(parcel: Parcel) =
                    LocationFilter(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                    )

                override fun newArray(size: Int): Array<LocationFilter?> {
                    return arrayOfNulls(size)
                }
            }


        /**
         * A default location for searching, set to the head office coordinates.
         */
        val DEFAULT_LOCATION_FILTER =
            LocationFilter("", GOGET_HEAD_OFFICE_LAT, GOGET_HEAD_OFFICE_LNG)
    }
}
