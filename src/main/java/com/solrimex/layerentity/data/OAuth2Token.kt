/*
 * Holds an OAuth2 token response that Moshi reads from JSON using the annotated names, and that
 * Android passes between components as a Parcelable. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so the two must change together. equals and
 * hashCode both use the same four fields. getDummy returns the all-empty values that the isEmpty
 * extension checks for.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuth2Token(
    @Json(name = "access_token") val accessToken: String? = "",
    @Json(name = "refresh_token") val refreshToken: String? = "",
    @Json(name = "expires_in") val expiresIn: Int? = -1,
    @Json(name = "token_type") val tokenType: String? = ""
) : Parcelable {

    companion object {
        /**
         * CREATOR must be a static field because the Parcelable machinery looks it up by that name
         * on the class.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OAuth2Token> {
            override fun createFromParcel(parcel: Parcel): OAuth2Token {
                return OAuth2Token(parcel)
            }

            override fun newArray(size: Int): Array<OAuth2Token?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun getDummy() = OAuth2Token("", "", 0, "")
    }

    /**
     * Arguments are passed by position, so a null read from the parcel stays null instead of
     * taking the declared default. For example, an expiresIn of 3600 arrives as 1 then 3600. A
     * leading 0 means null, and no second int is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { result ->
            if (result == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readString()
    ) {
    }

    override fun toString(): String {
        // The text lists the fields in a different order from the constructor, and any null field
        // prints as the word null.
        return "{\n" +
                "    \"access_token\": \"${accessToken}\",\n" +
                "    \"token_type\": \"${tokenType}\",\n" +
                "    \"expires_in\": ${expiresIn},\n" +
                "    \"refresh_token\": \"${refreshToken}\",\n" +
                "}"
    }

    override fun hashCode(): Int {
        // Each nullable field hashes through Kotlin's null-safe hashCode, so a null field counts
        // as 0.
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + tokenType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is OAuth2Token -> {
                false
            }

            else -> {
                this.accessToken == other.accessToken &&
                this.refreshToken == other.refreshToken &&
                this.expiresIn == other.expiresIn &&
                this.tokenType == other.tokenType
            }
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        // presence flag, then the value
        if (expiresIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expiresIn)
        }
        parcel.writeString(tokenType)
    }
}
