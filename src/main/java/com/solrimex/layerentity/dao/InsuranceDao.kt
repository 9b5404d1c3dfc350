/*
 * Room access to the insurance table. It offers a full read, single-row lookup, per-id and full
 * deletion, and two transactional rewrites: one swaps the whole table for a list, the other swaps
 * one id for a given row.
 */
package com.solrimex.layerentity.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.Insurance

@Dao
interface InsuranceDao : BaseDao<Insurance>{
    @Query("SELECT * FROM insurance")
    suspend fun getAllInsuranceList() :List<Insurance>

    /**
     * When the id is null, the SQL comparison matches no row.
     */
    @Query("SELECT * FROM insurance WHERE id = :insuranceId")
    suspend fun getInsuranceById(insuranceId: Int?) :Insurance

    @Query("DELETE FROM insurance")
    suspend fun deleteAll()

    @Query("DELETE FROM insurance WHERE id IN (:insuranceId)")
    suspend fun deleteInsuranceById(insuranceId: Int)

    @Transaction
    suspend fun updateInsurances(insurance: List<Insurance>){
        deleteAll()
        insertAll(insurance)
    }

    /**
     * The deleted id need not equal the inserted row's id. If they differ, one row is removed and
     * another added or replaced.
     */
    @Transaction
    suspend fun updateInsurancesById(insuranceId: Int, insurance: Insurance){
        deleteInsuranceById(insuranceId)
        insert(insurance)
    }
}
