/*
 * Wraps a VehicleBookingResponse and exposes its data through getters that read the response on
 * each access, plus a helper that changes the pods it references.
 */
package com.solrimex.layernetwork.booking.vehicle

import com.solrimex.layerentity.data.PodDistance
import com.solrimex.layerentity.data.PodOpeningHoursAlert
import com.solrimex.layerentity.data.VehicleBooking

class VehicleBookingServiceResult(private val response: VehicleBookingResponse) {

    val podDistances: List<PodDistance>? get() = response.podDistances

    val podOpeningHoursAlert : PodOpeningHoursAlert? get() = response.podOpeningHoursAlert

    /**
     * Builds a new list on each access from each pod distance's first component, skipping nulls.
     * An absent podDistances list gives an empty list.
     */
    val podIdsInPodDistances: List<Int>
        get() {
            val ids = mutableListOf<Int>()
            podDistances?.forEach { podDistance ->
                podDistance.component1()?.let { ids.add(it) }
            }
            return ids
        }

    val vehicleBookings: List<VehicleBooking>? get() = response.vehicleBookings

    /**
     * Changes the pods held by the wrapped response in place and skips null pods; vehicleBookings
     * are left unchanged.
     */
    fun removeVehicleFromResponse(vehicleId: Int) {
        podDistances?.forEach { podDistance ->
            podDistance.pod?.removeVehicleFromPod(vehicleId)
        }
    }

}
