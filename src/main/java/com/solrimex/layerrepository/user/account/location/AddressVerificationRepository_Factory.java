/*
 * Creates AddressVerificationRepository instances. The factory keeps a Provider of the
 * verification remote service, and get() obtains a service and forwards it to newInstance, which
 * calls the repository constructor. Because create() does not touch the provider, resolving the
 * service is put off until each get() call.
 */
package com.solrimex.layerrepository.user.account.location;

import com.solrimex.layernetwork.user.account.location.address.AddressVerificationRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressVerificationRepository_Factory implements Factory<AddressVerificationRepository> {
  private final Provider<AddressVerificationRemoteService> addressVerificationRemoteServiceProvider;

  public AddressVerificationRepository_Factory(
      Provider<AddressVerificationRemoteService> addressVerificationRemoteServiceProvider) {
    this.addressVerificationRemoteServiceProvider = addressVerificationRemoteServiceProvider;
  }

  @Override
  public AddressVerificationRepository get() {
    return newInstance(addressVerificationRemoteServiceProvider.get());
  }

  public static AddressVerificationRepository_Factory create(
      Provider<AddressVerificationRemoteService> addressVerificationRemoteServiceProvider) {
    return new AddressVerificationRepository_Factory(addressVerificationRemoteServiceProvider);
  }

  /**
   * Both get() and callers that already hold a service use this method, so it is the one place the
   * repository constructor is invoked.
   */
  public static AddressVerificationRepository newInstance(
      AddressVerificationRemoteService addressVerificationRemoteService) {
    return new AddressVerificationRepository(addressVerificationRemoteService);
  }
}
