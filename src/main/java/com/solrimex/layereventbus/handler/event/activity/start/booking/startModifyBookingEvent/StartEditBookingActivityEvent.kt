/*
 * Start event for editing a booking. It holds only the Activity and an optional booking, and gives
 * its base false and null for the remaining arguments.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.AbstractStartBookingActivityEvent

class StartEditBookingActivityEvent(activity: Activity, booking: VehicleBooking?) : AbstractStartBookingActivityEvent(activity, booking, false, null)
