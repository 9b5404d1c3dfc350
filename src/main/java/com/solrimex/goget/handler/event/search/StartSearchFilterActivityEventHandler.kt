/*
 * Opens the search filter screen for a filter event on the main thread, passing the event's
 * activity and fragment.
 */
package com.solrimex.goget.handler.event.search

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.search.IStartSearchFilterActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.search.StartSearchFilterActivityEvent
import com.solrimex.modulesearch.screen.search.filter.SearchFilterActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartSearchFilterActivityEventHandler :
  AppBaseEventHandler(),
  IStartSearchFilterActivityEventHandler {

  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEvent(event: StartSearchFilterActivityEvent?) {
    // A null event starts nothing; inside apply, activity and fragment resolve to the event's own
    // properties rather than to members of this handler.
    event?.apply {
      SearchFilterActivity.start(activity, fragment)
    }
  }
}
