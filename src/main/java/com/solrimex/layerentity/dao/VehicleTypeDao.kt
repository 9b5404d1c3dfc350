/*
 * Holds the vehicle type table with observable and suspend lookups by id, a full replace, and
 * single or total deletes.
 */
package com.solrimex.layerentity.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.VehicleType

@Dao
interface VehicleTypeDao : BaseDao<VehicleType> {
    @Query("SELECT * FROM " + LocalConstant.VEHICLE_TYPE_ENTITY_NAME)
    fun getAllVehicleTypeList(): LiveData<List<VehicleType>>

    /**
     * This LiveData variant suits observers; vehicleTypeById runs the same query once from a
     * coroutine.
     */
    @Query("SELECT * FROM " + LocalConstant.VEHICLE_TYPE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_TYPE_ID + " = :vehicleTypeId LIMIT 1")
    fun getVehicleTypeById(vehicleTypeId: Int): LiveData<VehicleType>

    @Query("SELECT * FROM " + LocalConstant.VEHICLE_TYPE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_TYPE_ID + " = :vehicleTypeId LIMIT 1")
    suspend fun vehicleTypeById(vehicleTypeId: Int): VehicleType

    /**
     * Runs deleteAll and insertAll atomically, so the stored types become exactly the given list,
     * and a failed insert restores the old rows.
     */
    @Transaction
    suspend fun updateVehicleTypes(vehicleType: List<VehicleType>) {
        deleteAll()
        insertAll(vehicleType)
    }

    @Query("DELETE FROM " + LocalConstant.VEHICLE_TYPE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_TYPE_ID + " =:vehicleTypeId")
    suspend fun deleteVehicleTypeById(vehicleTypeId: Int)

    @Query("DELETE FROM " + LocalConstant.VEHICLE_TYPE_ENTITY_NAME)
    suspend fun deleteAll()
}
