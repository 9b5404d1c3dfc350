/*
 * Opens the pod detail screen on the main thread, passing through the pod id, clickability flag,
 * distance, booking window, search filters, vehicle location and map-origin flag held by the
 * event.
 */
package com.solrimex.goget.handler.event.search

import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.search.IStartPodDetailActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.search.StartPodDetailActivityEvent
import com.solrimex.modulesearch.screen.pod.detail.PodDetailActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartPodDetailActivityEventHandler :
  AppBaseEventHandler(),
  IStartPodDetailActivityEventHandler {

  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEvent(event: StartPodDetailActivityEvent?) {
    // apply makes the event the receiver, so its properties are passed by bare name, and a null
    // event starts nothing. The argument order must match the parameter order of
    // PodDetailActivity.start.
    event?.apply {
      PodDetailActivity.start(
        activity,
        podId,
        isVehicleClickable,
        distanceInMetres,
        bookingStartTime,
        bookingEndTime,
        vehicleFeatureFilter,
        vehicleTypeFilter,
        vehicleLocation,
        isFromMap
      )
    }
  }
}
