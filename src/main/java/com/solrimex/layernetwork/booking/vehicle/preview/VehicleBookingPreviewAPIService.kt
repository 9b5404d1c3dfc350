/*
 * Retrofit calls for booking previews: create posts a request body and put sends one for a given
 * booking id, each returning the raw response.
 */
package com.solrimex.layernetwork.booking.vehicle.preview

import com.solrimex.layernetwork.booking.vehicle.VehicleBookingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface VehicleBookingPreviewAPIService {
    @POST("/vehicleBookingsPreview")
    suspend fun create(
        @Body requestBody: VehicleBookingPreviewRequestBody
    ): Response<VehicleBookingResponse>

    /**
     * A null bookingId is rejected by Retrofit as a path value.
     */
    @PUT("/vehicleBookingsPreview/{id}")
    suspend fun put(
        @Path("id")
        bookingId: Int?,
        @Body
        requestBody: VehicleBookingPreviewRequestBody
    ): Response<VehicleBookingResponse>
}
