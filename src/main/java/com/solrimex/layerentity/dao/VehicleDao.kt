/*
 * Queries and maintains the local vehicle table: by id, by pod, and by pod combined with sets of
 * type and feature ids, returning plain lists or LiveData. Bulk refresh goes through
 * updateVehicles, which inserts the new list and then prunes rows by their shown flag in the same
 * transaction.
 */
package com.solrimex.layerentity.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.Vehicle

@Dao
interface VehicleDao : BaseDao<Vehicle> {
    @Query("SELECT * FROM " + LocalConstant.VEHICLE_ENTITY_NAME)
    suspend fun getAllVehicles(): List<Vehicle>

    @Query("SELECT * FROM " + LocalConstant.VEHICLE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_ID + " = :vehicleId LIMIT 1")
    suspend fun getVehicleById(vehicleId: Int): Vehicle

    @Query("SELECT * FROM " + LocalConstant.VEHICLE_ENTITY_NAME)
    fun getAllVehicleList(): LiveData<List<Vehicle?>>

    /**
     * Runs the same query as getVehicleById above.
     */
    @Query("SELECT * FROM " + LocalConstant.VEHICLE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_ID + " = :vehicleId LIMIT 1")
    suspend fun vehicleById(vehicleId: Int): Vehicle

    /**
     * Room expands the typeIds collection into one bind parameter per element, so a list of 3 ids
     * becomes IN(?, ?, ?).
     */
    @Query(
        "SELECT * FROM " + LocalConstant.VEHICLE_ENTITY_NAME +
                " WHERE " + LocalConstant.VEHICLE_POD_ID + " = :podId" +
                " AND " + LocalConstant.VEHICLE_TYPE_TYPE + " IN(:typeIds)"
    )
     suspend fun vehicleByPodTypeFilters(podId: Int, typeIds: Collection<Int>?): List<Vehicle>

    @Query(
        "SELECT * FROM " + LocalConstant.VEHICLE_ENTITY_NAME +
                " WHERE " + LocalConstant.VEHICLE_POD_ID + " = :podId"
    )
    suspend fun vehicleByPodFilters(podId: Int): List<Vehicle>

    @Query(
        "SELECT * FROM " + LocalConstant.VEHICLE_ENTITY_NAME +
                " WHERE " + LocalConstant.VEHICLE_POD_ID + " = :podId" +
                " AND " + LocalConstant.VEHICLE_FEATURE_ID + " IN(:featureId)" +
                " AND " + LocalConstant.VEHICLE_TYPE_TYPE + " IN(:typeIds)"
    )
    /**
     * A vehicle matches only when its pod equals podId and both its feature id and its type fall
     * inside the given sets; the LiveData refreshes when the table changes.
     */
    fun getVehicleByPodFeatureTypeFilters(
        podId: Int,
        featureId: Collection<Int>?,
        typeIds: Collection<Int>?
    ): LiveData<List<Vehicle?>?>?

    @Query(
        "SELECT * FROM " + LocalConstant.VEHICLE_ENTITY_NAME +
                " WHERE " + LocalConstant.VEHICLE_POD_ID + " = :podId" +
                " AND " + LocalConstant.VEHICLE_TYPE_TYPE + " IN(:typeIds)"
    )
     suspend fun getVehicleByPodTypeFilters(podId: Int, typeIds: Collection<Int>?): List<Vehicle>

    @Query(
        "SELECT * FROM " + LocalConstant.VEHICLE_ENTITY_NAME +
                " WHERE " + LocalConstant.VEHICLE_POD_ID + " = :podId"
    )
     /**
      * Despite the name this overload applies no type filter and matches vehicleByPodFilters.
      */
     suspend fun getVehicleByPodTypeFilters(podId: Int): List<Vehicle>

    /**
     * Deletion runs after insertion, so with deleted = false every row whose shown flag is false
     * is removed, including ones just inserted with that flag.
     */
    @Transaction
    suspend fun updateVehicles(vehicles: List<Vehicle>, deleted: Boolean) {
        insertAll(vehicles)
        deleteExpiredVehicles(deleted)
    }

    @Query("DELETE FROM " + LocalConstant.VEHICLE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_ID + " =:vehicleId")
    suspend fun deleteVehicleById(vehicleId: Int)

    @Query("DELETE FROM " + LocalConstant.VEHICLE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_IS_SHOWN + " =:deleted")
    suspend fun deleteExpiredVehicles(deleted: Boolean)
}
