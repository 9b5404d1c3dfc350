/*
 * Supplies AccountLocationRepository instances through Dagger's Factory contract. The constructor
 * stores a Provider of the remote service, and each get() call pulls a service from it and hands
 * that to newInstance, which runs the repository constructor. create() only wraps the provider, so
 * no service is requested until get() is called.
 */
package com.solrimex.layerrepository.user.account.location;

import com.solrimex.layernetwork.user.account.location.AccountLocationRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLocationRepository_Factory implements Factory<AccountLocationRepository> {
  private final Provider<AccountLocationRemoteService> accountLocationRemoteServiceProvider;

  public AccountLocationRepository_Factory(
      Provider<AccountLocationRemoteService> accountLocationRemoteServiceProvider) {
    this.accountLocationRemoteServiceProvider = accountLocationRemoteServiceProvider;
  }

  @Override
  public AccountLocationRepository get() {
    // Each call builds a fresh repository, and this class keeps no reference to earlier results.
    return newInstance(accountLocationRemoteServiceProvider.get());
  }

  public static AccountLocationRepository_Factory create(
      Provider<AccountLocationRemoteService> accountLocationRemoteServiceProvider) {
    return new AccountLocationRepository_Factory(accountLocationRemoteServiceProvider);
  }

  public static AccountLocationRepository newInstance(
      AccountLocationRemoteService accountLocationRemoteService) {
    return new AccountLocationRepository(accountLocationRemoteService);
  }
}
