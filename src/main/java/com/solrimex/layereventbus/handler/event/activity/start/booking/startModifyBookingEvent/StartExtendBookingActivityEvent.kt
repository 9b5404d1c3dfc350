/*
 * Start event for extending a booking. It adds no fields, gives its base false and null, and
 * defines extra keys for both the booking and its id.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.AbstractStartBookingActivityEvent

class StartExtendBookingActivityEvent(activity: Activity, booking: VehicleBooking?) : AbstractStartBookingActivityEvent(activity, booking, false, null) {
    companion object {
        const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
        /**
         * This key differs from EXTRA_VEHICLE_BOOKING_KEY, so the booking and its id can sit in
         * separate extras without overwriting each other.
         */
        const val EXTRA_VEHICLE_BOOKING_ID_KEY = "EXTRA_VEHICLE_BOOKING_ID_KEY"
    }
}
