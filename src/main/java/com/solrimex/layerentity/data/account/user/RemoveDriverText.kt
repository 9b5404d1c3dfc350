/*
 * Holds a title, description lines and option labels, readable from JSON through
 * RemoveDriverTextJsonAdapter and passable between Android components as a Parcelable. The Parcel
 * constructor reads the three fields in the same order that writeToParcel writes them.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveDriverText(
    @Json(name = "title")
    var title: String?="",
    @Json(name = "description")
    var description: List<String>? = null,
    @Json(name = "options")
    var options: List<String>? = null
) : Parcelable {
    /**
     * A null title or list written to the parcel is read back as null, not as the "" or empty
     * default used when a Kotlin caller omits an argument.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()) {
    }

    /**
     * This order must match the Parcel constructor: title, then description, then options.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(description)
        parcel.writeStringList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveDriverText> = object : Parcelable.Creator<RemoveDriverText> {
            override fun createFromParcel(parcel: Parcel): RemoveDriverText {
                return RemoveDriverText(parcel)
            }

            override fun newArray(size: Int): Array<RemoveDriverText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
