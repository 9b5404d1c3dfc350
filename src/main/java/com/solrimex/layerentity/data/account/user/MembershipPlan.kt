/*
 * Holds one membership plan's details, read from and written to JSON under matching key names, and
 * flattened into an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: the plan id with its presence
 * flag first, then the five strings.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipPlan(
    @Json(name = "planId")
    var planId: Int? = -1,
    @Json(name = "planName")
    var planName: String? = "",
    @Json(name = "bookingFeeText")
    var bookingFeeText: String? = "",
    @Json(name = "membershipFeeText")
    var membershipFeeText: String? = "",
    @Json(name = "nextChargeDate")
    var nextChargeDate: String? = "",
    @Json(name = "addDriverLink")
    var addDriverLink: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable plan id
        val planId = this.planId
        // Example: a planId of 7 writes the ints 1 then 7, while a null id writes only 0, so the
        // reader consumes one or two ints depending on the flag.
        if (planId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(planId)
        }
        parcel.writeString(planName)
        parcel.writeString(bookingFeeText)
        parcel.writeString(membershipFeeText)
        parcel.writeString(nextChargeDate)
        parcel.writeString(addDriverLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembershipPlan> {
        override fun createFromParcel(parcel: Parcel): MembershipPlan {
            // Arguments are read in exactly the order writeToParcel wrote them; reordering either
            // side would shift every later field.
            return MembershipPlan(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MembershipPlan?> {
            return arrayOfNulls(size)
        }
    }

}
