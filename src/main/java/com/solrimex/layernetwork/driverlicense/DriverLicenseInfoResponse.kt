/*
 * Wraps the licence holder returned by the holder-info endpoint and makes it parcelable.
 * writeToParcel writes 0 for a missing holder, or 1 followed by the holder's own parcel data.
 * createFromParcel reads that flag and either returns a null holder or hands the rest of the
 * parcel to DriverLicenceHolder.CREATOR.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverLicenseInfoResponse(
    @Json(name = "driverLicenceHolder")
    val driverLicenceHolder: DriverLicenceHolder?
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (driverLicenceHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            driverLicenceHolder.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverLicenseInfoResponse> = object : Parcelable.Creator<DriverLicenseInfoResponse> {
            override fun createFromParcel(parcel: Parcel): DriverLicenseInfoResponse {
                return DriverLicenseInfoResponse(
                    if (parcel.readInt() == 0) null else DriverLicenceHolder.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<DriverLicenseInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
