/*
 * Passes vehicle-type reads and writes to a DAO and fetches types through a remote service.
 * VehicleRepository calls vehicleTypeById once for each filtered vehicle to attach its type.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.dao.VehicleTypeDao
import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layernetwork.type.vehicle.VehicleTypeRemoteService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleTypeRepository @Inject constructor(private val vehicleTypeDao: VehicleTypeDao, private val vehicleTypeRemoteService: VehicleTypeRemoteService) {

    /**
     * Read from the DAO once, when the singleton is built.
     */
    val vehicleTypeList = vehicleTypeDao.getAllVehicleTypeList()

    suspend fun insertVehicleType(vehicleType: VehicleType) = vehicleTypeDao.insert(vehicleType)
    suspend fun insertAllVehicleType(vehicleType: List<VehicleType>) = vehicleTypeDao.insertAll(vehicleType)
    suspend fun updateAllVehicleType(vehicleType: List<VehicleType>) = vehicleTypeDao.updateVehicleTypes(vehicleType)

    /**
     * The non-suspending lookup can be called outside a coroutine. The suspending vehicleTypeById
     * below is the one VehicleRepository uses.
     */
    fun getVehicleTypeById(vehicleTypeId: Int) = vehicleTypeDao.getVehicleTypeById(vehicleTypeId)
    suspend fun vehicleTypeById(vehicleTypeId: Int) = vehicleTypeDao.vehicleTypeById(vehicleTypeId)

    suspend fun deleteVehicleType(vehicleType: VehicleType) = vehicleTypeDao.delete(vehicleType)
    suspend fun deleteVehicleTypeById(vehicleTypeId: Int) = vehicleTypeDao.deleteVehicleTypeById(vehicleTypeId)

    /**
     * One overload passes a nullable planId to the remote service, and the other calls the service
     * with no argument.
     */
    suspend fun getAll(planId: Int?) = vehicleTypeRemoteService.getAll(planId)

    suspend fun getAll() = vehicleTypeRemoteService.getAll()
}
