/*
 * Holds the token and platform sent as the body of a registration request, and lets it travel
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must write and
 * read the two strings in the same order, or the fields swap.
 */
package com.solrimex.layernetwork.pushnotification

import android.os.Parcel
import android.os.Parcelable

data class PushNotificationRequestBody(val token: String?, val platform: String?) : Parcelable {

    /**
     * Reads token first, then platform, mirroring writeToParcel; either may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationRequestBody) return false

        if (token != other.token) return false
        if (platform != other.platform) return false
        return true
    }

    /**
     * A null field hashes as 0, so a body with both fields null hashes to 0; equal bodies give
     * equal hashes because both methods use the same two fields.
     */
    override fun hashCode(): Int {
        var result = token?.hashCode() ?: 0
        result = 31 * result + (platform?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushNotificationRequestBody{" +
                "token='" + token + '\'' +
                ", platform='" + platform + '\'' +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(platform)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationRequestBody> = object : Parcelable.Creator<PushNotificationRequestBody> {
            override fun createFromParcel(parcel: Parcel): PushNotificationRequestBody {
                return PushNotificationRequestBody(parcel)
            }

            override fun newArray(size: Int): Array<PushNotificationRequestBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
