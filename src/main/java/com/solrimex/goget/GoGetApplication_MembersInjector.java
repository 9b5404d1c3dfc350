/*
 * Fills the six dependency fields of a GoGetApplication from providers supplied when the injector
 * is built. A caller obtains the injector through create or the constructor, then calls
 * injectMembers with the application. That method asks each provider for a value and passes it to
 * the matching static inject method, which writes one field. The static inject methods also work
 * alone, setting a single field without any provider, and because they assign the fields directly
 * those fields must stay visible to this package.
 */
package com.solrimex.goget;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layerviewmodel.booking.vehicle.VehicleBookingManager;
import com.solrimex.layerviewmodel.init.InitManager;
import com.solrimex.utilanalytics.FirebaseIAnalyticsHandler;
import com.solrimex.utilgeolocation.gps.GPSServiceManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoGetApplication_MembersInjector implements MembersInjector<GoGetApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InitManager> initManagerProvider;

  private final Provider<VehicleBookingManager> vehicleBookingManagerProvider;

  private final Provider<GPSServiceManager> gpsServiceManagerProvider;

  private final Provider<FirebaseIAnalyticsHandler> firebaseAnalyticsHandlerProvider;

  public GoGetApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider,
      Provider<VehicleBookingManager> vehicleBookingManagerProvider,
      Provider<GPSServiceManager> gpsServiceManagerProvider,
      Provider<FirebaseIAnalyticsHandler> firebaseAnalyticsHandlerProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.initManagerProvider = initManagerProvider;
    this.vehicleBookingManagerProvider = vehicleBookingManagerProvider;
    this.gpsServiceManagerProvider = gpsServiceManagerProvider;
    this.firebaseAnalyticsHandlerProvider = firebaseAnalyticsHandlerProvider;
  }

  // Same as the constructor; every parameter has a distinct Provider type, so passing two
  // arguments in the wrong order fails to compile rather than wiring the wrong dependency.
  public static MembersInjector<GoGetApplication> create(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider,
      Provider<VehicleBookingManager> vehicleBookingManagerProvider,
      Provider<GPSServiceManager> gpsServiceManagerProvider,
      Provider<FirebaseIAnalyticsHandler> firebaseAnalyticsHandlerProvider) {
    return new GoGetApplication_MembersInjector(activityDispatchingAndroidInjectorProvider, viewModelFactoryProvider, initManagerProvider, vehicleBookingManagerProvider, gpsServiceManagerProvider, firebaseAnalyticsHandlerProvider);
  }

  // Values are resolved on each call, not at construction: every provider's get() runs once per
  // call, in the order written below. A null instance throws NullPointerException at the first
  // field write, after the first provider has already been asked for its value.
  @Override
  public void injectMembers(GoGetApplication instance) {
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInitManager(instance, initManagerProvider.get());
    injectVehicleBookingManager(instance, vehicleBookingManagerProvider.get());
    injectGpsServiceManager(instance, gpsServiceManagerProvider.get());
    // If any get() throws, the fields set by earlier lines stay set and the later ones keep their
    // previous values.
    injectFirebaseAnalyticsHandler(instance, firebaseAnalyticsHandlerProvider.get());
  }

  // Assigns with no null check, so passing null clears the field; each static inject method below
  // behaves the same way.
  public static void injectActivityDispatchingAndroidInjector(GoGetApplication instance,
      DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(GoGetApplication instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInitManager(GoGetApplication instance, InitManager initManager) {
    instance.initManager = initManager;
  }

  public static void injectVehicleBookingManager(GoGetApplication instance,
      VehicleBookingManager vehicleBookingManager) {
    instance.vehicleBookingManager = vehicleBookingManager;
  }

  public static void injectGpsServiceManager(GoGetApplication instance,
      GPSServiceManager gpsServiceManager) {
    instance.gpsServiceManager = gpsServiceManager;
  }

  public static void injectFirebaseAnalyticsHandler(GoGetApplication instance,
      FirebaseIAnalyticsHandler firebaseAnalyticsHandler) {
    instance.firebaseAnalyticsHandler = firebaseAnalyticsHandler;
  }
}
