/*
 * Holds the country and state where a driver licence was issued, mapped from the JSON keys
 * countryOfIssue and stateOfIssue and passed between Android components as a Parcelable.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverLicence (
      @Json(name = "countryOfIssue") val countryOfIssue: String?,
      @Json(name = "stateOfIssue") val StateOfIssue: String?)
    : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * The write order must match the constructor's read order, country first and then state;
     * swapping one side would exchange the two values after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryOfIssue)
        parcel.writeString(StateOfIssue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverLicence> {
        override fun createFromParcel(parcel: Parcel): DriverLicence {
            return DriverLicence(parcel)
        }

        override fun newArray(size: Int): Array<DriverLicence?> {
            return arrayOfNulls(size)
        }
    }
}
