/*
 * Describes one saved place by id, name, address text, coordinates and a default flag, with Moshi
 * keys and a Parcelable written by hand. The declared defaults (empty strings, -1.0 coordinates,
 * false) apply only when the Kotlin constructor omits an argument. createFromParcel passes every
 * argument, so a null written to a parcel comes back as null.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address (

    @Json(name = "placeId")
    var placeId: String? = "",

    @Json(name = "placeName")
    var placeName: String? = "",

    @Json(name = "address")
    var address: String? = "",

    @Json(name = "latitude")
    var latitude: Double? = -1.0,

    @Json(name = "longitude")
    var longitude: Double? = -1.0,

    @Json(name = "isDefault")
    var isDefault: Boolean? = false

) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(source: Parcel): Address = Address(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readInt() != 0
        )
        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(placeName)
        dest.writeString(address)
        if (latitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        }
        if (longitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        }
        if (isDefault == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // isDefault is stored as flag 1 followed by 1 or 0, so true becomes 1,1 and false
            // becomes 1,0; the reader treats any nonzero second int as true.
            dest.writeInt(if (isDefault!!) 1 else 0)
        }
    }
}
