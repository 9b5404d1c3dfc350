/*
 * Two camelCase key strings, for vehicle location and previous booking.
 */
package com.solrimex.layernetwork.constants

object VehicleBookingDeSerializerConstants {
    const val VEHICLE_LOCATION: String = "vehicleLocation"
    const val PREVIOUS_BOOKING = "previousBooking"
}
