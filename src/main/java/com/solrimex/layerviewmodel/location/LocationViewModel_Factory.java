/*
 * Supplies LocationViewModel instances to Dagger: get reads the stored LocationRepository provider
 * and passes the result through newInstance to the constructor.
 */
package com.solrimex.layerviewmodel.location;

import com.solrimex.layerrepository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationViewModel get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationViewModel_Factory(locationRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a LocationRepository build the view model directly, with no
   * provider involved.
   */
  public static LocationViewModel newInstance(LocationRepository locationRepository) {
    return new LocationViewModel(locationRepository);
  }
}
