/*
 * Opens the Zendesk Help Center home screen from the event's activity whenever a
 * StartZenDeskSupportActivityEvent is posted on EventBus.
 */
package com.solrimex.goget.handler.event.info.zendesk

import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.info.zendesk.IStartZenDeskSupportActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.info.zendesk.StartZenDeskSupportActivityEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zendesk.support.guide.HelpCenterActivity

/**
 * Event handler for the ZenDesk help center screen
 */
class StartZenDeskSupportActivityEventHandler : BaseEventHandler(), IStartZenDeskSupportActivityEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartZenDeskSupportActivityEvent?) {
        // A null event or activity is ignored, as the Help Center screen needs an activity to
        // start from.
        if (event?.activity != null)
            HelpCenterActivity.builder().show(event.activity)
    }
}
