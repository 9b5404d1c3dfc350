/*
 * Declares the GET /vehicleFeatures call, which returns the raw Retrofit response.
 */
package com.solrimex.layernetwork.feature.vehicle

import retrofit2.Response
import retrofit2.http.GET

// 차량의 주인옵션 Retrofit2 인터페이스
interface VehicleFeatureAPIService {
    @GET("/vehicleFeatures")
    suspend fun readList(): Response<VehicleFeatureResponse>
}
