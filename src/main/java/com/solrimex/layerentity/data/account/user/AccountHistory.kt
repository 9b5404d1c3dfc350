/*
 * Wraps a possibly null list of MembershipHistory entries parsed from JSON and makes it
 * Parcelable. The parcel holds a presence flag for the list, then its size, then a presence flag
 * for each element followed by that element's own parcel data when present. The private
 * constructor reads these back in exactly that order.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountHistory (
    @Json(name = "membershipHistory")
    var membershipHistory: List<MembershipHistory>? = null


): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountHistory> {
            override fun createFromParcel(parcel: Parcel) = AccountHistory(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AccountHistory>(size)
        }
    }
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<MembershipHistory?>().apply {
                // Example: a two-entry list is read as 1, 2, then a flag and MembershipHistory
                // data for each entry. A leading 0 gives a null list, while 1 followed by 0 gives
                // an empty one.
                val n = parcel.readInt()
                repeat(n) {
                    add(if (parcel.readInt() == 0) null else MembershipHistory.CREATOR.createFromParcel(parcel))
                }
            } as List<MembershipHistory>
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (membershipHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(membershipHistory!!.size)
            for (e in membershipHistory!!) {
                if (e == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    e.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
