/*
 * Holds seven optional rate values that are read from and written to JSON through Moshi and passed
 * between Android components as a Parcelable. In the parcel, each field is stored as an int flag,
 * 0 for null and 1 for present, followed by the double only when the flag is 1. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, or the values
 * land in the wrong properties.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rates(
    @Json(name = "hourlyRate") val hourlyRate: Double?,
    @Json(name = "dailyRate") val dailyRate: Double?,
    @Json(name = "kmRate") val kmRate: Double?,
    @Json(name = "damageDailyRate") val damageDailyRate: Double?,
    @Json(name = "damageHourlyRate") val damageHourlyRate: Double?,
    @Json(name = "locationHourlyRate") val locationHourlyRate: Double?,
    @Json(name = "locationDailyRate") val locationDailyRate: Double?
) : Parcelable {
    /**
     * Reads the seven fields in declaration order; for each one, a flag of 0 yields null and skips
     * the double, so a null field takes four bytes of flag and no value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * Writes the fields in the same order the Parcel constructor reads them; moving or adding a
     * field means changing both places the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hourlyRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(hourlyRate)
        }
        if (dailyRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(dailyRate)
        }
        if (kmRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(kmRate)
        }
        if (damageDailyRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(damageDailyRate)
        }
        if (damageHourlyRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(damageHourlyRate)
        }
        if (locationHourlyRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(locationHourlyRate)
        }
        if (locationDailyRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(locationDailyRate)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR becomes a static CREATOR field on Rates, which is where Parcelable
     * lookup expects it.
     */
    companion object CREATOR : Parcelable.Creator<Rates> {
        override fun createFromParcel(parcel: Parcel): Rates {
            return Rates(parcel)
        }

        /**
         * The slots start as null; the caller fills them.
         */
        override fun newArray(size: Int): Array<Rates?> {
            return arrayOfNulls(size)
        }
    }
}
