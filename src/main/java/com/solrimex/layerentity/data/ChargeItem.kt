/*
 * Holds one charge line decoded from JSON and lets it travel through an Android Parcel.
 * writeToParcel writes the seven strings and then the transaction id, and createFromParcel reads
 * them back in that same order, so the two methods must change together.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeItem(
    @Json(name = "eventTime") val eventTime: String?,
    @Json(name = "amount") val amount: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "rate") val rate: String?,
    @Json(name = "usage") val usage: String?,
    @Json(name = "paymentMadeAt") val paymentMadeAt: String?,
    @Json(name = "transactionId") val transactionId: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChargeItem> {
        override fun createFromParcel(parcel: Parcel): ChargeItem {
            // Arguments are evaluated in order, so each read takes the next value written. For
            // transactionId, the first readInt is the presence flag, and the second is the id,
            // read only when the flag is nonzero.
            return ChargeItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChargeItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventTime)
        parcel.writeString(amount)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(rate)
        parcel.writeString(usage)
        parcel.writeString(paymentMadeAt)
        // Presence flag followed by the value
        if (transactionId == null) {
            // Writing 0 with no value lets null round-trip as distinct from an id of 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionId)
        }
    }
}
