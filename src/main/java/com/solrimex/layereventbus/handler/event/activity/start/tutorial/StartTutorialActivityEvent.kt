/*
 * Event holding only the originating Activity, passed to IStartTutorialActivityEventHandler
 * implementations to start the tutorial.
 */
package com.solrimex.layereventbus.handler.event.activity.start.tutorial

import android.app.Activity
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartTutorialActivityEvent(activity: Activity) : BaseStartActivityEvent(activity)
