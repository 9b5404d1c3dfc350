/*
 * Retrofit GETs for plans: either the full list, or one plan whose id is placed into the URL path.
 */
package com.solrimex.layernetwork.plan

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PlanAPIService {

    @GET("/plans")
    suspend fun readList(): Response<PlanResponse>

    @GET("/plans/{id}")
    suspend fun getPlanById(@Path(value = "id") planID: Int): Response<PlanResponse>

}
