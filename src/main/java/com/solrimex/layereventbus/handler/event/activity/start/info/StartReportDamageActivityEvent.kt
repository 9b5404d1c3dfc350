/*
 * Event that passes an Activity, a VehicleBooking and a root URL straight to
 * AbstractStartDamageReportActivityEvent and adds no state of its own.
 */
package com.solrimex.layereventbus.handler.event.activity.start.info

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.damage.AbstractStartDamageReportActivityEvent

class StartReportDamageActivityEvent(
    activity: Activity,
    booking: VehicleBooking,
    rootURL: String
) : AbstractStartDamageReportActivityEvent(activity, booking, rootURL)
