/*
 * Opens the login screen on the main thread when a start-login event is posted to the bus.
 */
package com.solrimex.goget.handler.event.account

import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.account.IStartLoginActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.account.StartLoginActivityEvent
import com.solrimex.moduleaccount.screen.login.LoginActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartLoginActivityHandler : BaseEventHandler(),
    IStartLoginActivityEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartLoginActivityEvent?) {
        // Requires both the event and its activity to be non-null, because either `!!` throws
        // NullPointerException on the main thread.
        LoginActivity.startActivity(event!!.activity!!)
    }
}
