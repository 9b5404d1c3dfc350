/*
 * Shared base for the creating, updating and cancelling events. It holds an optional processing
 * text and optional start and end time strings. It always passes false and null as the last two
 * arguments of AbstractStartBookingActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.processing

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.AbstractStartBookingActivityEvent

abstract class StartBookingProcessingActivityEvent(activity: Activity, booking: VehicleBooking?, val textBookingProcessing: String?, val startTime: String?, val endTime: String?)
    : AbstractStartBookingActivityEvent(activity, booking, false, null) {
    companion object {
        /**
         * Defined once in this companion, so all three processing subclasses share request code
         * zero.
         */
        const val BOOKING_PROCESSING_REQUEST_CODE = 0

        const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
    }
}
