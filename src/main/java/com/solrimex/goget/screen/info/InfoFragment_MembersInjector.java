/*
 * Injects InfoFragment's fields. injectMembers first sets the view-model factory and error-handler
 * fields through BaseFragment_MembersInjector's static helpers, then assigns the fragment's own
 * vehicleBookingManager. Each of the three providers is read once per injectMembers call, so the
 * fragment gets whatever instance each provider returns at that moment.
 */
package com.solrimex.goget.screen.info;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layernetwork.ErrorHandlerUtils;
import com.solrimex.layerviewmodel.booking.vehicle.VehicleBookingManager;
import com.solrimex.modulebase.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ErrorHandlerUtils> errorHandlerUtilsProvider;

  private final Provider<VehicleBookingManager> vehicleBookingManagerProvider;

  public InfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<VehicleBookingManager> vehicleBookingManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorHandlerUtilsProvider = errorHandlerUtilsProvider;
    this.vehicleBookingManagerProvider = vehicleBookingManagerProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<VehicleBookingManager> vehicleBookingManagerProvider) {
    return new InfoFragment_MembersInjector(
        viewModelFactoryProvider, errorHandlerUtilsProvider, vehicleBookingManagerProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // Fields declared by the base fragment are set first through the base injector's helpers, so
    // base-class injection logic lives in one place.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectErrorHandlerUtils(instance, errorHandlerUtilsProvider.get());
    injectVehicleBookingManager(instance, vehicleBookingManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check. The field therefore has to be visible from this
   * package, and a null from the provider would be stored as is.
   */
  public static void injectVehicleBookingManager(
      InfoFragment instance, VehicleBookingManager vehicleBookingManager) {
    instance.vehicleBookingManager = vehicleBookingManager;
  }
}
