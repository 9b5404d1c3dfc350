/*
 * Builds LocationRepository objects for Dagger from a LocationDao and a LocationRemoteService. The
 * constructor stores one provider per dependency. get() queries them in that order and passes the
 * results to newInstance, which calls the repository constructor, so each get() call produces a
 * new repository.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.LocationDao;
import com.solrimex.layernetwork.location.LocationRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<LocationRemoteService> locationRemoteServiceProvider;

  public LocationRepository_Factory(Provider<LocationDao> locationDaoProvider,
      Provider<LocationRemoteService> locationRemoteServiceProvider) {
    this.locationDaoProvider = locationDaoProvider;
    this.locationRemoteServiceProvider = locationRemoteServiceProvider;
  }

  @Override
  public LocationRepository get() {
    return newInstance(locationDaoProvider.get(), locationRemoteServiceProvider.get());
  }

  public static LocationRepository_Factory create(Provider<LocationDao> locationDaoProvider,
      Provider<LocationRemoteService> locationRemoteServiceProvider) {
    return new LocationRepository_Factory(locationDaoProvider, locationRemoteServiceProvider);
  }

  /**
   * The parameter order, DAO then remote service, mirrors the repository constructor and the call
   * in get().
   */
  public static LocationRepository newInstance(LocationDao locationDao,
      LocationRemoteService locationRemoteService) {
    return new LocationRepository(locationDao, locationRemoteService);
  }
}
