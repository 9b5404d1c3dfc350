/*
 * Uses one subscriber to open the three booking-processing screens: cancelling, updating and
 * creating. The bus picks among the three onEvent overloads by the posted event's type, and each
 * one runs on the main thread. Each overload copies the event's fields into the matching screen's
 * start call. Because the event is nullable and read with safe calls, a null event still reaches
 * start with all-null arguments.
 */
package com.solrimex.goget.handler.event.booking

import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.IStartBookingCancellingActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.IStartBookingCreatingActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.IStartBookingUpdatingActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.StartBookingCancellingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.StartBookingCreatingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.StartBookingUpdatingActivityEvent
import com.solrimex.modulebooking.screen.booking.processing.BookingCancellingActivity
import com.solrimex.modulebooking.screen.booking.processing.BookingCreatingActivity
import com.solrimex.modulebooking.screen.booking.processing.BookingUpdatingActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartBookingProcessingActivityEventHandler : BaseEventHandler(),
    IStartBookingCancellingActivityEventHandler,
    IStartBookingUpdatingActivityEventHandler,
    IStartBookingCreatingActivityEventHandler {

    /**
     * Cancelling also forwards the isDeleteBooking flag, which the other two events do not have.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartBookingCancellingActivityEvent?) {
        BookingCancellingActivity.start(event?.activity, event?.booking, event?.textBookingProcessing, event?.isDeleteBooking)
    }

    /**
     * Updating forwards the new start and end times with the processing text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartBookingUpdatingActivityEvent?) {
        BookingUpdatingActivity.start(event?.activity, event?.booking, event?.textBookingProcessing, event?.startTime, event?.endTime)
    }

    /**
     * Creating takes the same argument shape as updating, but it targets the creating screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartBookingCreatingActivityEvent?) {
        BookingCreatingActivity.start(event?.activity, event?.booking, event?.textBookingProcessing, event?.startTime, event?.endTime)
    }
}
