/*
 * Opens the multi-link account screen when a start-another-account event arrives, running on the
 * main thread.
 */
package com.solrimex.goget.handler.event.account

import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.account.IStartAnotherAccountActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.account.StartAnotherAccountActivityEvent
import com.solrimex.moduleaccount.screen.multiLink.MultiLinkAccountActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartAnotherAccountActivityHandler : BaseEventHandler(),
    IStartAnotherAccountActivityEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartAnotherAccountActivityEvent?) {
        // The event is nullable and read with a safe call, so a null event passes a null activity
        // to startActivity and nothing here guards against it.
        MultiLinkAccountActivity.startActivity(event?.activity)
    }
}
