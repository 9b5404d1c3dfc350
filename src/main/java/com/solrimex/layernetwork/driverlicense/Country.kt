/*
 * Holds a country's code, name and optional links, mapped from JSON by the annotated keys and
 * passed between Android components as a Parcelable. The Parcel constructor must read the values
 * in exactly the order writeToParcel writes them: code, name, then a presence flag followed by the
 * links data only when that flag is 1.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country (
        @Json(name = "countryCode") val countryCode: String?,
        @Json(name = "countryName") val countryName: String?,
        @Json(name = "links") val links: Links?
 ) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // a leading 0 marks absent links
            if (parcel.readInt() == 0) null else Links.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        // Writing 0 with no payload matches the constructor's null check, so absent links come
        // back as null.
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            links.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

}
