/*
 * Starts the membership-type screen from the activity carried in a membership event.
 */
package com.solrimex.goget.handler.event.registration

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.registration.IStartMembershipActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.registration.StartMembershipActivityEvent
import com.solrimex.moduleregistration.screen.membership.type.MembershipTypeActivity
import org.greenrobot.eventbus.Subscribe

class StartMembershipTypeActivityEventHandler : AppBaseEventHandler(),
  IStartMembershipActivityEventHandler {
  @Subscribe
  override fun onEvent(event: StartMembershipActivityEvent) {
    MembershipTypeActivity.startActivity(event.activity)
  }
}
