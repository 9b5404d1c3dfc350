/*
 * Start event for cancelling a booking. It builds directly on AbstractStartBookingActivityEvent,
 * with no processing text or times, and carries a delete flag.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.AbstractStartBookingActivityEvent

class StartCancelBookingActivityEvent(activity: Activity, booking: VehicleBooking?, isDeleteBooking: Boolean?) : AbstractStartBookingActivityEvent(activity, booking, false, null) {
    /**
     * Null counts as false; only an explicit true sets the delete flag.
     */
    var isDeleteBooking = isDeleteBooking == true
}
