/*
 * Combines a local VehicleFeatureDao with a remote service. Most methods read or write the local
 * store, while getAll fetches the feature list from the server. Nothing here writes the fetched
 * list into the DAO, so callers store it themselves through the insert or update methods.
 */
package com.solrimex.layerrepository

import androidx.lifecycle.LiveData
import com.solrimex.layerentity.dao.VehicleFeatureDao
import com.solrimex.layerentity.data.VehicleFeature
import com.solrimex.layernetwork.feature.vehicle.VehicleFeatureRemoteService
import com.solrimex.layernetwork.feature.vehicle.VehicleFeatureResponse
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleFeatureRepository @Inject constructor(
    private val vehicleFeatureDao: VehicleFeatureDao,
    private val vehicleFeatureRemoteService: VehicleFeatureRemoteService
) {
    suspend fun getAllVehicleFeatureList() = vehicleFeatureDao.getAllVehicleFeatureList()
    suspend fun insertVehicleFeature(vehicleFeature: VehicleFeature) { vehicleFeatureDao.insert(vehicleFeature) }
    suspend fun insertAllVehicleFeature(vehicleFeature: List<VehicleFeature>) { vehicleFeatureDao.insertAll(vehicleFeature) }
    suspend fun updateAllVehicleFeature(vehicleFeature: List<VehicleFeature>) { vehicleFeatureDao.updateVehicleFeatures(vehicleFeature) }
    /**
     * Non-suspending, and returns LiveData for observation rather than a one-time result.
     */
    fun getVehicleFeatureById(vehicleFeatureId: Int): LiveData<VehicleFeature> = vehicleFeatureDao.getVehicleFeatureById(vehicleFeatureId)
    /**
     * This overload takes several ids, suspends, and returns the DAO's result directly.
     */
    suspend fun getVehicleFeatureById(vehicleFeatureId: List<Int>) = vehicleFeatureDao.getVehicleFeatureById(vehicleFeatureId)
    suspend fun deleteVehicleFeature(vehicleFeature: VehicleFeature) { vehicleFeatureDao.delete(vehicleFeature) }
    suspend fun deleteVehicleFeatureById(vehicleFeatureId: Int) { vehicleFeatureDao.deleteVehicleFeatureById(vehicleFeatureId) }
    /**
     * Returns the raw Retrofit Response; callers check success and read the body themselves.
     */
    suspend fun getAll(): Response<VehicleFeatureResponse> = vehicleFeatureRemoteService.getAll()
}
