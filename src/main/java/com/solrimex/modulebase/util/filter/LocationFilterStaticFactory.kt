/*
 * Turns a device location into a named LocationFilter. On an emulator it returns the default
 * filter and ignores both the location and the name.
 */
package com.solrimex.modulebase.util.filter

import android.location.Location
import com.solrimex.layerentity.filter.LocationFilter
import com.solrimex.modulebase.util.EmulatorChecker

fun Location.createLocationFilterByLocation(name: String?): LocationFilter {
    if (EmulatorChecker.isEmulator()) {
        return LocationFilter.DEFAULT_LOCATION_FILTER
    }
    return LocationFilter(
        name = name,
        lat = this.latitude,
        lng = this.longitude
    )
}
