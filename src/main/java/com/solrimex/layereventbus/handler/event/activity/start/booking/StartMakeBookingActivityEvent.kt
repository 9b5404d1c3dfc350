/*
 * Event asking for the make-booking screen, carrying a vehicle id and name, a Duration, an
 * availability map, a current-plan flag and an optional Pod.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

import android.app.Activity
import com.solrimex.layerentity.data.Pod
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent
import com.solrimex.utildatetime.Duration
import java.util.TreeMap

/**
 * availabilityMap is a star-projected TreeMap, so receivers can read its keys and values only as
 * Any? and must cast them.
 */
class StartMakeBookingActivityEvent(
        activity: Activity,
        val vehicleId: Int,
        val vehicleName: String,
        val duration: Duration,
        val availabilityMap: TreeMap<*, *>,
        val isAvailableForCurrentPlan: Boolean,
        val pod: Pod?
) : BaseStartActivityEvent(activity)
