/*
 * Booking-confirmed event that fixes the cleanliness flag to false, the notification type to null
 * and the booking id to -1.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

import android.app.Activity
import com.solrimex.layerentity.data.VehicleBooking

class StartBookingConfirmedActivityEvent(
        activity: Activity,
        booking: VehicleBooking?
) : AbstractStartBookingActivityEvent(activity, booking, false, null)
