/*
 * Holds an access token record that Moshi reads from JSON and Android passes between components as
 * a Parcelable. The parcel code writes and reads the three strings positionally, and
 * AccessTokenJsonAdapter lists the same three JSON names, so adding a property means changing the
 * constructor, both parcel methods and that adapter.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessToken(
    @Json(name = "accessTokenHash") var accessTokenHash: String? = "",
    @Json(name = "consumerKey") val consumerKey: String? = "",
    @Json(name = "expires") var expires: String? = ""
) : Parcelable {

    override fun toString(): String {
        return "AccessToken{" +
                "accessTokenHash='" + accessTokenHash + '\'' +
                ", consumerKey='" + consumerKey + '\'' +
                ", expires=" + expires +
                '}'
    }

    /**
     * Writes in constructor order; createFromParcel reads positionally, so changing the order on
     * one side alone swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessTokenHash)
        parcel.writeString(consumerKey)
        parcel.writeString(expires)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessToken> = object : Parcelable.Creator<AccessToken> {
            override fun createFromParcel(parcel: Parcel): AccessToken {
                return AccessToken(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AccessToken?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Placeholder token whose three strings are empty rather than null.
         */
        fun dummyAccessToken(): AccessToken {
            return AccessToken("", "","")
        }
    }
}
