/*
 * Supplies DamageManagementRepository instances for Dagger. get() asks the held provider for a
 * DamageManagementRemoteService and passes it to newInstance, which builds a new repository on
 * each call.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.damagecover.DamageManagementRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DamageManagementRepository_Factory implements Factory<DamageManagementRepository> {
  private final Provider<DamageManagementRemoteService> damageRemoteServiceProvider;

  public DamageManagementRepository_Factory(
      Provider<DamageManagementRemoteService> damageRemoteServiceProvider) {
    this.damageRemoteServiceProvider = damageRemoteServiceProvider;
  }

  @Override
  public DamageManagementRepository get() {
    // The provider is queried at each get() call rather than when the factory is built, so the
    // service is resolved lazily.
    return newInstance(damageRemoteServiceProvider.get());
  }

  public static DamageManagementRepository_Factory create(
      Provider<DamageManagementRemoteService> damageRemoteServiceProvider) {
    return new DamageManagementRepository_Factory(damageRemoteServiceProvider);
  }

  public static DamageManagementRepository newInstance(
      DamageManagementRemoteService damageRemoteService) {
    return new DamageManagementRepository(damageRemoteService);
  }
}
