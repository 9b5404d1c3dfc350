/*
 * Holds a suggested damage-cover plan, with its description, excess type, plan id and two access
 * descriptions, all nullable, for reading from JSON and for passing through a Parcel.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedDamageCover(
    @Json(name = "description")
    val description: String?,
    @Json(name = "excessType")
    val excessType: String?,
    @Json(name = "planId")
    val planId: Int?,
    @Json(name = "premiumAccessDesc")
    val premiumAccessDesc: String?,
    @Json(name = "standardAccessDesc")
    val standardAccessDesc: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // planId is written as a presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Fields must be written in exactly the order the Parcel constructor reads them, including the
     * extra flag Int that comes before planId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(excessType)
        // A null planId writes only the flag 0. Otherwise the flag 1 is followed by the value, so
        // 42 becomes 1, 42, which reads back as 42.
        if (planId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(planId)
        }
        parcel.writeString(premiumAccessDesc)
        parcel.writeString(standardAccessDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedDamageCover> {
        override fun createFromParcel(parcel: Parcel): SuggestedDamageCover {
            return SuggestedDamageCover(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedDamageCover?> {
            return arrayOfNulls(size)
        }
    }
}
