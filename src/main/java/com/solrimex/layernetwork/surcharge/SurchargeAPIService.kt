/*
 * Retrofit endpoint that fetches the surcharge list through a suspending GET.
 */
package com.solrimex.layernetwork.surcharge

import retrofit2.Response
import retrofit2.http.GET

interface SurchargeAPIService {

    @GET("/surcharges")
    suspend fun readList(): Response<SurchargeResponse>
}
