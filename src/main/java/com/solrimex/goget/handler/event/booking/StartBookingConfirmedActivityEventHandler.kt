/*
 * Opens the booking-confirmed screen on the main thread when the matching start event is posted.
 */
package com.solrimex.goget.handler.event.booking

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.IStartBookingConfirmedActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartBookingConfirmedActivityEvent
import com.solrimex.modulebooking.screen.booking.confirmed.BookingConfirmedActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartBookingConfirmedActivityEventHandler : AppBaseEventHandler(),
    IStartBookingConfirmedActivityEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartBookingConfirmedActivityEvent) {
        // The event parameter is non-nullable, so the activity and booking are passed straight
        // through without checks.
        BookingConfirmedActivity.start(event.activity, event.booking)
    }
}
