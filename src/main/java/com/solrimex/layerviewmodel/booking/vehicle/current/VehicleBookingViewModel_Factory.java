/*
 * Supplies VehicleBookingViewModel objects that depend on the vehicle booking, vehicle and pod
 * repositories. Three providers are kept from construction, and get() pulls one instance from each
 * and passes them to newInstance, which runs the view model constructor. create() takes the same
 * three providers and does not resolve any of them.
 */
package com.solrimex.layerviewmodel.booking.vehicle.current;

import com.solrimex.layerrepository.PodRepository;
import com.solrimex.layerrepository.VehicleBookingRepository;
import com.solrimex.layerrepository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBookingViewModel_Factory implements Factory<VehicleBookingViewModel> {
  private final Provider<VehicleBookingRepository> vehicleBookingRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<PodRepository> podRepositoryProvider;

  public VehicleBookingViewModel_Factory(
      Provider<VehicleBookingRepository> vehicleBookingRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PodRepository> podRepositoryProvider) {
    this.vehicleBookingRepositoryProvider = vehicleBookingRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.podRepositoryProvider = podRepositoryProvider;
  }

  @Override
  public VehicleBookingViewModel get() {
    // Arguments are evaluated left to right, so the three providers are called in booking,
    // vehicle, pod order, once each per get(), and every call yields a separate view model.
    return newInstance(vehicleBookingRepositoryProvider.get(), vehicleRepositoryProvider.get(), podRepositoryProvider.get());
  }

  public static VehicleBookingViewModel_Factory create(
      Provider<VehicleBookingRepository> vehicleBookingRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PodRepository> podRepositoryProvider) {
    return new VehicleBookingViewModel_Factory(vehicleBookingRepositoryProvider, vehicleRepositoryProvider, podRepositoryProvider);
  }

  /**
   * The parameter order matches both the constructor call below and the order in which get()
   * supplies the repositories.
   */
  public static VehicleBookingViewModel newInstance(
      VehicleBookingRepository vehicleBookingRepository,
      VehicleRepository vehicleRepository,
      PodRepository podRepository) {
    return new VehicleBookingViewModel(vehicleBookingRepository, vehicleRepository, podRepository);
  }
}
