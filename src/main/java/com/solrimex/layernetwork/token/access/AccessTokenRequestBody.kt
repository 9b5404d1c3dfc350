/*
 * Request body that carries a consumer key and secret for the token endpoint and is Parcelable as
 * two strings.
 */
package com.solrimex.layernetwork.token.access

import android.os.Parcel
import android.os.Parcelable

data class AccessTokenRequestBody(
    val consumerKey: String,
    val consumerSecret: String
) : Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them, key then secret; the !! throws if
     * either read returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun toString(): String {
        return "AccessTokenRequestBody{consumerKey='$consumerKey', consumerSecret='$consumerSecret'}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consumerKey)
        parcel.writeString(consumerSecret)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessTokenRequestBody> {
        override fun createFromParcel(parcel: Parcel): AccessTokenRequestBody {
            return AccessTokenRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<AccessTokenRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
