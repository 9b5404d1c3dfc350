/*
 * Holds a city's time zone fields, parsed from JSON by Moshi and passed between Android components
 * as a Parcelable, and works out a whole-hour offset from the sign and hours strings.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TimeZone(
    @Json(name = "city")
    var city: String? = "",

    @Json(name = "timeZone")
    var timeZone: String? = "",

    @Json(name = "sign")
    var sign: String? = "",

    @Json(name = "hours")
    var hours: String? = ""
) : Parcelable {
    /**
     * -24 marks an unusable offset: null hours, text that toInt rejects such as "" (the exception
     * is swallowed), or a value out of range.
     */
    val timeDifference: Int
        get() {
            var difference = -24
            try {
                difference = (hours?.toInt() ?: -24)
                // Only the exact text "minus" negates, and any other sign, null included, keeps
                // the value positive.
                difference *= if (sign == "minus") -1 else 1
                // Offsets beyond 14 hours either way fall back to -24, so "5" with "minus" gives -5
                // and "15" gives -24.
                difference = if (difference in -14..14) difference else -24
            } catch (_: Exception) {
            }
            return difference
        }

    override fun toString(): String {
        return "PriceAdjustment{" +
                "city=" + city +
                ", timeZone=" + timeZone +
                ", sign=" + sign +
                ", hours=" + hours +
                "}"
    }
}
