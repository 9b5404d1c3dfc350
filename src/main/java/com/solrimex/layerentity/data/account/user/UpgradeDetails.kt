/*
 * Holds eight nullable strings describing a plan change, and Moshi fills them from JSON. The class
 * is also passed between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel use the same fixed field order, so the two must be changed together.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the generated UpgradeDetailsJsonAdapter for this class
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class UpgradeDetails(
    @Json(name = "newPlanId")
    var newPlanId: String? = "",
    @Json(name = "newPlanName")
    var newPlanName: String? = "",
    @Json(name = "newTermLengthText")
    var newTermLengthText: String? = "",
    @Json(name = "creditForExistingPlanText")
    var creditForExistingPlanText: String? = "",
    @Json(name = "newPlanRecurringChargeText")
    var newPlanRecurringChargeText: String? = "",
    @Json(name = "oldPlanDowngradeFee")
    var oldPlanDowngradeFee: String? = "",
    @Json(name = "totalCost")
    var totalCost: String? = "",
    @Json(name = "creditApplied")
    var creditApplied: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeDetails> = Creator()
    }

    class Creator : Parcelable.Creator<UpgradeDetails> {
        /**
         * Reads the eight strings positionally, in the order writeToParcel wrote them. A null that
         * was written comes back as null rather than as the "" default.
         */
        override fun createFromParcel(source: Parcel): UpgradeDetails = UpgradeDetails(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<UpgradeDetails?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Adding, removing or reordering a write here without the same change in createFromParcel
     * shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(newPlanId)
        dest.writeString(newPlanName)
        dest.writeString(newTermLengthText)
        dest.writeString(creditForExistingPlanText)
        dest.writeString(newPlanRecurringChargeText)
        dest.writeString(oldPlanDowngradeFee)
        dest.writeString(totalCost)
        dest.writeString(creditApplied)
    }
}
