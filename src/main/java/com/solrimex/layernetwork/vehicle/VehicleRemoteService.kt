/*
 * Forwards vehicle list and single-vehicle requests unchanged to the injected Retrofit API,
 * returning the raw Response so callers check status and body themselves.
 */
package com.solrimex.layernetwork.vehicle

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class VehicleRemoteService
@Inject
constructor(private val apiService: VehicleAPIService) {

  suspend fun getAll(
      lastModifiedSinceHttpDate: String?,
      offset: Int?,
      pageSize: Int?
  ): Response<VehicleResponse> {
    return apiService.readList(lastModifiedSinceHttpDate, offset, pageSize)
  }

  suspend fun getById(id: Int): Response<VehicleResponse> {
    return apiService.read(id)
  }
}
