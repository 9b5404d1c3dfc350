/*
 * Event for the main activity's booking fragment, carrying only the activity passed to
 * BaseStartActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

import android.app.Activity
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartMainActivityFragmentBookingEvent(activity: Activity) : BaseStartActivityEvent(activity)
