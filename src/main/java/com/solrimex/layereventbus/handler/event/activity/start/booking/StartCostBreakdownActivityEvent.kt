/*
 * Event asking for a cost breakdown screen, carrying the activity, a fragment, a non-null booking,
 * and two flags: one for an existing booking and one for opening from detail.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

import android.app.Activity
import androidx.fragment.app.Fragment
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartCostBreakdownActivityEvent(
        activity: Activity,
        val fragment: Fragment,
        val booking: VehicleBooking,
        val isExistingBooking: Boolean,
        val isFromDetail: Boolean
) : BaseStartActivityEvent(activity)
