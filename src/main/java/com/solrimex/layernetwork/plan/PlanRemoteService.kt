/*
 * Singleton wrapper injected with PlanAPIService. Both methods forward directly, and getPlanById
 * returns the same PlanResponse list wrapper as getAll.
 */
package com.solrimex.layernetwork.plan

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class PlanRemoteService @Inject constructor(private val apiService: PlanAPIService) {

    suspend fun getAll(): Response<PlanResponse> = apiService.readList()

    suspend fun getPlanById(planID: Int): Response<PlanResponse> = apiService.getPlanById(planID = planID)

}
