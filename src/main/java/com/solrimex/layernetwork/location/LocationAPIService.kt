/*
 * Declares one suspend GET that fetches all locations wrapped in a LocationResponse.
 */
package com.solrimex.layernetwork.location

import retrofit2.Response
import retrofit2.http.GET

interface LocationAPIService {

    @GET("/locations")
    suspend fun readList(
    ): Response<LocationResponse>

}
