/*
 * Start event for cancelling a booking through the processing flow; it passes null start and end
 * times to its base.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.processing

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking

class StartBookingCancellingActivityEvent(activity: Activity, booking: VehicleBooking?, textBookingProcessing: String?, isDeleteBooking: Boolean?) : StartBookingProcessingActivityEvent(activity, booking, textBookingProcessing, null, null) {
    /**
     * Both null and false give false, so only an explicit true marks the booking for deletion; the
     * var can be changed later.
     */
    var isDeleteBooking = isDeleteBooking == true
}
