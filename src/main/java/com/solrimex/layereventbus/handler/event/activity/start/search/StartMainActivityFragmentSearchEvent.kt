/*
 * Event that holds only the Activity given to BaseStartActivityEvent and adds no fields.
 */
package com.solrimex.layereventbus.handler.event.activity.start.search

import android.app.Activity

import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartMainActivityFragmentSearchEvent(
    activity: Activity
) : BaseStartActivityEvent(activity)
