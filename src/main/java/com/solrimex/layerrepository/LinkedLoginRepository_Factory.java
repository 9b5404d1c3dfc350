/*
 * Supplies LinkedLoginRepository instances for Dagger. get() fetches a LinkedLoginRemoteService
 * from the stored provider and passes it to newInstance, which constructs a fresh repository per
 * call.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.linkedlogin.LinkedLoginRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkedLoginRepository_Factory implements Factory<LinkedLoginRepository> {
  private final Provider<LinkedLoginRemoteService> linkedLoginRemoteServiceProvider;

  public LinkedLoginRepository_Factory(
      Provider<LinkedLoginRemoteService> linkedLoginRemoteServiceProvider) {
    this.linkedLoginRemoteServiceProvider = linkedLoginRemoteServiceProvider;
  }

  @Override
  public LinkedLoginRepository get() {
    // The factory caches nothing, so any sharing of the service comes from the provider's own
    // binding.
    return newInstance(linkedLoginRemoteServiceProvider.get());
  }

  public static LinkedLoginRepository_Factory create(
      Provider<LinkedLoginRemoteService> linkedLoginRemoteServiceProvider) {
    return new LinkedLoginRepository_Factory(linkedLoginRemoteServiceProvider);
  }

  public static LinkedLoginRepository newInstance(
      LinkedLoginRemoteService linkedLoginRemoteService) {
    return new LinkedLoginRepository(linkedLoginRemoteService);
  }
}
