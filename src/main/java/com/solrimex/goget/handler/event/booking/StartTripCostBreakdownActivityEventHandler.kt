/*
 * Listens on EventBus for a request to show a trip's cost breakdown, and opens that screen with
 * the event's fragment and booking.
 */
package com.solrimex.goget.handler.event.booking

import android.app.Activity
import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.IStartTripCostBreakdownActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartTripCostBreakdownActivityEvent
import com.solrimex.modulebooking.screen.trip.breakdown.TripCostBreakdownActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartTripCostBreakdownActivityEventHandler : AppBaseEventHandler(), IStartTripCostBreakdownActivityEventHandler {
    /**
     * MAIN mode has EventBus deliver the event on the UI thread, where a screen has to be started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartTripCostBreakdownActivityEvent?) {
        TripCostBreakdownActivity.start(event?.activity as Activity, event.fragment, event.booking)
    }
}
