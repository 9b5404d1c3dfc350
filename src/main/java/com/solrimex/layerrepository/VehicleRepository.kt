/*
 * Serves vehicle data from a local DAO and a remote service. Most calls pass straight through to
 * the DAO. vehicleByFilters also calls four other repositories to fill each matched vehicle's
 * type, features, pod and booking type. getAll and getById call the remote service, and getAll
 * returns nothing to its caller.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.dao.VehicleDao
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layernetwork.vehicle.VehicleRemoteService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleRepository @Inject constructor(
    private val vehicleDao: VehicleDao,
    private val vehicleRemoteService: VehicleRemoteService,
    private val vehicleTypeRepository: VehicleTypeRepository,
    private val vehicleFeatureRepository: VehicleFeatureRepository,
    private val bookingTypeRepository: BookingTypeRepository,
    private val podRepository: PodRepository,
) {

    /**
     * Taken from the DAO once, when the singleton is built, and not fetched again on each access.
     */
    val vehicleList = vehicleDao.getAllVehicleList()

    suspend fun insertVehicle(vehicle: Vehicle) = vehicleDao.insert(vehicle)
    suspend fun insertAllVehicle(vehicle: List<Vehicle>) = vehicleDao.insertAll(vehicle)
    suspend fun updateAllVehicle(vehicles: List<Vehicle>, deleted: Boolean) = vehicleDao.updateVehicles(vehicles, deleted)

    suspend fun getVehicleById(vehicleId: Int) = vehicleDao.getVehicleById(vehicleId)

    // Filters by pod, type and features, then attaches type, features, pod and booking type to each vehicle.
    suspend fun vehicleByFilters(podId: Int, typeIds: Collection<Int>, vehicleFeatureFilter: VehicleFeatureFilter?): List<Vehicle>{
        // An empty typeIds means no type filter, so only the pod query runs.
        var list = if (typeIds.isEmpty()) vehicleDao.vehicleByPodFilters(podId) else vehicleDao.vehicleByPodTypeFilters(podId, typeIds)
        // The feature filter applies only when the filter and its featureIds are non-null and
        // non-empty. A vehicle must hold every requested id: asking for {1,2} keeps {1,2,5} but
        // drops {1}. Vehicles with null featureIds are always dropped, and a null list becomes
        // empty.
        if (vehicleFeatureFilter?.featureIds?.isNullOrEmpty() == false)
            list = ArrayList(list?.filter { it.featureIds?.containsAll(vehicleFeatureFilter.featureIds!!) == true } ?: listOf())
        // Each vehicle costs four suspending lookups. A null foreign id leaves that field null,
        // and the pod field takes only the first of the pods returned.
        list?.forEach { vehicle ->
                vehicle.type = vehicle.typeId?.let { vehicleTypeRepository.vehicleTypeById(it) }
                vehicle.features = vehicle.featureIds?.let { vehicleFeatureRepository.getVehicleFeatureById(it) }
                vehicle.pod = vehicle.podId?.let { podRepository.podById(it)?.pods?.firstOrNull() }
                vehicle.bookingTypeObject = vehicle.bookingType?.let { bookingTypeRepository.bookingTypeById(it) }
        }
        return list
    }

    fun getVehicleByMultipleFilters(podId: Int, featureIds: Collection<Int>, typeIds: Collection<Int>) =
        vehicleDao.getVehicleByPodFeatureTypeFilters(podId, featureIds, typeIds)

    suspend fun deleteVehicle(vehicle: Vehicle) = vehicleDao.delete(vehicle)

    suspend fun deleteVehicleById(vehicleId: Int) = vehicleDao.deleteVehicleById(vehicleId)

    suspend fun deleteExpiredVehicles(deleted: Boolean) = vehicleDao.deleteExpiredVehicles(deleted)

    suspend fun getAll(lastModifiedSinceHttpDate: String?, offset: Int?, pageSize: Int?) {
        // Any exception is printed and not rethrown, so callers cannot tell whether the remote
        // call succeeded.
        try { vehicleRemoteService.getAll(lastModifiedSinceHttpDate, offset, pageSize) } catch (e : Exception) { e.printStackTrace() }
    }

    suspend fun getById(id: Int) = vehicleRemoteService.getById(id)
}
