/*
 * Yields HistoryRepository instances that depend on one HistoryRemoteService, fetched from the
 * stored provider on each get call.
 */
package com.solrimex.layerrepository.user.account;

import com.solrimex.layernetwork.user.account.history.HistoryRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<HistoryRemoteService> historyRemoteServiceProvider;

  public HistoryRepository_Factory(Provider<HistoryRemoteService> historyRemoteServiceProvider) {
    this.historyRemoteServiceProvider = historyRemoteServiceProvider;
  }

  @Override
  public HistoryRepository get() {
    // No instance is cached in the factory, so two calls give two repositories. Those repositories
    // may still share a service if the provider returns the same one.
    return newInstance(historyRemoteServiceProvider.get());
  }

  public static HistoryRepository_Factory create(
      Provider<HistoryRemoteService> historyRemoteServiceProvider) {
    return new HistoryRepository_Factory(historyRemoteServiceProvider);
  }

  public static HistoryRepository newInstance(HistoryRemoteService historyRemoteService) {
    return new HistoryRepository(historyRemoteService);
  }
}
