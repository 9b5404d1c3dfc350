/*
 * Holds whether surcharges are enabled and their rates, read from JSON by the adapter @JsonClass
 * asks Moshi to generate and carried in a Parcel. Each nullable field is written after an int
 * flag, 0 for null and 1 for present. The private Parcel constructor reads them back in the same
 * order, so the two must change together.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * [Surcharge] settings with their rates.
 */
@JsonClass(generateAdapter = true)
data class Surcharge(
    val isEnabled: Boolean? = false,
    val rates: List<SurchargeRate>? = null
) : Parcelable {

    /**
     * isEnabled comes as a second int where nonzero means true. rates comes as a count followed by
     * that many SurchargeRate entries, each read by its CREATOR, which must consume exactly what
     * SurchargeRate.writeToParcel wrote.
     */
    private constructor(parcelIn: Parcel) : this(
        isEnabled = if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
        rates = if (parcelIn.readInt() == 0) null else kotlin.run {
            val size = parcelIn.readInt()
            MutableList(size) {
                SurchargeRate.CREATOR.createFromParcel(parcelIn)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (isEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEnabled) 1 else 0)
            }
            if (rates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rates.size)
                rates.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Surcharge> {
            override fun newArray(size: Int): Array<Surcharge?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Surcharge {
                return Surcharge(source)
            }
        }
    }
}
