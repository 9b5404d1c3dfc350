/*
 * Reports whether the GPS or network location provider is turned on, returning false instead of
 * throwing when the check fails.
 */
package com.solrimex.modulebase.util.checker.provider.location

import android.content.Context
import android.location.LocationManager

fun Context.isGPSProviderEnabled(): Boolean {
    return try {
        getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (ex: Exception) {
        false
    }
}

fun Context.isNetworkProviderEnabled(): Boolean {
    return try {
        getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (ex: Exception) {
        false
    }
}

private fun Context.getLocationManager(): LocationManager {
    // A null service makes this cast throw, and both callers catch that and report false.
    return getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
