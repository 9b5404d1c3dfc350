/*
 * Starts a Zendesk damage report when a StartZenDeskDamageReportEvent arrives, handing the event's
 * data and listener to a new presenter.
 */
package com.solrimex.goget.handler.event.info.zendesk

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.damage.IStartZenDeskDamageReportEventHandler
import com.solrimex.layereventbus.handler.event.damage.StartZenDeskDamageReportEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Event handler for damage report generation
 */
class StartZenDeskDamageReportEventHandler : AppBaseEventHandler(), IStartZenDeskDamageReportEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartZenDeskDamageReportEvent) {
        // A fresh presenter for each event keeps every report's upload counter and tag separate;
        // results go back through the event's listener.
        DamageReportZenDeskPresenter(event.zenDeskData, event.listener).callZendeskAPIForDamageReport()
    }
}
