/*
 * Carries whether an account deletion was requested and when, parsed from JSON and passed across
 * Android components as a Parcelable.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDeletion(
    @Json(name = "requestSubmitted") val requestSubmitted: Boolean?,
    @Json(name = "requestedAt") val requestedAt: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountDeletion> {
            override fun createFromParcel(parcel: Parcel) = AccountDeletion(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<AccountDeletion?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable Boolean takes two ints: a presence flag, then the value only when present,
        // so null, false and true stay distinct. CREATOR reads the flag first and reads the value
        // int only when the flag is nonzero.
        if (requestSubmitted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requestSubmitted) 1 else 0)
        }
        parcel.writeString(requestedAt)
    }
}
