/*
 * Wraps a nullable list of nullable AvailablePlans for Moshi JSON binding and Android parceling.
 * The parcel layout is a presence int for the list, then its size, then for each element its own
 * presence int and, if that is 1, the element's parcel data. createFromParcel reads these back in
 * the same order, so a null element survives the round trip.
 */
package com.solrimex.layerentity.data.account.user

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class AccountPlans (

    @Json(name = "availablePlans")
    var availablePlans: List<AvailablePlans?>? = null

) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<AccountPlans> = Creator()

        /**
         * A single shared, mutable instance built with every default, so its availablePlans is
         * null.
         */
        var NULL: AccountPlans = AccountPlans()
    }

    class Creator : Parcelable.Creator<AccountPlans> {
        override fun createFromParcel(source: Parcel): AccountPlans = AccountPlans(
            if (source.readInt() == 0) null else mutableListOf<AvailablePlans?>().apply {
                val n = source.readInt()
                for (i in 0 until n) {
                    add(if (source.readInt() == 0) null else {
                        // Looks up AvailablePlans' Parcelable creator through kotlinx.parcelize
                        // rather than by referencing a CREATOR field.
                        parcelableCreator<AvailablePlans>().createFromParcel(source)
                    })
                }
            }
        )
        override fun newArray(size: Int): Array<AccountPlans?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    @SuppressLint("ParcelClassLoader")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (availablePlans == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(availablePlans!!.size)
            for (element in availablePlans!!) {
                if (element == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    element.writeToParcel(dest, flags)
                }
            }
        }
    }
}
