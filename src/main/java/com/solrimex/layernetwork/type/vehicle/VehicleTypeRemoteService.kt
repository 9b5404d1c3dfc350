/*
 * A singleton that forwards vehicle type requests to the Retrofit service. The planId overload
 * stores the last id passed in and replaces invalid ids before querying.
 */
package com.solrimex.layernetwork.type.vehicle

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class VehicleTypeRemoteService @Inject constructor(private val apiService: VehicleTypeAPIService) {

    private var lastPlanId: Int? = null

    suspend fun getAll(): Response<VehicleTypeResponse> = apiService.readList()

    suspend fun getAll(planId: Int?): Response<VehicleTypeResponse> {
        lastPlanId = planId

        // Zero counts as valid and is sent as it is. A null id or one like -1 takes the else
        // branch.
        return if(planId != null && planId >= 0){
            apiService.readList(id = planId)
        } else {
            // No valid plan id given: query with plan 19
            apiService.readList(id = 19)
        }
    }

}
