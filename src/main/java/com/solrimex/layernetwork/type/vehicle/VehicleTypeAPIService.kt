/*
 * Declares two Retrofit GETs on the same path: one adds a planId query parameter and the other
 * sends none.
 */
package com.solrimex.layernetwork.type.vehicle

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VehicleTypeAPIService {

    @GET("/vehicleTypes")
    suspend fun readList(@Query("planId") id: Int?): Response<VehicleTypeResponse>

    @GET("/vehicleTypes")
    suspend fun readList(): Response<VehicleTypeResponse>
}
