/*
 * Booking detail event whose cleanliness flag is always false, while the notification type and the
 * booking id (-1 when omitted) come from the caller; its companion names the extras for all three
 * values.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

import android.app.Activity
import com.solrimex.layerentity.data.VehicleBooking

class StartBookingDetailActivityEvent(
        activity: Activity,
        booking: VehicleBooking?,
        notificationType: String?,
        bookingId: Int = -1
) : AbstractStartBookingActivityEvent(activity, booking, false, notificationType, bookingId) {

    companion object {

        /**
         * Has the same value as the parent's EXTRA_VEHICLE_BOOKING_KEY, so either constant names
         * the same extra.
         */
        const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
        const val EXTRA_NOTIFICATION_TYPE_KEY = "EXTRA_NOTIFICATION_TYPE_KEY"
        const val EXTRA_VEHICLE_BOOKING_ID_KEY = "EXTRA_VEHICLE_BOOKING_ID_KEY"
    }
}
