/*
 * Produces VehicleBookingPreviewViewModel instances. get() asks the stored
 * VehicleBookingPreviewRepository provider for a repository and passes it to newInstance, which
 * calls the view model constructor. create() just wraps the provider, so resolution waits for
 * get().
 */
package com.solrimex.layerviewmodel.booking.vehicle.preview;

import com.solrimex.layerrepository.VehicleBookingPreviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBookingPreviewViewModel_Factory implements Factory<VehicleBookingPreviewViewModel> {
  private final Provider<VehicleBookingPreviewRepository> vehicleBookingPreviewRepositoryProvider;

  public VehicleBookingPreviewViewModel_Factory(
      Provider<VehicleBookingPreviewRepository> vehicleBookingPreviewRepositoryProvider) {
    this.vehicleBookingPreviewRepositoryProvider = vehicleBookingPreviewRepositoryProvider;
  }

  @Override
  public VehicleBookingPreviewViewModel get() {
    // Nothing is cached here: each call constructs a new view model, and whether calls share a
    // repository depends on how the provider is bound.
    return newInstance(vehicleBookingPreviewRepositoryProvider.get());
  }

  public static VehicleBookingPreviewViewModel_Factory create(
      Provider<VehicleBookingPreviewRepository> vehicleBookingPreviewRepositoryProvider) {
    return new VehicleBookingPreviewViewModel_Factory(vehicleBookingPreviewRepositoryProvider);
  }

  public static VehicleBookingPreviewViewModel newInstance(
      VehicleBookingPreviewRepository vehicleBookingPreviewRepository) {
    return new VehicleBookingPreviewViewModel(vehicleBookingPreviewRepository);
  }
}
