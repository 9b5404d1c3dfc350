package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An OAuth2 session, holding the access token and the user session.
 */
@JsonClass(generateAdapter = true)
data class OAuth2Session(
    @Json(name = "accessToken") val accessToken: AccessToken? = null,
    @Json(name = "session") val session: Session? = null,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each field is preceded by an int flag, 0 for null and 1 for present. createFromParcel
        // reads them back in the same order, so the order here must not change.
        if(accessToken == null) out.writeInt(0)
        else { out.writeInt(1) ; accessToken.writeToParcel(out, flags) }
        if(session == null) out.writeInt(0)
        else { out.writeInt(1) ; session.writeToParcel(out, flags) }
    }

    /**
     * Rebuilds sessions from a Parcel.
     */
    class Creator : Parcelable.Creator<OAuth2Session> {

        /**
         * This is required by interface Parcelable.Creator<T> which uses this method to create a
         * single Session object when needed.
         */
        override fun createFromParcel(parcel: Parcel): OAuth2Session = OAuth2Session(
            if(parcel.readInt() == 0) null
            else AccessToken.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null
            else Session.CREATOR.createFromParcel(parcel),
        )

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<OAuth2Session?> = arrayOfNulls(size)
    }

    /**
     * Companion object which contains factory methods for a session.
     */
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OAuth2Session> = Creator()

        /**
         * Returns a placeholder session made of a dummy access token and an empty Session.
         */
        @JvmStatic
        fun getDummySession(): OAuth2Session = OAuth2Session(
            AccessToken.dummyAccessToken(),
            Session(),
        )

    }
}
