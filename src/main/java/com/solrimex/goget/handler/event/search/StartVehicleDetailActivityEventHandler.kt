/*
 * Opens the vehicle detail screen for a vehicle-detail event on the main thread, passing the
 * event's vehicle and whether to show the action button.
 */
package com.solrimex.goget.handler.event.search

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.search.IStartVehicleDetailActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.search.StartVehicleDetailActivityEvent
import com.solrimex.modulesearch.screen.vehicle.detail.VehicleDetailActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartVehicleDetailActivityEventHandler :
  AppBaseEventHandler(),
  IStartVehicleDetailActivityEventHandler {

  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEvent(event: StartVehicleDetailActivityEvent?) {
    // The safe call drops null events; inside apply the bare names activity, vehicle and
    // isShowActionButton are read from the event.
    event?.apply {
      VehicleDetailActivity.start(activity, vehicle, isShowActionButton)
    }
  }
}
