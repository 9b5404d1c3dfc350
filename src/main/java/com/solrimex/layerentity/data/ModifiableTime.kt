/*
 * Holds an optional time range as two Date fields, which Moshi maps to the keys from and to and
 * which Android parcels carry in that same order. Its hand-written equals, hashCode, toString and
 * clone replace the versions a data class would generate.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ModifiableTime(
    @Json(name = "from")
    var from: Date? = null,
    @Json(name = "to")
    var to: Date? = null
) : Parcelable, Cloneable {
    /**
     * An open or empty range prints as an empty string rather than showing null.
     */
    override fun toString(): String =
            if (this.from != null && this.to != null)
                "{from: ${this.from.toString()}, to: ${this.to?.toString()}}"
            else ""

    override fun hashCode(): Int {
        var hash = from?.hashCode() ?: 0
        hash = 31 * hash + (to?.hashCode() ?: 0)
        return hash
    }

    /**
     * Equal only when from and to both match, with null matching only null; for example, (null, d)
     * equals (null, d) but not (d, d).
     */
    override fun equals(other: Any?): Boolean = this ===
            other || (other != null
            && this.javaClass == other.javaClass
            && (other as ModifiableTime).let {
                    if (this.from != null) {
                        this.from == it.from && this.to == it.to
                    } else if (it.from == null) {
                        if (this.to != null) {
                            this.to == it.to
                        } else {
                            it.to == null
                        }
                    } else false
        })

    /**
     * super.clone copies only the references, so each Date is cloned again, and changes to the
     * copy's dates leave the original's alone.
     */
    public override fun clone(): Any {
        try {
            (super.clone() as ModifiableTime).run {
                this.from = if (from != null) from!!.clone() as Date? else null
                this.to = if (to != null) to!!.clone() as Date? else null
                return this
            }
        } catch (ex: CloneNotSupportedException) {}
        return this
    }

    class Creator : Parcelable.Creator<ModifiableTime> {
        override fun createFromParcel(parcel: Parcel): ModifiableTime =
                ModifiableTime(
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date?
                )
        override fun newArray(size: Int): Array<ModifiableTime?> = arrayOfNulls(size)
    }

     override fun describeContents(): Int = 0
     /**
      * Writes from before to, and createFromParcel reads in that same order, so the two must
      * change together.
      */
     override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeSerializable(this.from)
          dest.writeSerializable(this.to)
     }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ModifiableTime> = Creator()
    }
}
