package com.solrimex.layernetwork.vehicle

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for vehicles; each call suspends and returns the raw Response so callers can
 * read status codes such as 304 alongside the body.
 */
interface VehicleAPIService {

  /**
   * Returns a page of vehicles.
   *
   * @param lastModifiedSinceHttpDate value for the If-Modified-Since header, may be null
   * @param offset offset, may be null
   * @param pageSize page size, may be null
   * @return the response holding the vehicles
   */
  @GET("/vehicles")
  suspend fun readList(
      @Header("If-Modified-Since") lastModifiedSinceHttpDate: String?,
      @Query("offset") offset: Int?,
      @Query("limit") pageSize: Int?): Response<VehicleResponse>

  /**
   * Returns the vehicle with the specified ID.
   *
   * @param id the desired vehicle's ID
   * @return the response holding the vehicle
   */
  @GET("/vehicles/{id}")
  suspend fun read(@Path("id") id: Int?): Response<VehicleResponse>
}
