/*
 * Starts the registration screen for a registration event, forwarding the event's activity, launch
 * type and activation-readiness flag unchanged.
 */
package com.solrimex.goget.handler.event.registration

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.registration.IStartRegistrationActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.registration.StartRegistrationActivityEvent
import com.solrimex.moduleregistration.screen.registration.RegistrationActivity
import org.greenrobot.eventbus.Subscribe

class StartRegistrationActivityEventHandler : AppBaseEventHandler(),
  IStartRegistrationActivityEventHandler {
  /**
   * With no threadMode this runs on the posting thread, whereas the search handlers are forced
   * onto the main thread.
   */
  @Subscribe
  override fun onEvent(event: StartRegistrationActivityEvent) {
    RegistrationActivity.startActivity(
      event.activity,
      event.launchType,
      event.isReadyForActivation
    )
  }
}
