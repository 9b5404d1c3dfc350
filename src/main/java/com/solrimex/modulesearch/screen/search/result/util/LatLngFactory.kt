/*
 * Builds map coordinates from a location filter: a null filter gives null, and a missing latitude
 * or longitude becomes -1.0.
 */
package com.solrimex.modulesearch.screen.search.result.util

import com.solrimex.layerentity.filter.LocationFilter
import com.google.android.gms.maps.model.LatLng

object LatLngFactory {
    @JvmStatic
    fun createLatLngByLocationFilter(locationFilter: LocationFilter?): LatLng? {
        return locationFilter?.let {
            LatLng(it.lat ?: -1.0, it.lng ?: -1.0)
        }
    }
}
