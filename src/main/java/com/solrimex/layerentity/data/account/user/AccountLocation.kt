/*
 * Holds an account's location info and its addresses, read from JSON by a Moshi adapter and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must stay
 * in step. Each nullable field is written as a presence int (0 absent, 1 present) followed by its
 * content, and the reader consumes the same ints in the same order.
 */
package com.solrimex.layerentity.data.account.user

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLocation (

    @Json(name = "locationInfo")
    var locationInfo: LocationInfo? = null,

    @Json(name = "address")
    var address: List<Address>? = null

) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AccountLocation> = Creator()
    }

    class Creator : Parcelable.Creator<AccountLocation> {
        override fun createFromParcel(source: Parcel): AccountLocation = AccountLocation(
            if (source.readInt() == 0) null else LocationInfo.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else mutableListOf<Address>().apply {
                val n = source.readInt()
                for (i in 0 until n) add(Address.CREATOR.createFromParcel(source))
            }
        )
        override fun newArray(size: Int): Array<AccountLocation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    @SuppressLint("ParcelClassLoader")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (locationInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            locationInfo?.writeToParcel(dest, flags)
        }
        if (address == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(address!!.size)
            for (i in address!!) {
                i.writeToParcel(dest, flags)
            }
        }
    }
}
