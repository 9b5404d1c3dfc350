/*
 * Holds one receipt image as a nullable base64 string, with Moshi generating its JSON adapter. It
 * parcels by writing and reading that single string, so a null value survives the round trip.
 */
package com.solrimex.layernetwork.user.account.fuel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelReimbursementReceipt(
    @Json(name = "base64")
    val base64: String?
): Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(base64)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<FuelReimbursementReceipt> {
        override fun createFromParcel(parcel: Parcel): FuelReimbursementReceipt {
            return FuelReimbursementReceipt(parcel)
        }

        override fun newArray(size: Int): Array<FuelReimbursementReceipt?> {
            return arrayOfNulls(size)
        }
    }

}
