/*
 * Moshi-mapped wrapper that holds one nullable Surcharge under the JSON key "surcharges" and is
 * Parcelable so it can pass between Android components. The parcel holds only that nested value,
 * which is written and read back through this class's class loader.
 */
package com.solrimex.layernetwork.surcharge

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.data.Surcharge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurchargeResponse(
    @Json(name = "surcharges") var surcharges: Surcharge? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SurchargeResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null surcharges is written as a null marker and comes back as null.
        parcel.writeParcelable(surcharges, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurchargeResponse> {
        override fun createFromParcel(parcel: Parcel): SurchargeResponse {
            return SurchargeResponse(parcel)
        }

        override fun newArray(size: Int): Array<SurchargeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
