/*
 * Carries the posting Activity and a non-null VehicleBooking to a find-my-car handler. Only the
 * Activity is passed on to BaseStartActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.find.my.car

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartFindMyCarActivityEvent(val postingActivity: Activity, val booking: VehicleBooking) : BaseStartActivityEvent(postingActivity) {

    companion object {
        /**
         * This key's text is the same as the booking extra keys in the processing, extend and
         * damage-report events.
         */
        const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
    }
}
