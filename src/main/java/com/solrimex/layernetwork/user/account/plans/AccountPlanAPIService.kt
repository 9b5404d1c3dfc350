/*
 * Declares the Retrofit endpoints that read the account's plans and switch to a plan by its id,
 * each returning a Response.
 */
package com.solrimex.layernetwork.user.account.plans

import com.solrimex.layerentity.data.account.user.AccountPlans
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountPlanAPIService {

    @PUT("/myAccount/plans/{id}")
    suspend fun update(@Path("id") planId: Int): Response<AccountPlanResponse>

    @GET("/myAccount/plans")
    suspend fun accountPlans(): Response<AccountPlans>

}
