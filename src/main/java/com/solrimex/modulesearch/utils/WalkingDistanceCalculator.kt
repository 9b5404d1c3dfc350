/*
 * Estimates walking time in whole minutes from the straight-line distance, treating 84 as metres
 * walked per minute. The result is formatted as text such as "5 mins".
 */
package com.solrimex.modulesearch.utils

import android.location.Location

import com.google.android.gms.maps.model.LatLng

object WalkingDistanceCalculator {
    private const val HUMAN_WALKING_SPEED = 84
    private const val WALKING_DISTANCE_SUFFIX = " mins"

    /**
     * A null endpoint throws NullPointerException, so getWalkingDistanceString fails when to is
     * null.
     */
    private fun getDistanceBetween(from: LatLng?, to: LatLng?): Int {
        if (from == null) {
            throw NullPointerException("from cannot be null")
        }

        if (to == null) {
            throw NullPointerException("to cannot be null")
        }

        val results = FloatArray(1)
        // distanceBetween writes the distance in metres into results[0]; toInt drops the fraction.
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return results[0].toInt()
    }

    private fun getWalkingDistance(from: LatLng?, to: LatLng?) = getWalkingDistanceByDistance(getDistanceBetween(from, to))

    /**
     * Integer division rounds down, e.g. 250 m gives 2 and anything under 84 m gives 0.
     */
    private fun getWalkingDistanceByDistance(distanceInMetres: Int) = distanceInMetres / HUMAN_WALKING_SPEED

    fun getWalkingDistanceString(from: LatLng, to: LatLng?) =
        "${getWalkingDistance(from, to)}$WALKING_DISTANCE_SUFFIX"

    fun getWalkingDistanceStringByDistance(distanceInMetres: Int) =
        "${getWalkingDistanceByDistance(distanceInMetres)}$WALKING_DISTANCE_SUFFIX"
}
