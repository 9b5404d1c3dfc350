/*
 * Produces AddressVerificationAccessRepository objects for Dagger. A Provider of the access remote
 * service is stored once, and get() resolves it and passes the result to newInstance, which
 * constructs the repository. The static create() and newInstance() methods let callers build
 * either the factory from a provider or the repository from a ready service.
 */
package com.solrimex.layerrepository.user.account.location;

import com.solrimex.layernetwork.user.account.location.address.access.AddressVerificationAccessRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressVerificationAccessRepository_Factory implements Factory<AddressVerificationAccessRepository> {
  /**
   * The constructor does no null check on this field, so a null provider only surfaces as a
   * NullPointerException when get() runs.
   */
  private final Provider<AddressVerificationAccessRemoteService> addressVerificationAccessRemoteServiceProvider;

  public AddressVerificationAccessRepository_Factory(
      Provider<AddressVerificationAccessRemoteService> addressVerificationAccessRemoteServiceProvider) {
    this.addressVerificationAccessRemoteServiceProvider = addressVerificationAccessRemoteServiceProvider;
  }

  @Override
  public AddressVerificationAccessRepository get() {
    return newInstance(addressVerificationAccessRemoteServiceProvider.get());
  }

  public static AddressVerificationAccessRepository_Factory create(
      Provider<AddressVerificationAccessRemoteService> addressVerificationAccessRemoteServiceProvider) {
    return new AddressVerificationAccessRepository_Factory(addressVerificationAccessRemoteServiceProvider);
  }

  public static AddressVerificationAccessRepository newInstance(
      AddressVerificationAccessRemoteService addressVerificationAccessRemoteService) {
    return new AddressVerificationAccessRepository(addressVerificationAccessRemoteService);
  }
}
