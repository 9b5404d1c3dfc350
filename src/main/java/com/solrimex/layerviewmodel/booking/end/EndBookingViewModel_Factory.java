/*
 * Provides EndBookingViewModel objects. get() resolves the VehicleBookingRepository provider held
 * since construction and hands the repository to newInstance, which invokes the view model
 * constructor.
 */
package com.solrimex.layerviewmodel.booking.end;

import com.solrimex.layerrepository.VehicleBookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndBookingViewModel_Factory implements Factory<EndBookingViewModel> {
  private final Provider<VehicleBookingRepository> vehicleBookingRepositoryProvider;

  public EndBookingViewModel_Factory(
      Provider<VehicleBookingRepository> vehicleBookingRepositoryProvider) {
    this.vehicleBookingRepositoryProvider = vehicleBookingRepositoryProvider;
  }

  @Override
  public EndBookingViewModel get() {
    // A new view model is constructed per call, even if the provider returns the same repository
    // each time.
    return newInstance(vehicleBookingRepositoryProvider.get());
  }

  public static EndBookingViewModel_Factory create(
      Provider<VehicleBookingRepository> vehicleBookingRepositoryProvider) {
    return new EndBookingViewModel_Factory(vehicleBookingRepositoryProvider);
  }

  /**
   * Callers that already have a repository can use this without a provider.
   */
  public static EndBookingViewModel newInstance(
      VehicleBookingRepository vehicleBookingRepository) {
    return new EndBookingViewModel(vehicleBookingRepository);
  }
}
