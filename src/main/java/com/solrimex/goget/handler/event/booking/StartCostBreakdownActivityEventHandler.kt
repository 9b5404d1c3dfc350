/*
 * Opens the cost breakdown screen on the main thread when a start-cost-breakdown event arrives.
 */
package com.solrimex.goget.handler.event.booking

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.IStartCostBreakdownActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCostBreakdownActivityEvent
import com.solrimex.modulebooking.screen.cost.breakdown.CostBreakdownActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartCostBreakdownActivityEventHandler : AppBaseEventHandler(),
    IStartCostBreakdownActivityEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartCostBreakdownActivityEvent?) {

        // Requires a non-null event and activity, or `!!` throws. The fragment, booking and the
        // two flags are forwarded unchecked.
        CostBreakdownActivity.start(
            event!!.activity!!, event.fragment, event.booking,
            event.isExistingBooking, event.isFromDetail
        )
    }
}
