/*
 * Event that hands its Activity to BaseStartActivityEvent and adds a mutable
 * reimbursement-visibility flag, which is true unless the caller passes false.
 */
package com.solrimex.layereventbus.handler.event.activity.start.info

import android.app.Activity

import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartHaveAnIssueActivityEvent(
    activity: Activity,
    var isReimbursementVisible: Boolean = true
) : BaseStartActivityEvent(activity)
