/*
 * Event that holds only the Activity given to BaseStartActivityEvent and adds no fields.
 */
package com.solrimex.layereventbus.handler.event.activity.start.info.zendesk

import android.app.Activity

import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartZenDeskSupportActivityEvent(
    activity: Activity
) : BaseStartActivityEvent(activity)
