/*
 * Holds an optional day and hour price adjustment, each defaulting to 0f, which Moshi maps from
 * the JSON keys "day" and "hour" and which Android can pass through a Parcel. writeToParcel and
 * Creator.createFromParcel must agree on one layout. For each field in declared order there is an
 * int flag, 0 for null or 1 for present, followed by the float only when present.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceAdjustment(
    @Json(name = "day") val day: Float? = 0f,
    @Json(name = "hour") val hour: Float? = 0f,
) : Parcelable {
    /**
     * Two instances match only when both day and hour are equal, and both being null counts as
     * equal; hashCode below uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PriceAdjustment

        if (day != other.day) return false
        if (hour != other.hour) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0; each field uses Float's own hash, consistent with equals.
        return 31 * day.hashCode() + hour.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            parcel.apply {
                // A null field writes a lone 0 flag so the reader skips the float; e.g. day = null
                // and hour = 2.5f writes 0, 1, 2.5f.
                if (day == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeFloat(day)
                }
            }
            parcel.apply {
                if (hour == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeFloat(hour)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<PriceAdjustment> {
        override fun createFromParcel(parcel: Parcel): PriceAdjustment {
            // Arguments are evaluated left to right, so the first flag/float pair becomes day and
            // the second becomes hour, matching writeToParcel.
            return PriceAdjustment(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<PriceAdjustment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceAdjustment> = Creator()
    }
}
