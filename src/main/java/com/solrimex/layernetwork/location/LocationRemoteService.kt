/*
 * Passes the location list call through and returns its Response untouched.
 */
package com.solrimex.layernetwork.location

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationRemoteService @Inject constructor(
    private val apiService: LocationAPIService,
) {
    suspend fun getAllLocations() = apiService.readList()
}
