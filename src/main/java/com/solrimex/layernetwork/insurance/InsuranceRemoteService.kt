/*
 * A singleton pass-through: each method forwards its arguments unchanged to the matching
 * InsuranceAPIService call and returns the raw Retrofit Response.
 */
package com.solrimex.layernetwork.insurance

import javax.inject.Inject
import javax.inject.Singleton

// 차량의 주인 예약옵션 리모트 서비스
@Singleton
class InsuranceRemoteService @Inject constructor(private val apiService: InsuranceAPIService) {
    suspend fun getLoggedUserInsurance(offset: Int?, pageSize: Int?) = apiService.readLoggedUserInsurance(offset, pageSize)
    suspend fun getAllInsurance(option: String?) = apiService.readAllInsurance(option)
    suspend fun read(id: Int?) = apiService.read(id)
}
