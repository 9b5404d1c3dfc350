/*
 * Holds the vehicle feature table: lists all features, looks one up as LiveData or several by an
 * id list, and replaces the whole set or deletes rows.
 */
package com.solrimex.layerentity.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.VehicleFeature

@Dao
interface VehicleFeatureDao : BaseDao<VehicleFeature> {
    @Query("SELECT * FROM " + LocalConstant.VEHICLE_FEATURE_ENTITY_NAME)
    suspend fun getAllVehicleFeatureList(): List<VehicleFeature>

    @Query("SELECT * FROM " + LocalConstant.VEHICLE_FEATURE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_FEATURE_ID + " = :vehicleFeatureId LIMIT 1")
    fun getVehicleFeatureById(vehicleFeatureId: Int): LiveData<VehicleFeature>

    /**
     * Overloads the LiveData lookup by parameter type; ids absent from the table are simply
     * missing from the result.
     */
    @Query("SELECT * FROM " + LocalConstant.VEHICLE_FEATURE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_FEATURE_ID + " IN (:vehicleFeatureId)")
    suspend fun getVehicleFeatureById(vehicleFeatureId: List<Int>): List<VehicleFeature>

    /**
     * Clearing then inserting in one transaction leaves the table equal to the given list; an
     * empty list empties it.
     */
    @Transaction
    suspend fun updateVehicleFeatures(vehicleFeature: List<VehicleFeature>) {
        deleteAll()
        insertAll(vehicleFeature)
    }

    @Query("DELETE FROM " + LocalConstant.VEHICLE_FEATURE_ENTITY_NAME + " WHERE " + LocalConstant.VEHICLE_FEATURE_ID + " =:vehicleFeatureId")
    suspend fun deleteVehicleFeatureById(vehicleFeatureId: Int)

    @Query("DELETE FROM " + LocalConstant.VEHICLE_FEATURE_ENTITY_NAME)
    suspend fun deleteAll()
}
