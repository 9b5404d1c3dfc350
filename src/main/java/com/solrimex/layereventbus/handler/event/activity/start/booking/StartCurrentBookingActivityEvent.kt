/*
 * Current-booking event that lets the caller set the cleanliness flag, while the notification type
 * is fixed to null and the booking id to -1.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

import android.app.Activity
import com.solrimex.layerentity.data.VehicleBooking

class StartCurrentBookingActivityEvent(
        activity: Activity,
        booking: VehicleBooking?,
        shouldShowCleanliness: Boolean
) : AbstractStartBookingActivityEvent(activity, booking, shouldShowCleanliness, null)
