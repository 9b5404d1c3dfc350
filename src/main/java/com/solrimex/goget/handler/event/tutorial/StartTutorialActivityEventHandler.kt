/*
 * Starts the tutorial activity on the main thread from the activity carried in a tutorial event;
 * like the main-activity handler, it extends BaseEventHandler directly rather than
 * AppBaseEventHandler.
 */
package com.solrimex.goget.handler.event.tutorial

import android.app.Activity
import com.solrimex.goget.screen.tutorial.TutorialActivity
import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.tutorial.IStartTutorialActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.tutorial.StartTutorialActivityEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartTutorialActivityEventHandler :
  BaseEventHandler(),
  IStartTutorialActivityEventHandler {
  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEvent(event: StartTutorialActivityEvent?) {
    // The unchecked cast means a null event or a null activity throws here instead of being
    // ignored.
    TutorialActivity.startActivity(event?.activity as Activity)
  }
}
