/*
 * A Parcelable, JSON-mapped pair of nullable driver and damage-cover ids, both of which default to
 * -1.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize

@JsonClass(generateAdapter = true)
data class DamageCover(
        @Json(name = "driverId") var driverId: Int? = -1,
        @Json(name = "damageCoverId") var damageCoverId: Int? = -1
) : Parcelable {
    companion object {
        /**
         * A single shared instance with both ids set to -1.
         */
        val NULL: DamageCover = DamageCover()
    }
}
