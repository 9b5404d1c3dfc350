/*
 * Supplies LoginLogoutEventHandler instances to Dagger. The factory holds two providers, one for
 * the VehicleBookingManager and one for a WeakReference to GoGetApplication. On each get() it
 * resolves both and hands them to newInstance, which calls the constructor directly. create() and
 * newInstance are static entry points, one for wiring a factory and one for building a handler
 * from ready values.
 */
package com.solrimex.goget.handler.event.log.in.out;

import com.solrimex.goget.GoGetApplication;
import com.solrimex.layerviewmodel.booking.vehicle.VehicleBookingManager;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class LoginLogoutEventHandler_Factory implements Factory<LoginLogoutEventHandler> {
  private final Provider<VehicleBookingManager> vehicleBookingManagerProvider;

  private final Provider<WeakReference<GoGetApplication>> applicationProvider;

  public LoginLogoutEventHandler_Factory(
      Provider<VehicleBookingManager> vehicleBookingManagerProvider,
      Provider<WeakReference<GoGetApplication>> applicationProvider) {
    this.vehicleBookingManagerProvider = vehicleBookingManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginLogoutEventHandler get() {
    // Arguments are resolved in constructor order: the booking manager first, then the application
    // reference. Both are resolved again on every call.
    return newInstance(vehicleBookingManagerProvider.get(), applicationProvider.get());
  }

  public static LoginLogoutEventHandler_Factory create(
      Provider<VehicleBookingManager> vehicleBookingManagerProvider,
      Provider<WeakReference<GoGetApplication>> applicationProvider) {
    return new LoginLogoutEventHandler_Factory(vehicleBookingManagerProvider, applicationProvider);
  }

  /**
   * The application arrives only as a weak reference, so the handler cannot keep the application
   * alive.
   */
  public static LoginLogoutEventHandler newInstance(
      VehicleBookingManager vehicleBookingManager, WeakReference<GoGetApplication> application) {
    return new LoginLogoutEventHandler(vehicleBookingManager, application);
  }
}
