/*
 * Keeps plans in a local DAO and fetches them from a remote service, with no syncing between the
 * two inside this class. Local calls work on Plan entities directly. Both remote calls return
 * Response<PlanResponse>, even the lookup by id, so callers read the status and body and then
 * store results locally.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.dao.PlanDao
import com.solrimex.layerentity.data.Plan
import com.solrimex.layernetwork.plan.PlanRemoteService
import com.solrimex.layernetwork.plan.PlanResponse
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlanRepository @Inject constructor(private val planDao: PlanDao, private val planRemoteService: PlanRemoteService) {


    suspend fun getAllPlanList(): List<Plan> {
        return planDao.getAllPlanList()
    }

    suspend fun insertPlan(plan: Plan) {
        planDao.insert(plan)
    }

    suspend fun insertAllPlan(plan: List<Plan>) {
        planDao.insertAll(plan)
    }

    suspend fun updateAllPlan(plan: List<Plan>) {
        planDao.updatePlans(plan)
    }

    suspend fun getLocalPlanById(planId: Int): Plan {
        return planDao.getPlanById(planId)
    }

    suspend fun deletePlan(plan: Plan) {
        planDao.delete(plan)
    }

    /**
     * Deletes by key, whereas deletePlan needs the whole entity.
     */
    suspend fun deleteByPlanId(planId: Int) {
        planDao.deletePlanById(planId)
    }

    suspend fun getAll(): Response<PlanResponse> {
        return planRemoteService.getAll()
    }

    suspend fun getRemotePlanById(planId: Int): Response<PlanResponse> {
        return planRemoteService.getPlanById(planId)
    }

}
