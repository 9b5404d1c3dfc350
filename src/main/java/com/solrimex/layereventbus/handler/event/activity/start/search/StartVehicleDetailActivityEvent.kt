/*
 * Event carrying a Vehicle and an action-button flag to a start-activity handler.
 */
package com.solrimex.layereventbus.handler.event.activity.start.search

import android.app.Activity
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartVehicleDetailActivityEvent private constructor(activity: Activity, val vehicle: Vehicle, val isShowActionButton: Boolean): BaseStartActivityEvent(activity){
    /**
     * This is the only public way to build the event, so callers always get isShowActionButton
     * false.
     */
    constructor(activity: Activity, vehicle: Vehicle) : this(activity, vehicle, false)
}
