/*
 * Holds one plan's fees and usage rates: a generated Moshi adapter reads it from JSON, Room stores
 * it as a row keyed on id, and it passes between screens as a Parcelable.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
@JsonClass(generateAdapter = true)
data class Plan(
    @PrimaryKey @Json(name = "id") var id: Int = -1,
    @Json(name = "name") var name: String? = "",
    @Json(name = "applicationFee") var applicationFee: Double? = null,
    @Json(name = "deposit") var deposit: Double? = null,
    @Json(name = "monthlyFee") var monthlyFee: Double? = null,
    @Json(name = "recurringFee") var recurringFee: Double? = null,
    @Json(name = "membershipMonths") var membershipMonths: Int? = null,
    @Json(name = "hourRate") var hourRate: Double? = null,
    @Json(name = "chargingInterval") var chargingInterval: Int? = null,
    @Json(name = "noDrivers") var noDrivers: Int? = null,
    @Json(name = "dayRate") var dayRate: Double? = null,
    @Json(name = "kmRate") var kmRate: Double? = null,
    @Json(name = "kmDayRate") var kmDayRate: Double? = null,
    @Json(name = "dayFreeKm") var dayFreeKm: Double? = null,
    @Json(name = "deleted") var deleted: Boolean? = false,
    @Json(name = "isOptimal") var isOptimal: Boolean? = false,
    @Json(name = "currentPlan") var currentPlan: Boolean? = false
) : Parcelable {
    /**
     * NULL has id -1, an empty name, null rates and false flags. Because equality is by value, a
     * Plan parsed from JSON with every field missing takes the same defaults and compares equal to
     * NULL.
     */
    companion object {
        /**
         * Stands in for "no plan"; screens compare against it before showing plan details.
         */
        val NULL: Plan = Plan()
    }
}
