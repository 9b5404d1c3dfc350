/*
 * Holds four optional display strings (description, subtitle, title and warning) that Moshi reads
 * from JSON. It is also passed between Android components as a Parcelable, with writeToParcel and
 * CREATOR keeping one shared field order.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Heading(
    @Json(name = "description")
    val description: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "warning")
    val warning: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so no presence marker is needed. The order of these four
        // writes must match the four readString calls in createFromParcel.
        dest.writeString(description)
        dest.writeString(subtitle)
        dest.writeString(title)
        dest.writeString(warning)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Heading> = object : Parcelable.Creator<Heading> {
            override fun createFromParcel(parcel: Parcel): Heading {
                return Heading(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Heading?> {
                return arrayOfNulls(size)
            }
        }
    }
}
