/*
 * Opens the have-an-issue screen when its EventBus event arrives, and passes along whether the
 * reimbursement option is visible.
 */
package com.solrimex.goget.handler.event.info

import android.app.Activity
import com.solrimex.goget.screen.info.HaveAnIssueActivity
import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.info.IStartHaveAnIssueActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.info.StartHaveAnIssueActivityEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Event Handler for Have an issue activity events
 */
class StartHaveAnIssueActivityEventHandler: BaseEventHandler(), IStartHaveAnIssueActivityEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartHaveAnIssueActivityEvent?) {
        // The event's isReimbursementVisible flag goes straight to the screen, so the poster
        // decides whether that option appears.
        HaveAnIssueActivity.startActivity(event?.activity as Activity, event.isReimbursementVisible)
    }
}
