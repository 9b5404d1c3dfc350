/*
 * Pairs an optional vehicle type filter with an optional vehicle feature filter, both null by
 * default, for Moshi JSON and Android parceling.
 */
package com.solrimex.layerentity.filter

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DefaultSearchFilter(
    @Json(name = "vehicleTypeFilter")
    val vehicleTypeFilter: VehicleTypeFilter? = null,
    @Json(name = "vehicleFeatureFilter")
    val vehicleFeatureFilter: VehicleFeatureFilter? = null
) : Parcelable
