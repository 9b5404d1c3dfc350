/*
 * Pairs an optional current driver licence with an optional update request for JSON mapping and
 * Parcel transport. Each nested value is written as a 0/1 presence marker followed, when the
 * marker is 1, by that object's own parcel data. The constructor reads the markers and payloads
 * back in the same sequence.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverLicenceHolder (
        @Json(name = "driverLicence") val driverLicence: DriverLicence?,
        @Json(name = "driverLicenceUpdateRequest") val driverLicenceUpdateRequest: DriverLicenceUpdateRequest?
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
            // each value is preceded by a 0/1 presence marker
            if (parcel.readInt() == 0) null else DriverLicence.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) DriverLicenceUpdateRequest.CREATOR.createFromParcel(parcel) else null) {
    }

    /**
     * The licence block must come before the update request block to match the constructor. For
     * example, a holder with only an update request writes 0, then 1, then the request's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (driverLicence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driverLicence.writeToParcel(parcel, flags)
        }
        if (driverLicenceUpdateRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driverLicenceUpdateRequest.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverLicenceHolder> {
        override fun createFromParcel(parcel: Parcel): DriverLicenceHolder {
            return DriverLicenceHolder(parcel)
        }

        override fun newArray(size: Int): Array<DriverLicenceHolder?> {
            return arrayOfNulls(size)
        }
    }
}
