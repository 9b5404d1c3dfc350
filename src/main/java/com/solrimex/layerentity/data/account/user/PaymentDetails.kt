/*
 * Holds one payment entry's token, image URL, number and default flag, mapped to JSON under
 * matching keys and flattened into an Android Parcel. The three strings go first and the nullable
 * Boolean last, and createFromParcel must read them in that same order.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetails(
    @Json(name = "token")
    var token: String? = "",
    @Json(name = "imageUrl")
    var imageUrl: String? = "",
    @Json(name = "number")
    var number: String? = "",
    @Json(name = "default")
    var default: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(imageUrl)
        parcel.writeString(number)
        // A presence flag precedes the nullable default value
        val default = this.default
        // The Boolean is stored as ints: null writes 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (default) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            // The flag int decides whether a second int is read, and any nonzero second int reads
            // back as true.
            return PaymentDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
