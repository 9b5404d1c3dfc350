/*
 * Produces DriverRepository objects from one DriverRemoteService provider, which is stored on
 * construction and read each time get is called.
 */
package com.solrimex.layerrepository.user.account;

import com.solrimex.layernetwork.user.account.driver.DriverRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverRepository_Factory implements Factory<DriverRepository> {
  private final Provider<DriverRemoteService> driverRemoteServiceProvider;

  public DriverRepository_Factory(Provider<DriverRemoteService> driverRemoteServiceProvider) {
    this.driverRemoteServiceProvider = driverRemoteServiceProvider;
  }

  @Override
  public DriverRepository get() {
    return newInstance(driverRemoteServiceProvider.get());
  }

  public static DriverRepository_Factory create(
      Provider<DriverRemoteService> driverRemoteServiceProvider) {
    return new DriverRepository_Factory(driverRemoteServiceProvider);
  }

  /**
   * Bypasses the provider entirely. The given service goes unchanged into the DriverRepository
   * constructor, so the caller decides which service instance the repository uses.
   */
  public static DriverRepository newInstance(DriverRemoteService driverRemoteService) {
    return new DriverRepository(driverRemoteService);
  }
}
