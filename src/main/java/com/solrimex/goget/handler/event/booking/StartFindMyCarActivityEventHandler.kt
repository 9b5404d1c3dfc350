/*
 * Opens the find-my-car screen on the main thread when a start-find-my-car event is posted.
 */
package com.solrimex.goget.handler.event.booking

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.find.my.car.IStartFindMyCarActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.find.my.car.StartFindMyCarActivityEvent
import com.solrimex.modulebooking.screen.booking.find.my.car.FindMyCarActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartFindMyCarActivityEventHandler : AppBaseEventHandler(),
    IStartFindMyCarActivityEventHandler {
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartFindMyCarActivityEvent) {
        // The screen is started from the event's posting activity, with its booking. The event is
        // non-nullable, so there is no null check.
        FindMyCarActivity.start(event.postingActivity, event.booking)
    }
}
