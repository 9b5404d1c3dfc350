/*
 * Creates RemoteConfigViewModel instances: create wraps a RemoteConfigRepository provider, get
 * reads a repository from it, and newInstance passes that repository to the constructor.
 */
package com.solrimex.layerviewmodel.remoteconfig;

import com.solrimex.layerrepository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigViewModel_Factory implements Factory<RemoteConfigViewModel> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public RemoteConfigViewModel_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public RemoteConfigViewModel get() {
    // Each call yields a distinct view model. Whether the repository is shared across calls
    // depends on how the provider is bound.
    return newInstance(remoteConfigRepositoryProvider.get());
  }

  public static RemoteConfigViewModel_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RemoteConfigViewModel_Factory(remoteConfigRepositoryProvider);
  }

  public static RemoteConfigViewModel newInstance(
      RemoteConfigRepository remoteConfigRepository) {
    return new RemoteConfigViewModel(remoteConfigRepository);
  }
}
