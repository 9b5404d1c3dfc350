/*
 * Event asking to open login, carrying only the activity passed to BaseStartActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.account

import android.app.Activity
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartLoginActivityEvent(activity: Activity) : BaseStartActivityEvent(activity)
