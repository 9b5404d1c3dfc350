/*
 * A singleton whose getAll forwards straight to the injected Retrofit service and returns the raw
 * Response unchanged.
 */
package com.solrimex.layernetwork.type.booking

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class BookingTypeRemoteService @Inject constructor(private val apiService: BookingTypeAPIService) {

    suspend fun getAll(): Response<BookingTypeResponse> = apiService.readList()
}
