/*
 * Reads and updates Location rows through the local DAO and fetches all locations from the remote
 * service. The two sides are not linked here: nothing stores the remote result, so callers must
 * persist it through updateAllLocation.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.dao.LocationDao
import com.solrimex.layerentity.data.Location
import com.solrimex.layernetwork.location.LocationRemoteService
import com.solrimex.layernetwork.location.LocationResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class LocationRepository @Inject constructor(
    private val locationDao: LocationDao,
    private val locationRemoteService: LocationRemoteService
) {

    suspend fun locationList(): List<Location> =
        locationDao.getAllLocationList()

    suspend fun updateAllLocation(vehicle: List<Location>) {
        locationDao.updateLocations(vehicle)
    }

    suspend fun getAll(): Response<LocationResponse> =
        locationRemoteService.getAllLocations()
}
