/*
 * Holds the image ids and the reference id of an image upload, built from JSON by a generated
 * Moshi adapter and passed between Android components as a Parcelable.
 */
package com.solrimex.layernetwork.pod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Images(
    @Json(name = "imageId")
    val imageId: List<String>,
    @Json(name = "refId")
    val refId: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, the id list and then refId; a
     * missing value throws through the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(imageId)
        parcel.writeString(refId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            return Images(parcel)
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }
}
