/*
 * Holds one plan entry from a user's membership history and moves it between JSON (through the
 * Moshi adapter in the next file) and Android Parcels. Every field is nullable, and the
 * constructor defaults (-1 or "") apply only when an argument is omitted. Parcel writing and
 * reading must walk the same eleven fields in the same order, because a Parcel carries no field
 * names.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipHistory(
    @Json(name = "planId")
    var planId: Int? = -1,

    @Json(name = "planName")
    var planName: String? = "",

    @Json(name = "membershipFee")
    var membershipFee: Int? = -1,

    @Json(name = "membershipFeeText")
    var membershipFeeText: String? = "",

    @Json(name = "hourlyRate")
    var hourlyRate: Double? = -1.0,

    @Json(name = "dailyRate")
    var dailyRate: Int? = -1,

    @Json(name = "usageFeeText")
    var usageFeeText: String? = "",

    @Json(name = "contractLength")
    var contractLength: Int? = -1,

    @Json(name = "contractLengthText")
    var contractLengthText: String? = "",

    @Json(name = "actionType")
    var actionType: String? = "",

    @Json(name = "date")
    var date: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, which is the order createFromParcel reads them back;
     * the four String fields rely on Parcel's own null support and need no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows).
        planId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(planName)
        membershipFee?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(membershipFeeText)
        // hourlyRate is written as a double, so the reader must use readDouble at this position or
        // every later field would be misread.
        hourlyRate?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        dailyRate?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(usageFeeText)
        contractLength?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(contractLengthText)
        parcel.writeString(actionType)
        parcel.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<MembershipHistory> {
        /**
         * Reads a presence flag before each numeric field, so a null written by writeToParcel
         * comes back as null rather than as the -1 default.
         */
        override fun createFromParcel(parcel: Parcel): MembershipHistory {
            return MembershipHistory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<MembershipHistory?> {
            return arrayOfNulls(size)
        }
    }

}
