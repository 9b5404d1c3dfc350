/*
 * Event that holds only the Activity given to BaseStartActivityEvent and adds no extra fields.
 */
package com.solrimex.layereventbus.handler.event.activity.start.registration

import android.app.Activity

import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartMembershipActivityEvent(
    activity: Activity
) : BaseStartActivityEvent(activity)
