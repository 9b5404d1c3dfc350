/*
 * A singleton that forwards getAll to the API service and returns its Response unchanged.
 */
package com.solrimex.layernetwork.feature.vehicle

import javax.inject.Inject
import javax.inject.Singleton

// 차량의 주인옵션 리모트 서비스
@Singleton
class VehicleFeatureRemoteService @Inject constructor(private val apiService: VehicleFeatureAPIService) {
    suspend fun getAll() = apiService.readList()
}
