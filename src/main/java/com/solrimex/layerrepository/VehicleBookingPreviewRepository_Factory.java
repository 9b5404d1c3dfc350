/*
 * Builds a VehicleBookingPreviewRepository for Dagger from a remote-service provider and a PodDao
 * provider. The constructor and create only store the two providers, and nothing is resolved until
 * get runs. get then pulls one value from each provider and passes them to newInstance, which
 * calls the repository constructor.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.PodDao;
import com.solrimex.layernetwork.booking.vehicle.preview.VehicleBookingPreviewRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBookingPreviewRepository_Factory implements Factory<VehicleBookingPreviewRepository> {
  private final Provider<VehicleBookingPreviewRemoteService> vehicleBookingPreviewRemoteServiceProvider;

  private final Provider<PodDao> podDaoProvider;

  public VehicleBookingPreviewRepository_Factory(
      Provider<VehicleBookingPreviewRemoteService> vehicleBookingPreviewRemoteServiceProvider,
      Provider<PodDao> podDaoProvider) {
    this.vehicleBookingPreviewRemoteServiceProvider = vehicleBookingPreviewRemoteServiceProvider;
    this.podDaoProvider = podDaoProvider;
  }

  @Override
  public VehicleBookingPreviewRepository get() {
    // Each call resolves both providers again, remote service first and DAO second, and returns a
    // fresh repository. A null provider fails here with a NullPointerException rather than at
    // construction, because the constructor does not check its arguments.
    return newInstance(vehicleBookingPreviewRemoteServiceProvider.get(), podDaoProvider.get());
  }

  public static VehicleBookingPreviewRepository_Factory create(
      Provider<VehicleBookingPreviewRemoteService> vehicleBookingPreviewRemoteServiceProvider,
      Provider<PodDao> podDaoProvider) {
    return new VehicleBookingPreviewRepository_Factory(vehicleBookingPreviewRemoteServiceProvider, podDaoProvider);
  }

  public static VehicleBookingPreviewRepository newInstance(
      VehicleBookingPreviewRemoteService vehicleBookingPreviewRemoteService, PodDao podDao) {
    return new VehicleBookingPreviewRepository(vehicleBookingPreviewRemoteService, podDao);
  }
}
