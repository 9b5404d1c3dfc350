/*
 * Handles two bus events on the main thread: one opens the current-booking screen and the other
 * opens the pod-occupied report screen. The bus picks the overload by the event's type. Both need
 * a non-null event and activity, and both swap a missing booking for VehicleBooking.NULL so that
 * the screens always get a booking object.
 */
package com.solrimex.goget.handler.event.booking

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.IStartCurrentBookingActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCurrentBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.pod.IStartCurrentBookingPodAnotherCarEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.pod.PodAnotherCarActivityEvent
import com.solrimex.modulebooking.screen.booking.current.CurrentBookingActivity
import com.solrimex.modulebooking.screen.pod.occupied.ReportPodOccupiedActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartCurrentBookingActivityEventHandler : AppBaseEventHandler(),
    IStartCurrentBookingActivityEventHandler,
    IStartCurrentBookingPodAnotherCarEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartCurrentBookingActivityEvent?) {

        // The cleanliness flag says whether the current-booking screen should show the cleanliness
        // step. A null booking becomes VehicleBooking.NULL.
        CurrentBookingActivity.startActivity(
            event!!.activity!!, event.booking
                ?: VehicleBooking.NULL, event.shouldShowCleanliness
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: PodAnotherCarActivityEvent?) {
        // The report screen also gets the event's parking instructions, passed unchecked.
        ReportPodOccupiedActivity.startActivity(
            event!!.activity!!,
            event.booking ?: VehicleBooking.NULL,
            event.parkingInstructions
        )
    }
}
