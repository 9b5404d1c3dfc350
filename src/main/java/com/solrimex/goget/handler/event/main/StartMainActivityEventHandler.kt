/*
 * Opens the main activity with a chosen bottom menu item selected, both on the main thread: a
 * search-fragment event selects menu_search and a booking-fragment event selects menu_bookings.
 */
package com.solrimex.goget.handler.event.main

import android.app.Activity
import com.solrimex.goget.R
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.IStartMainActivityFragmentBookingEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartMainActivityFragmentBookingEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.IStartMainActivityFragmentSearchEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.search.StartMainActivityFragmentSearchEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartMainActivityEventHandler :
  BaseEventHandler(),
  IStartMainActivityFragmentSearchEventHandler,
  IStartMainActivityFragmentBookingEventHandler {

  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEvent(event: StartMainActivityFragmentSearchEvent?) {
    // This is a plain cast, not a safe cast, so a null event or a null activity makes it throw
    // instead of being skipped as the ?. alone would suggest.
    MainActivity.startActivity(event?.activity as Activity, R.id.menu_search)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEvent(event: StartMainActivityFragmentBookingEvent?) {
    // Same cast as the search handler above; only the menu item id differs.
    MainActivity.startActivity(event?.activity as Activity, R.id.menu_bookings)
  }
}
