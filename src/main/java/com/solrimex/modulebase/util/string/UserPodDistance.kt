/*
 * Turns the straight-line distance between a device location and a map point into a walking-time
 * label, with whole minutes only.
 */
package com.solrimex.modulebase.util.string

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Walking time from the user to a pod, at about 5 km/h.
 */
object UserPodDistance {
    private const val METRES_PER_MINUTE = 84

    /**
     * For example, 840 m gives "10 mins walk".
     */
    fun getDistanceWalkTime(userLocation: Location, podLatLng: LatLng): String? {
        val results = FloatArray(1)
        Location.distanceBetween(userLocation.latitude, userLocation.longitude, podLatLng.latitude, podLatLng.longitude, results)
        // Location.distanceBetween writes metres into results[0], and integer division drops the
        // remainder, so 839 m gives "9 mins walk" and anything under 84 m gives "0 mins walk".
        return "${results[0].toInt() / METRES_PER_MINUTE} mins walk"
    }
}
