/*
 * Used as a function value. Given a vehicle-bookings result, it builds the availability for
 * vehicleId and posts an event, through the activity's event poster, to start the make-booking
 * screen with a suggested slot and the result's first pod.
 */
package com.solrimex.modulebooking.screen.trip.breakdown

import com.solrimex.layernetwork.booking.vehicle.VehicleBookingServiceResult
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartMakeBookingActivityEvent
import com.solrimex.modulesearch.screen.search.result.util.VehicleIdAvailabilityMapStaticFactory
import com.solrimex.utildatetime.DateTimeRounder
import com.solrimex.utildatetime.Duration
import java.util.Date

/**
 * Callback that opens the booking screen for one vehicle once its availability arrives.
 */
internal class VehicleBookingCallback(val vehicleId: Int, val activity: TripCostBreakdownActivity, val vehicleName: String) : ((VehicleBookingServiceResult?) -> Unit) {
    /**
     * Always posts the event; for a null result the availability is built from an empty list and
     * the pod is null.
     */
    override fun invoke(vehicleBookingServiceResult: VehicleBookingServiceResult?) {
        // A null result is treated as no bookings.
        val vehicleIdAvailabilityMap = VehicleIdAvailabilityMapStaticFactory.getVehicleIdAvailabilityMap(vehicleBookingServiceResult?.vehicleBookings ?: listOf())
        // The map is built from every booking in the result, and only the entry for vehicleId is
        // taken.
        val availabilityResult = VehicleIdAvailabilityMapStaticFactory.getAvailabilityMapFrom(vehicleIdAvailabilityMap, vehicleId)

        // The suggested slot starts at the current time rounded to the half hour and lasts 2
        // hours.
        activity.eventPoster.postEvent(
            StartMakeBookingActivityEvent(activity, vehicleId, vehicleName,
                Duration(start = DateTimeRounder.roundByHalfHour(Date()), bookingPeriod = 2),
                availabilityResult, isAvailableForCurrentPlan = true,
                pod = vehicleBookingServiceResult?.podDistances?.firstOrNull()?.pod)
        )
    }

}
