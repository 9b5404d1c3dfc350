/*
 * Holds one note's content and createdAt strings, read from JSON through Moshi and passed between
 * Android components as a Parcelable.
 */
package com.solrimex.layernetwork.user.account.fuel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notes(

    @Json(name = "content")
    val content: String?,

    @Json(name = "createdAt")
    val createdAt: String?
) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, content first; swapping either
     * side would swap the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notes> {
        override fun createFromParcel(parcel: Parcel): Notes {
            return Notes(parcel)
        }

        override fun newArray(size: Int): Array<Notes?> {
            return arrayOfNulls(size)
        }
    }

}
