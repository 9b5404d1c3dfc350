/*
 * Creates VehicleTypeRepository objects from a VehicleTypeDao provider and a
 * VehicleTypeRemoteService provider, storing the providers and deferring their lookup to get.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.VehicleTypeDao;
import com.solrimex.layernetwork.type.vehicle.VehicleTypeRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleTypeRepository_Factory implements Factory<VehicleTypeRepository> {
  private final Provider<VehicleTypeDao> vehicleTypeDaoProvider;

  private final Provider<VehicleTypeRemoteService> vehicleTypeRemoteServiceProvider;

  public VehicleTypeRepository_Factory(Provider<VehicleTypeDao> vehicleTypeDaoProvider,
      Provider<VehicleTypeRemoteService> vehicleTypeRemoteServiceProvider) {
    this.vehicleTypeDaoProvider = vehicleTypeDaoProvider;
    this.vehicleTypeRemoteServiceProvider = vehicleTypeRemoteServiceProvider;
  }

  @Override
  public VehicleTypeRepository get() {
    // Each call asks both providers anew, DAO first, and wraps the results in a new repository.
    // Calling get twice gives two distinct repository objects.
    return newInstance(vehicleTypeDaoProvider.get(), vehicleTypeRemoteServiceProvider.get());
  }

  public static VehicleTypeRepository_Factory create(Provider<VehicleTypeDao> vehicleTypeDaoProvider,
      Provider<VehicleTypeRemoteService> vehicleTypeRemoteServiceProvider) {
    return new VehicleTypeRepository_Factory(vehicleTypeDaoProvider, vehicleTypeRemoteServiceProvider);
  }

  /**
   * Lets code that already holds a DAO and a remote service build the repository without
   * providers.
   */
  public static VehicleTypeRepository newInstance(VehicleTypeDao vehicleTypeDao,
      VehicleTypeRemoteService vehicleTypeRemoteService) {
    return new VehicleTypeRepository(vehicleTypeDao, vehicleTypeRemoteService);
  }
}
