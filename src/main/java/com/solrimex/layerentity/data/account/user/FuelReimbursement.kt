/*
 * Holds three optional strings describing fuel reimbursement, read from JSON through its Moshi
 * adapter and passed between Android components as a Parcelable. A parcel carries no field names,
 * so writeToParcel and createFromParcel must keep the same order: title, description, fuel_email.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelReimbursement(
    @Json( name = "title") var title:String? = "",
    @Json(name = "description") var description:String? = "",
    @Json(name = "fuel_email") var fuel_email:String? = "",
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(fuel_email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelReimbursement> {
        override fun createFromParcel(parcel: Parcel): FuelReimbursement {
            // Reads the strings in the same order writeToParcel wrote them; a null written by
            // writeString comes back as null, so unset fields survive the round trip.
            return FuelReimbursement(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FuelReimbursement?> {
            return arrayOfNulls(size)
        }
    }
}
