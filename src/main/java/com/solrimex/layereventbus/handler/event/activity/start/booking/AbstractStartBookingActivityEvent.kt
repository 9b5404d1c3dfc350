/*
 * Common payload for booking screen start events: the activity goes to BaseStartActivityEvent,
 * while a nullable booking, a cleanliness flag, a notification type and a booking id, -1 when
 * omitted, travel with it. The two mutable fields can be changed after construction, and the
 * companion names extras for the booking and the flag.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

import android.app.Activity
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

abstract class AbstractStartBookingActivityEvent(
        activity: Activity,
        val booking: VehicleBooking?,
        val shouldShowCleanliness: Boolean,
        var notificationType: String?,
        var bookingId: Int = -1
) : BaseStartActivityEvent(activity) {

    companion object {

        const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
        const val EXTRA_CLEANLINESS_KEY = "EXTRA_CLEANLINESS_KEY"
    }
}
