/*
 * Passes redirect events from the event bus to the init manager on the main thread, handing over
 * the session the event carries.
 */
package com.solrimex.goget.handler.event.Redirect

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.login.event.IRedirectEventHandler
import com.solrimex.layerviewmodel.login.event.RedirectEvent

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RedirectEventHandler @Inject constructor(private val initManager: WeakReference<InitManager>) :
    AppBaseEventHandler(), IRedirectEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: RedirectEvent) {
        // The manager is held weakly, so if it has been collected, get() returns null and the
        // event is dropped without any error.
        initManager.get()?.onRedirect(event.session)
    }
}
