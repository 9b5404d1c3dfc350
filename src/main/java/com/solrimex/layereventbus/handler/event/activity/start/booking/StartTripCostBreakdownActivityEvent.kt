/*
 * Event asking for a trip cost breakdown screen, carrying the activity plus an optional fragment
 * and an optional MyBooking, both of which the handler must null-check.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

import android.app.Activity
import androidx.fragment.app.Fragment
import com.solrimex.layerentity.data.MyBooking
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartTripCostBreakdownActivityEvent(
        activity: Activity,
        val fragment: Fragment?,
        val booking: MyBooking?
) : BaseStartActivityEvent(activity)
