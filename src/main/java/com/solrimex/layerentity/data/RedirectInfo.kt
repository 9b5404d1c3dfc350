/*
 * Holds an optional redirect noun and optional ExtraInformation, built from JSON by the generated
 * Moshi adapter and passed between components as a Parcelable. The parcel holds the string first,
 * then a 0/1 flag that says whether a nested ExtraInformation follows, and the constructor reads
 * them in that order.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectInfo (
    var redirectNoun : String? = null,
    var extraInformation : ExtraInformation? = null

): Parcelable{
    /**
     * A flag of 0 means no ExtraInformation bytes follow, so the nested CREATOR is called only
     * when the flag is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ExtraInformation.CREATOR.createFromParcel(parcel)) {

    }

    companion object CREATOR : Parcelable.Creator<RedirectInfo> {
        override fun createFromParcel(parcel: Parcel): RedirectInfo {
            return RedirectInfo(parcel)
        }

        override fun newArray(size: Int): Array<RedirectInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a new instance on every access, with an empty noun and no extra information.
         */
        @JvmStatic
        val defaultRedirectInfo: RedirectInfo get() {
            return RedirectInfo("", null)
        }
    }

    override fun toString(): String {
        return "RedirectInfo=\n{\n" +
                "redirectNoun = $redirectNoun, \n " +
                "$extraInformation\n}\n"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the order the Parcel constructor reads: the string, then the flag, then the nested
     * data only when it is present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redirectNoun)
        if (extraInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraInformation?.writeToParcel(parcel, flags)
        }
    }
}
