/*
 * Forwards booking preview requests to the remote service and returns its result unchanged.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.dao.PodDao
import com.solrimex.layernetwork.booking.vehicle.preview.VehicleBookingPreviewRemoteService
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleBookingPreviewRepository @Inject constructor(
    private val vehicleBookingPreviewRemoteService: VehicleBookingPreviewRemoteService,
    private val podDao: PodDao
) {
    /**
     * The service call receives vehicleId, the times, location and promoCode; podId is not passed
     * to it.
     */
    suspend fun create(podId: Int, vehicleId: Int, startTime: String?, endTime: String?, location: LatLng?, promoCode: String?)
            = vehicleBookingPreviewRemoteService.create(vehicleId, startTime, endTime, location, promoCode)

    /**
     * Targets an existing booking by bookingId, with the same fields as create.
     */
    suspend fun update(podId: Int, bookingId: Int, vehicleId: Int, startTime: String?, endTime: String?, location: LatLng?, promoCode: String?)
            = vehicleBookingPreviewRemoteService.update(bookingId, vehicleId, startTime, endTime, location, promoCode)
}
