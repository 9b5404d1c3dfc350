/*
 * Opens the damage reporting screen for a booking when a StartReportDamageActivityEvent arrives on
 * EventBus.
 */
package com.solrimex.goget.handler.event.info

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.info.IStartReportDamageActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.info.StartReportDamageActivityEvent
import com.solrimex.modulereportdamage.ReportDamageActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Event Handler reporting damage activity
 */
class StartReportDamageActivityEventHandler: AppBaseEventHandler(), IStartReportDamageActivityEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartReportDamageActivityEvent) {
        // Passes the event's activity, booking and rootURL through unchanged, so the report screen
        // works on the booking and root URL that the poster chose.
        ReportDamageActivity.startActivity(event.activity, event.booking, event.rootURL)
    }

}
