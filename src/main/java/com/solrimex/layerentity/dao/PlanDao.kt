/*
 * Room access to the plan table: read all plans or one by id, delete by id or entirely, and swap
 * in a new plan list atomically.
 */
package com.solrimex.layerentity.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.Plan

@Dao
interface PlanDao : BaseDao<Plan>{
    @Query("SELECT * FROM plan")
    suspend fun getAllPlanList() :List<Plan>

    @Query("DELETE FROM plan")
    suspend fun deleteAll()

    /**
     * IN with a single value behaves like equality on id.
     */
    @Query("SELECT * FROM plan WHERE id IN (:planId)")
    suspend fun getPlanById(planId: Int) : Plan

    @Query("DELETE FROM plan WHERE id IN (:planId)")
    suspend fun deletePlanById(planId: Int)

    /**
     * A failed insert rolls back the delete as well, so the old plans stay in place.
     */
    @Transaction
    suspend fun updatePlans(plans: List<Plan>){
        deleteAll()
        insertAll(plans)
    }
}
