/*
 * Opens the booking detail screen on the main thread in response to a start-booking-detail event.
 */
package com.solrimex.goget.handler.event.booking

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.IStartBookingDetailActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartBookingDetailActivityEvent
import com.solrimex.modulebooking.screen.booking.detail.BookingDetailActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartBookingDetailActivityEventHandler : AppBaseEventHandler(),
    IStartBookingDetailActivityEventHandler {
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartBookingDetailActivityEvent?) {
        // Nothing starts when the event or its activity is null.
        event?.let {
            // The booking, notification type and booking id are passed as they stand, with no
            // checks of their own.
            it.activity?.let { activity ->
                BookingDetailActivity.start(
                    activity, it.booking,
                    it.notificationType, it.bookingId
                )
            }
        }

    }
}
