/*
 * Declares the Retrofit GET call that fetches every booking type in one response.
 */
package com.solrimex.layernetwork.type.booking

import retrofit2.Response
import retrofit2.http.GET

interface BookingTypeAPIService {

    @GET("/bookingTypes")
    suspend fun readList(): Response<BookingTypeResponse>
}
