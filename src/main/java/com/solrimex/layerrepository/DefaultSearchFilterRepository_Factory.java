/*
 * Supplies DefaultSearchFilterRepository instances for Dagger from a single
 * DefaultSearchFilterRemoteService dependency. get() reads that dependency from the stored
 * provider and forwards it to newInstance, which calls the repository constructor, giving a new
 * repository per call.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.search.DefaultSearchFilterRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSearchFilterRepository_Factory implements Factory<DefaultSearchFilterRepository> {
  private final Provider<DefaultSearchFilterRemoteService> defaultSearchFilterRemoteServiceProvider;

  public DefaultSearchFilterRepository_Factory(
      Provider<DefaultSearchFilterRemoteService> defaultSearchFilterRemoteServiceProvider) {
    this.defaultSearchFilterRemoteServiceProvider = defaultSearchFilterRemoteServiceProvider;
  }

  @Override
  public DefaultSearchFilterRepository get() {
    return newInstance(defaultSearchFilterRemoteServiceProvider.get());
  }

  public static DefaultSearchFilterRepository_Factory create(
      Provider<DefaultSearchFilterRemoteService> defaultSearchFilterRemoteServiceProvider) {
    return new DefaultSearchFilterRepository_Factory(defaultSearchFilterRemoteServiceProvider);
  }

  /**
   * Builds the repository directly from a service the caller already has, skipping the provider;
   * get() also reaches the constructor only through here.
   */
  public static DefaultSearchFilterRepository newInstance(
      DefaultSearchFilterRemoteService defaultSearchFilterRemoteService) {
    return new DefaultSearchFilterRepository(defaultSearchFilterRemoteService);
  }
}
