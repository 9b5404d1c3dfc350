/*
 * Models the result of an image upload: a driver id plus optional image details, parsed by a
 * generated Moshi adapter and sent between Android components as a Parcelable. The nested Images
 * is written inline after a presence flag, so reading and writing must keep the same order.
 */
package com.solrimex.layernetwork.pod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutOfPodResponse(

    @Json(name = "driverId")
    val driverId: String,
    @Json(name = "images")
    val images: Images?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let {
            // A flag of 0 means images was null and nothing follows; any other value means the
            // Images fields follow directly in the parcel.
            if (it == 0) null else Images.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverId)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutOfPodResponse> {
        override fun createFromParcel(parcel: Parcel): OutOfPodResponse {
            return OutOfPodResponse(parcel)
        }

        override fun newArray(size: Int): Array<OutOfPodResponse?> {
            return arrayOfNulls(size)
        }
    }
}
