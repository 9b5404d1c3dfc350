/*
 * Moshi-mapped response that lists the access tokens under "accessTokens", defaulting to an empty
 * list. It is Parcelable as a count followed by each token.
 */
package com.solrimex.layernetwork.token.access

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.data.AccessToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessTokenResponse(
    @Json(name = "accessTokens")
    var accessTokens: List<AccessToken> = mutableListOf()
) : Parcelable {

    /**
     * Mirrors writeToParcel by reading the count and then that many tokens, so two tokens are
     * parcelled as 2, token, token and come back as a two-element list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            val list = ArrayList<AccessToken?>(size)
            for (i in 0 until size) {
                // Tokens are loaded with this class's class loader.
                list.add(parcel.readParcelable(AccessTokenResponse::class.java.classLoader))
            }
            // The list is filled as nullable elements and cast to the declared type without a
            // runtime element check.
            list as List<AccessToken>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Count first, then each token
        parcel.writeInt(accessTokens.size)
        for (accessToken in accessTokens) {
            parcel.writeParcelable(accessToken, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessTokenResponse> {
        override fun createFromParcel(parcel: Parcel): AccessTokenResponse {
            return AccessTokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<AccessTokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
