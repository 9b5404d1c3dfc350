/*
 * Holds a time, title and description, all nullable strings, and carries them through Moshi JSON
 * and Android Parcels.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this annotation with LastTagOffJsonAdapter, which it finds by name.
 */
@JsonClass(generateAdapter = true)
data class LastTagOff(
    @Json(name = "time") val time: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?
) : Parcelable {

    /**
     * The write order must match the three reads in createFromParcel, or the fields land in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastTagOff> {
        override fun createFromParcel(parcel: Parcel): LastTagOff {
            return LastTagOff(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LastTagOff?> {
            return arrayOfNulls(size)
        }
    }
}
