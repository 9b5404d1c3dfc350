/*
 * Holds a pod's id, name and type, which can be read from JSON and passed through an Android
 * Parcel. equals and hashCode use all three fields, while toString shows only id and name.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingPod(
    @Json(name = "id") var id: Long = 0,
    @Json(name = "name") var name: String? = "",
    @Json(name = "type") var type: String? = "") : Parcelable {

    override fun toString(): String {
        return "BookingPod{id=$id, name=$name}"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BookingPod) return false
        val bookingPod = o
        if (id != bookingPod.id) return false
        if (if (name != null) name != bookingPod.name else bookingPod.name != null) return false
        return if (type != null) type == bookingPod.type else bookingPod.type == null
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into an Int by xoring its halves. For example, id 0x100000002 gives
        // 0x100000003, which truncates to 3.
        var result = (id xor (id ushr 32)).toInt()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + if (type != null) type.hashCode() else 0
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of long, string, string must match the read order in createFromParcel, or
     * the fields shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingPod> = object : Parcelable.Creator<BookingPod> {
            override fun createFromParcel(source: Parcel): BookingPod {
                // Reads in the same order that writeToParcel wrote, since arguments are evaluated
                // left to right.
                return BookingPod(source.readLong(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<BookingPod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
