/*
 * Reacts to login and logout events on the main thread. A login tells the application that login
 * has finished and clears the booking manager's active-booking-shown flag, while a logout only
 * writes a debug line.
 */
package com.solrimex.goget.handler.event.log.`in`.out

import com.solrimex.goget.GoGetApplication
import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layerviewmodel.booking.vehicle.VehicleBookingManager
import com.solrimex.layerviewmodel.login.event.ILoginEventHandler
import com.solrimex.layerviewmodel.login.event.ILogoutEventHandler
import com.solrimex.layerviewmodel.login.event.LoginEvent
import com.solrimex.layerviewmodel.login.event.LogoutEvent
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginLogoutEventHandler @Inject constructor(
  private val vehicleBookingManager: VehicleBookingManager,
  private val application: WeakReference<GoGetApplication>
) : AppBaseEventHandler(),
  ILoginEventHandler,
  ILogoutEventHandler {
  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEvent(event: LoginEvent?) {

    // The application is held through a weak reference, so once it is collected get() returns null
    // and this call is skipped; the flag reset below still runs either way.
    application.get()?.didFinishLoginAutoLoginSwitch()

    vehicleBookingManager.setActiveBookingShown(false)

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEvent(event: LogoutEvent?) {
    logger.debug("on LogoutEvent")
  }
}
