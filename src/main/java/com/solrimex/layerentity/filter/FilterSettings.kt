/*
 * Bundles vehicle type and feature filters with a saved flag and a vehicles-on-special value. Each
 * secondary constructor chains into a longer one, which fills isSaved with true and
 * isVehiclesOnSpecial with 0 when they are omitted.
 */
package com.solrimex.layerentity.filter

class FilterSettings(
    val vehicleTypeFilter: VehicleTypeFilter?,
    val vehicleFeatureFilter: VehicleFeatureFilter?,
    val isSaved: Boolean?,
    val isVehiclesOnSpecial: Int?
) {

    constructor() : this(null, null, DEFAULT_SAVED)
    constructor(vehiclesFilter: VehicleTypeFilter?) : this(vehiclesFilter, null, DEFAULT_SAVED)
    constructor(vehiclesFilter: VehicleTypeFilter?, vehicleFeatureFilter: VehicleFeatureFilter?) : this(vehiclesFilter, vehicleFeatureFilter,
        DEFAULT_SAVED)
    constructor(vehiclesFilter: VehicleTypeFilter?, vehicleFeatureFilter: VehicleFeatureFilter?, isSaved: Boolean?) : this(
        vehiclesFilter, vehicleFeatureFilter, isSaved,
        DEFAULT_VEHICLES_ON_SPECIAL
    )

    companion object {
        private const val DEFAULT_SAVED = true
        // This is public, unlike DEFAULT_SAVED, so it can be read outside the class.
        const val DEFAULT_VEHICLES_ON_SPECIAL = 0
    }
}
