/*
 * Holds the address verification result, which Moshi parses from JSON and which can also be passed
 * through an Android Parcel. writeToParcel and createFromParcel share one layout: a presence flag
 * for the list, its size and its items, then the two message strings. A mismatch between the two
 * would shift every later read.
 */
package com.solrimex.layernetwork.user.account.location.address

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.data.account.user.Addresses
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields are mutable and have defaults because the JSON adapter builds an empty instance and
 * assigns only the keys it found.
 */
@JsonClass(generateAdapter = true)
data class AddressVerificationResponse (
    @Json(name ="addresses")
    var addresses: List<Addresses>? = null,
    @Json(name ="messages")
    var messages:String? = "",
    @Json(name ="userMessages")
    var userMessages:String? ="",

):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written as a presence flag, its size, then each element
        val addresses = this.addresses
        if (addresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addresses.size)
            for (item in addresses) {
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeString(messages)
        parcel.writeString(userMessages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressVerificationResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AddressVerificationResponse {
            // A 0 flag restores a null list. An empty list was written as 1 and then size 0, so it
            // comes back as empty rather than null.
            val addresses = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Addresses?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(AddressVerificationResponse::class.java.classLoader))
                }
                // readParcelable yields nullable items, so the list is cast to List<Addresses>
                // without checking each item.
                list as List<Addresses>
            }
            return AddressVerificationResponse(
                addresses,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressVerificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
