/*
 * Turns loose booking fields into a preview request body and sends it through the API service:
 * create posts a new preview, and update puts one for an existing booking id. Both build the body
 * the same way, from a builder seeded with the vehicle id.
 */
package com.solrimex.layernetwork.booking.vehicle.preview

import com.solrimex.layernetwork.booking.vehicle.VehicleBookingResponse
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class VehicleBookingPreviewRemoteService @Inject constructor(private val apiService: VehicleBookingPreviewAPIService) {

    suspend fun create(
        vehicleId: Int,
        startTime: String?,
        endTime: String?,
        location: LatLng?,
        promoCode: String?
    ): Response<VehicleBookingResponse> {
        // A null startTime throws IllegalArgumentException here, before any body is built; endTime
        // and promoCode may stay null.
        requireNotNull(startTime) { "startTime cannot be null" }
        val body = VehicleBookingPreviewRequestBody.Builder(vehicleId)
            .startTime(startTime)
            .endTime(endTime)
            .promocodeIdentifier(promoCode)
        if (location != null) {
            // Location goes in as latitude and longitude; without it the body's location stays
            // null.
            body.location(location.latitude, location.longitude)
        }
        return apiService.create(body.build() as VehicleBookingPreviewRequestBody)
    }

    suspend fun update(
        bookingId: Int,
        vehicleId: Int,
        startTime: String?,
        endTime: String?,
        location: LatLng?,
        promoCode: String?
    ): Response<VehicleBookingResponse> {
        requireNotNull(startTime) { "startTime cannot be null" }
        val body = VehicleBookingPreviewRequestBody.Builder(vehicleId)
            .startTime(startTime)
            .endTime(endTime)
            .promocodeIdentifier(promoCode)
        if (location != null) {
            body.location(location.latitude, location.longitude)
        }
        return apiService.put(bookingId, body.build() as VehicleBookingPreviewRequestBody)
    }

}
