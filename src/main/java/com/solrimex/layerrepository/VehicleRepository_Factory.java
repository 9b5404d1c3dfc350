/*
 * Assembles a VehicleRepository from six collaborators: a VehicleDao, a VehicleRemoteService, and
 * four other repositories for vehicle types, vehicle features, booking types and pods. The factory
 * holds one provider per collaborator and touches none of them until get runs. get then asks each
 * provider for its value in constructor order and passes the results straight to newInstance,
 * which calls the VehicleRepository constructor.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.VehicleDao;
import com.solrimex.layernetwork.vehicle.VehicleRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleRepository_Factory implements Factory<VehicleRepository> {
  private final Provider<VehicleDao> vehicleDaoProvider;

  private final Provider<VehicleRemoteService> vehicleRemoteServiceProvider;

  /**
   * The next four providers yield repositories rather than data sources. VehicleTypeRepository and
   * VehicleFeatureRepository have their own factories in this package, each built from a DAO and a
   * remote service.
   */
  private final Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider;

  private final Provider<VehicleFeatureRepository> vehicleFeatureRepositoryProvider;

  private final Provider<BookingTypeRepository> bookingTypeRepositoryProvider;

  private final Provider<PodRepository> podRepositoryProvider;

  public VehicleRepository_Factory(Provider<VehicleDao> vehicleDaoProvider,
      Provider<VehicleRemoteService> vehicleRemoteServiceProvider,
      Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider,
      Provider<VehicleFeatureRepository> vehicleFeatureRepositoryProvider,
      Provider<BookingTypeRepository> bookingTypeRepositoryProvider,
      Provider<PodRepository> podRepositoryProvider) {
    this.vehicleDaoProvider = vehicleDaoProvider;
    this.vehicleRemoteServiceProvider = vehicleRemoteServiceProvider;
    this.vehicleTypeRepositoryProvider = vehicleTypeRepositoryProvider;
    this.vehicleFeatureRepositoryProvider = vehicleFeatureRepositoryProvider;
    this.bookingTypeRepositoryProvider = bookingTypeRepositoryProvider;
    this.podRepositoryProvider = podRepositoryProvider;
  }

  @Override
  public VehicleRepository get() {
    // Arguments are evaluated left to right, so the DAO is resolved first and the pod repository
    // last. If any provider throws, the later ones are never called and no repository is built.
    return newInstance(vehicleDaoProvider.get(), vehicleRemoteServiceProvider.get(), vehicleTypeRepositoryProvider.get(), vehicleFeatureRepositoryProvider.get(), bookingTypeRepositoryProvider.get(), podRepositoryProvider.get());
  }

  public static VehicleRepository_Factory create(Provider<VehicleDao> vehicleDaoProvider,
      Provider<VehicleRemoteService> vehicleRemoteServiceProvider,
      Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider,
      Provider<VehicleFeatureRepository> vehicleFeatureRepositoryProvider,
      Provider<BookingTypeRepository> bookingTypeRepositoryProvider,
      Provider<PodRepository> podRepositoryProvider) {
    return new VehicleRepository_Factory(vehicleDaoProvider, vehicleRemoteServiceProvider, vehicleTypeRepositoryProvider, vehicleFeatureRepositoryProvider, bookingTypeRepositoryProvider, podRepositoryProvider);
  }

  /**
   * All six parameters are positional and must line up with the VehicleRepository constructor.
   * Each has a distinct type, so a misordering shows up as a type error.
   */
  public static VehicleRepository newInstance(VehicleDao vehicleDao,
      VehicleRemoteService vehicleRemoteService, VehicleTypeRepository vehicleTypeRepository,
      VehicleFeatureRepository vehicleFeatureRepository,
      BookingTypeRepository bookingTypeRepository, PodRepository podRepository) {
    return new VehicleRepository(vehicleDao, vehicleRemoteService, vehicleTypeRepository, vehicleFeatureRepository, bookingTypeRepository, podRepository);
  }
}
