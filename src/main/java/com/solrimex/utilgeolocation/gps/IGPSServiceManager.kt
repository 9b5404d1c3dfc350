/*
 * Contract for a location service: start and stop it, check fine-location permission, and read its
 * latest fix.
 */
package com.solrimex.utilgeolocation.gps

import android.app.Activity
import android.location.Location
import com.google.android.gms.maps.model.LatLng

interface IGPSServiceManager {
    fun start(activity: Activity?)
    fun stop()
    fun isLocationPermissionGranted(): Boolean
    val lastLocation: Location
    fun getLastLatLng():LatLng?
    fun hasStarted(): Boolean
}
