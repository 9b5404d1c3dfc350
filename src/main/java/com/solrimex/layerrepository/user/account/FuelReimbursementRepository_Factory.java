/*
 * Builds FuelReimbursementRepository instances around a FuelReimbursementRemoteService obtained
 * through a single provider. create and the public constructor are interchangeable, since both
 * only store the provider.
 */
package com.solrimex.layerrepository.user.account;

import com.solrimex.layernetwork.user.account.fuel.FuelReimbursementRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelReimbursementRepository_Factory implements Factory<FuelReimbursementRepository> {
  private final Provider<FuelReimbursementRemoteService> fuelReimbursementRemoteServiceProvider;

  public FuelReimbursementRepository_Factory(
      Provider<FuelReimbursementRemoteService> fuelReimbursementRemoteServiceProvider) {
    this.fuelReimbursementRemoteServiceProvider = fuelReimbursementRemoteServiceProvider;
  }

  @Override
  public FuelReimbursementRepository get() {
    // Lookup is deferred to this point, so the remote service is not requested until a repository
    // is actually needed. It is requested again on every later call.
    return newInstance(fuelReimbursementRemoteServiceProvider.get());
  }

  public static FuelReimbursementRepository_Factory create(
      Provider<FuelReimbursementRemoteService> fuelReimbursementRemoteServiceProvider) {
    return new FuelReimbursementRepository_Factory(fuelReimbursementRemoteServiceProvider);
  }

  public static FuelReimbursementRepository newInstance(
      FuelReimbursementRemoteService fuelReimbursementRemoteService) {
    return new FuelReimbursementRepository(fuelReimbursementRemoteService);
  }
}
