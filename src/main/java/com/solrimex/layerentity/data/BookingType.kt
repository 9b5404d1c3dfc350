/*
 * Describes a booking type that is stored as a Room entity keyed by id, read from JSON where id
 * arrives as bookingTypeId, and passed through an Android Parcel. equals and hashCode use all four
 * fields and treat two nulls as equal. The parcel format writes deleted as a presence flag
 * followed by its value, and createFromParcel reads the fields back in exactly the write order.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["id"])
data class BookingType(
    @Json(name = "bookingTypeId") var id: Int = -1,
    @Json(name = "name") var name: String? = "",
    @Json(name = "shortName") var shortName: String? = "",
    @Json(name = "deleted") var deleted: Boolean? = false
) : Parcelable {

    override fun toString(): String {
        return "BookingType{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", deleted=" + deleted +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingType) return false
        val that = other
        if (id != that.id) return false
        if (if (name != null) name != that.name else that.name != null) return false
        if (if (shortName != null) shortName != that.shortName else that.shortName != null) return false
        return if (deleted != null) deleted == that.deleted else that.deleted == null
    }

    override fun hashCode(): Int {
        // Seeds the hash with 31 times id, then folds in each later field, with a null field
        // contributing 0.
        var result = 31 * id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + if (deleted != null) deleted.hashCode() else 0
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(shortName)
        // Copying the property into a local lets the null check smart-cast it to Boolean.
        val deleted = deleted
        // Example: deleted false writes 1 then 0, while null writes only 0, so no value int
        // follows.
        if (deleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (deleted) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingType> = object : Parcelable.Creator<BookingType> {
            override fun createFromParcel(source: Parcel): BookingType {
                // A flag of 0 yields null without reading another int; otherwise the next int
                // gives true when it is non-zero. Arguments are evaluated left to right, so the
                // reads stay in write order.
                return BookingType(source.readInt(), source.readString(), source.readString(),
                        if (source.readInt() == 0) null else source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<BookingType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
