/*
 * Holds a driver entry parsed from JSON (under the formattedName and publicId keys) and passes it
 * between Android components as a Parcelable. The private Parcel constructor reads the fields in
 * the same order that writeToParcel writes them: two strings, then two ints that encode the
 * booleans.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ADriver (
    @Json(name = "formattedName")
    var driverName: String? = "",
    @Json(name = "publicId")
    var public_id: String? = "",
    var isAccountOwner: Boolean = false,
    var isSelected: Boolean = true

): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ADriver> {
            override fun createFromParcel(parcel: Parcel) = ADriver(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ADriver>(size)
        }
    }
    /**
     * Each boolean comes back from an int, and any nonzero value means true, so the 1 or 0 written
     * below round-trips. Reordering these reads without reordering writeToParcel would silently
     * swap fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) false else true,
        if (parcel.readInt() == 0) false else true
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverName)
        parcel.writeString(public_id)
        parcel.writeInt(if (isAccountOwner) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
