/*
 * Mirrors one entry of the plan choices as Moshi reads it, and lets the current Plan be shown in
 * the same list. Every field is nullable with a null default, so missing JSON keys simply stay
 * null.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcelable
import com.solrimex.layerentity.data.Plan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A plan the account can change to. upgradeDetails is null for the plan the account already holds.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AvailablePlans(
    @Json(name = "id") var id: Int? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "paymentType") var paymentType: String? = null,
    @Json(name = "applicationFee") var applicationFee: Double? = null,
    @Json(name = "deposit") var deposit: Double? = null,
    @Json(name = "hourRate") var hourRate: Double? = null,
    @Json(name = "dayRate") var dayRate: Double? = null,
    @Json(name = "kmRate") var kmRate: Double? = null,
    @Json(name = "dayFreeKm") var dayFreeKm: Double? = null,
    @Json(name = "chargingInterval") var chargingInterval: Int? = null,
    @Json(name = "recurringFee") var recurringFee: Double? = null,
    @Json(name = "noDrivers") var noDrivers: Int? = null,
    @Json(name = "upgradeDetails") var upgradeDetails: UpgradeDetails? = null
) : Parcelable {
    /**
     * availablePlansBuilder copies eleven matching fields from Plan. paymentType is never set,
     * since Plan has no such field, and monthlyFee, membershipMonths, kmDayRate and the three
     * flags are dropped. A null plan yields an entry with every field null; Plan.NULL yields id -1
     * and an empty name.
     */
    companion object {
        /**
         * The current plan as an entry of the plan list; it has no upgradeDetails, so it shows as
         * the current one.
         */
        fun availablePlansBuilder(currentPlan: Plan?): AvailablePlans = AvailablePlans(
            id = currentPlan?.id,
            name = currentPlan?.name,
            applicationFee = currentPlan?.applicationFee,
            deposit = currentPlan?.deposit,
            hourRate = currentPlan?.hourRate,
            dayRate = currentPlan?.dayRate,
            kmRate = currentPlan?.kmRate,
            dayFreeKm = currentPlan?.dayFreeKm,
            chargingInterval = currentPlan?.chargingInterval,
            recurringFee = currentPlan?.recurringFee,
            noDrivers = currentPlan?.noDrivers
        )
    }
}
