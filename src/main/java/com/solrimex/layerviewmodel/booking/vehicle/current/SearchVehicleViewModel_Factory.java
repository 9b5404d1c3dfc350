/*
 * Builds SearchVehicleViewModel instances from three repositories. The constructor stores
 * providers for the vehicle booking, vehicle and pod repositories, and get() resolves all three
 * and passes them to newInstance, which calls the view model constructor. create() mirrors the
 * constructor, and newInstance lets callers supply repositories they have already built.
 */
package com.solrimex.layerviewmodel.booking.vehicle.current;

import com.solrimex.layerrepository.PodRepository;
import com.solrimex.layerrepository.VehicleBookingRepository;
import com.solrimex.layerrepository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchVehicleViewModel_Factory implements Factory<SearchVehicleViewModel> {
  private final Provider<VehicleBookingRepository> vehicleBookingRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<PodRepository> podRepositoryProvider;

  /**
   * The providers are stored without null checks, so a null one fails only when get() dereferences
   * it.
   */
  public SearchVehicleViewModel_Factory(
      Provider<VehicleBookingRepository> vehicleBookingRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PodRepository> podRepositoryProvider) {
    this.vehicleBookingRepositoryProvider = vehicleBookingRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.podRepositoryProvider = podRepositoryProvider;
  }

  @Override
  public SearchVehicleViewModel get() {
    // Java evaluates these arguments left to right, so the booking, vehicle and pod providers are
    // queried in that order on every call, and a new view model is built each time.
    return newInstance(vehicleBookingRepositoryProvider.get(), vehicleRepositoryProvider.get(), podRepositoryProvider.get());
  }

  public static SearchVehicleViewModel_Factory create(
      Provider<VehicleBookingRepository> vehicleBookingRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PodRepository> podRepositoryProvider) {
    return new SearchVehicleViewModel_Factory(vehicleBookingRepositoryProvider, vehicleRepositoryProvider, podRepositoryProvider);
  }

  public static SearchVehicleViewModel newInstance(
      VehicleBookingRepository vehicleBookingRepository,
      VehicleRepository vehicleRepository,
      PodRepository podRepository) {
    return new SearchVehicleViewModel(vehicleBookingRepository, vehicleRepository, podRepository);
  }
}
