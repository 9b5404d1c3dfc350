/*
 * Supplies VehicleFeatureRepository instances by pairing a VehicleFeatureDao with a
 * VehicleFeatureRemoteService. Unlike the booking factories, the DAO comes first in every
 * parameter list here, matching the repository constructor.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.VehicleFeatureDao;
import com.solrimex.layernetwork.feature.vehicle.VehicleFeatureRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleFeatureRepository_Factory implements Factory<VehicleFeatureRepository> {
  private final Provider<VehicleFeatureDao> vehicleFeatureDaoProvider;

  private final Provider<VehicleFeatureRemoteService> vehicleFeatureRemoteServiceProvider;

  public VehicleFeatureRepository_Factory(
      Provider<VehicleFeatureDao> vehicleFeatureDaoProvider,
      Provider<VehicleFeatureRemoteService> vehicleFeatureRemoteServiceProvider) {
    this.vehicleFeatureDaoProvider = vehicleFeatureDaoProvider;
    this.vehicleFeatureRemoteServiceProvider = vehicleFeatureRemoteServiceProvider;
  }

  @Override
  public VehicleFeatureRepository get() {
    // Each get call reads the DAO provider and then the remote-service provider, left to right,
    // and builds a new repository from them. Sharing one repository instance therefore has to
    // happen outside this class.
    return newInstance(vehicleFeatureDaoProvider.get(), vehicleFeatureRemoteServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it stores the providers without resolving them.
   */
  public static VehicleFeatureRepository_Factory create(
      Provider<VehicleFeatureDao> vehicleFeatureDaoProvider,
      Provider<VehicleFeatureRemoteService> vehicleFeatureRemoteServiceProvider) {
    return new VehicleFeatureRepository_Factory(vehicleFeatureDaoProvider, vehicleFeatureRemoteServiceProvider);
  }

  public static VehicleFeatureRepository newInstance(VehicleFeatureDao vehicleFeatureDao,
      VehicleFeatureRemoteService vehicleFeatureRemoteService) {
    return new VehicleFeatureRepository(vehicleFeatureDao, vehicleFeatureRemoteService);
  }
}
