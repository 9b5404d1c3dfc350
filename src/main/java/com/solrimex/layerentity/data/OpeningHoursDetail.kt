/*
 * Models one opening-hours entry, which Moshi fills from JSON and Android passes between
 * components as a Parcelable. Parceling writes the name, then a presence flag and 0 or 1 value for
 * isOpen, then the two times. The parcel constructor reads them back in that same order. equals
 * and hashCode are written out by hand over the same four fields.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Opening hours entry with a name, an open flag and open/close times.
 */

@JsonClass(generateAdapter = true)
data class OpeningHoursDetail(
    @Json(name = "name") val name:String? = "",
    @Json(name = "isOpen") val isOpen: Boolean? = false,
    @Json(name = "openTime") val openTime: String? = "",
    @Json(name = "closeTime") val closeTime: String? = ""
): Parcelable {

    /**
     * Naming the companion CREATOR produces the static field name that the Parcelable machinery
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<OpeningHoursDetail> {
        override fun createFromParcel(parcel: Parcel): OpeningHoursDetail =
            OpeningHoursDetail(parcel)

        override fun newArray(size: Int): Array<OpeningHoursDetail?> = arrayOfNulls(size)
    }

    /**
     * isOpen true arrives as 1 then 1, false as 1 then 0, and null as a single 0. Any nonzero
     * second int is read as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out_parcel: Parcel, flags: Int) {
        out_parcel.writeString(name)
        // presence flag, then the value
        when(isOpen) {
            null -> out_parcel.writeInt(0)
            else -> {
                out_parcel.writeInt(1)
                out_parcel.writeInt(if (isOpen) 1 else 0)
            }
        }
        out_parcel.writeString(openTime)
        out_parcel.writeString(closeTime)
    }

    override fun describeContents(): Int = 0

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // null and false both contribute 0 here, while equals still tells them apart. This is
        // allowed, because only equal objects are required to share a hash.
        result = 31 * result + if (isOpen == true) 1 else 0
        result = 31 * result + (openTime?.hashCode() ?: 0)
        result = 31 * result + (closeTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass, rather than using an is check, requires the other object to be of
        // exactly the same class.
        if (other == null || javaClass != other.javaClass) return false

        other as OpeningHoursDetail

        if (isOpen != other.isOpen) return false
        if (name != other.name) return false
        if (openTime != other.openTime) return false
        if (closeTime != other.closeTime) return false

        return true
    }


    override fun toString(): String {
        return "OpeningHoursDetail{" +
                "name='" + name + '\'' +
                ", isOpen=" + isOpen +
                ", openTime='" + openTime + '\'' +
                ", closeTime='" + closeTime + '\'' +
                '}';
    }
}
