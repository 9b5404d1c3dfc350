/*
 * Base for damage-report start events. Unlike the booking events, it requires a non-null booking
 * plus a rootURL string, and passes only the Activity to BaseStartActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.damage

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

abstract class AbstractStartDamageReportActivityEvent(activity: Activity, val booking: VehicleBooking, val rootURL: String) : BaseStartActivityEvent(activity) {
    companion object {
        const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
    }
}
