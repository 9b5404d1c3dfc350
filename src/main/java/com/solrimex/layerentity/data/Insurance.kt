/*
 * Describes one damage cover option: a generated Moshi adapter reads it from JSON, Room keeps it
 * as a row keyed on id, and it passes between screens as a Parcelable. Charges come per period in
 * plain, MBM and P2P forms, all nullable, while excess is the only non-null amount. A JSON null
 * for excess therefore fails parsing, whereas a missing excess falls back to 0.0.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A damage cover option. excessType holds the name of one of [ExcessType].
 */
@Parcelize
@Entity
@JsonClass(generateAdapter = true)
data class Insurance(
    @PrimaryKey @Json(name = "id") @JvmField var id: Int = -1,
    @Json(name = "description") @JvmField var description: String? = "",
    @Json(name = "hourlyCharge") var hourlyCharge: Double? = null,
    @Json(name = "hourlyChargeMBM") var hourlyChargeMBM: Double? = null,
    @Json(name = "hourlyChargeP2P") var hourlyChargeP2P: Double? = null,
    @Json(name = "dailyCharge") var dailyCharge: Double? = null,
    @Json(name = "dailyChargeMBM") var dailyChargeMBM: Double? = null,
    @Json(name = "dailyChargeP2P") var dailyChargeP2P: Double? = null,
    @Json(name = "minimumCharge") var minimumCharge: Double? = null,
    @Json(name = "minimumChargeMBM") var minimumChargeMBM: Double? = null,
    @Json(name = "minimumChargeP2P") var minimumChargeP2P: Double? = null,
    @Json(name = "excess") var excess: Double = 0.0,
    @Json(name = "excessUnder21") var excessUnder21: Double? = null,
    @Json(name = "excessUnder25") var excessUnder25: Double? = null,
    @Json(name = "liabilityAmount") var liabilityAmount: Double? = null,
    @Json(name = "excessType") @JvmField var excessType: String? = "",
    @Json(name = "currentPlan") @JvmField var currentPlan: Boolean? = false,
    @Json(name = "deleted") var deleted: Boolean? = false,
    @Json(name = "premiumAccessDesc") @JvmField var premiumAccessDesc: String? = "",
    @Json(name = "standardAccessDesc") @JvmField var standardAccessDesc: String? = ""
) : Parcelable {

    /**
     * excessType is a plain String that defaults to empty. ExcessType.valueOf on that default, or
     * on any name not listed here, throws IllegalArgumentException.
     */
    enum class ExcessType { Standard, Reduced, Learner }

    // Getter forms some screens call; the fields above are @JvmField so that these can exist.
    fun getId() = id
    fun getDescription() = description
    fun getExcessType() = excessType
    fun getCurrentPlan() = currentPlan
    fun getPremiumAccessDesc() = premiumAccessDesc
    fun getStandardAccessDesc() = standardAccessDesc

    companion object {
        /**
         * One shared default instance with id -1, empty texts, null charges and excess 0.0.
         * Equality is by value, so any Insurance() built with no arguments equals it.
         */
        val NULL: Insurance = Insurance()
    }
}
