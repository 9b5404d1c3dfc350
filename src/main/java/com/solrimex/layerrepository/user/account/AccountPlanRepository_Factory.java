/*
 * Supplies AccountPlanRepository instances backed only by an AccountPlanRemoteService. Unlike the
 * vehicle repositories, no local DAO is involved.
 */
package com.solrimex.layerrepository.user.account;

import com.solrimex.layernetwork.user.account.plans.AccountPlanRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPlanRepository_Factory implements Factory<AccountPlanRepository> {
  private final Provider<AccountPlanRemoteService> accountPlanRemoteServiceProvider;

  public AccountPlanRepository_Factory(Provider<AccountPlanRemoteService> accountPlanRemoteServiceProvider) {
    this.accountPlanRemoteServiceProvider = accountPlanRemoteServiceProvider;
  }

  @Override
  public AccountPlanRepository get() {
    // Resolves the single provider on every call and returns a new repository around it. A
    // provider that returns null passes that null straight to the constructor.
    return newInstance(accountPlanRemoteServiceProvider.get());
  }

  public static AccountPlanRepository_Factory create(
      Provider<AccountPlanRemoteService> accountPlanRemoteServiceProvider) {
    return new AccountPlanRepository_Factory(accountPlanRemoteServiceProvider);
  }

  public static AccountPlanRepository newInstance(
      AccountPlanRemoteService accountPlanRemoteService) {
    return new AccountPlanRepository(accountPlanRemoteService);
  }
}
