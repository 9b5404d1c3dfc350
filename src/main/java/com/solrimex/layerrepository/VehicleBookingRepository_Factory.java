/*
 * Builds a VehicleBookingRepository from a VehicleBookingRemoteService provider and a PodDao
 * provider, in the same shape as the preview factory but with a different service type. The
 * providers are kept as given and are read only when get is called.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.PodDao;
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBookingRepository_Factory implements Factory<VehicleBookingRepository> {
  private final Provider<VehicleBookingRemoteService> vehicleBookingRemoteServiceProvider;

  private final Provider<PodDao> podDaoProvider;

  public VehicleBookingRepository_Factory(
      Provider<VehicleBookingRemoteService> vehicleBookingRemoteServiceProvider,
      Provider<PodDao> podDaoProvider) {
    this.vehicleBookingRemoteServiceProvider = vehicleBookingRemoteServiceProvider;
    this.podDaoProvider = podDaoProvider;
  }

  @Override
  public VehicleBookingRepository get() {
    // The provider values are passed in the repository constructor's order, service before DAO,
    // and a new repository is made on every call.
    return newInstance(vehicleBookingRemoteServiceProvider.get(), podDaoProvider.get());
  }

  public static VehicleBookingRepository_Factory create(
      Provider<VehicleBookingRemoteService> vehicleBookingRemoteServiceProvider,
      Provider<PodDao> podDaoProvider) {
    return new VehicleBookingRepository_Factory(vehicleBookingRemoteServiceProvider, podDaoProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the repository without going through
   * providers.
   */
  public static VehicleBookingRepository newInstance(
      VehicleBookingRemoteService vehicleBookingRemoteService, PodDao podDao) {
    return new VehicleBookingRepository(vehicleBookingRemoteService, podDao);
  }
}
