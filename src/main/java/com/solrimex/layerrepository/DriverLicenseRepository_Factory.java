/*
 * Supplies DriverLicenseRepository instances for Dagger. get() obtains a
 * DriverLicenseRemoteService from the held provider and passes it to newInstance, which constructs
 * a fresh repository every time get() is called.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.driverlicense.DriverLicenseRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverLicenseRepository_Factory implements Factory<DriverLicenseRepository> {
  /**
   * Set once in the constructor and never replaced. The provider itself decides whether repeated
   * get() calls share one service.
   */
  private final Provider<DriverLicenseRemoteService> driverLicenseRemoteServiceProvider;

  public DriverLicenseRepository_Factory(
      Provider<DriverLicenseRemoteService> driverLicenseRemoteServiceProvider) {
    this.driverLicenseRemoteServiceProvider = driverLicenseRemoteServiceProvider;
  }

  @Override
  public DriverLicenseRepository get() {
    return newInstance(driverLicenseRemoteServiceProvider.get());
  }

  public static DriverLicenseRepository_Factory create(
      Provider<DriverLicenseRemoteService> driverLicenseRemoteServiceProvider) {
    return new DriverLicenseRepository_Factory(driverLicenseRemoteServiceProvider);
  }

  public static DriverLicenseRepository newInstance(
      DriverLicenseRemoteService driverLicenseRemoteService) {
    return new DriverLicenseRepository(driverLicenseRemoteService);
  }
}
