/*
 * Listens on the event bus for requests to open the multi-link account screen, then starts
 * MultiLinkAccountActivity with the event's activity and token.
 */
package com.solrimex.moduleaccount.screen.multiLink

import android.app.Activity
import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.account.IStartMultiLinkAccountActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.account.StartMultiLinkAccountActivityEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartMultiLinkAccountEventHandler : BaseEventHandler(), IStartMultiLinkAccountActivityEventHandler {

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread whatever thread posted the
     * event, so the activity is started from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartMultiLinkAccountActivityEvent?) {
        MultiLinkAccountActivity.startActivity(event?.activity as Activity, event.token)
    }
}
