/*
 * Supplies PodViewModel instances: get fetches a PodRepository from the stored provider and passes
 * it to the constructor through newInstance.
 */
package com.solrimex.layerviewmodel.pod;

import com.solrimex.layerrepository.PodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodViewModel_Factory implements Factory<PodViewModel> {
  private final Provider<PodRepository> podRepositoryProvider;

  public PodViewModel_Factory(Provider<PodRepository> podRepositoryProvider) {
    this.podRepositoryProvider = podRepositoryProvider;
  }

  @Override
  public PodViewModel get() {
    return newInstance(podRepositoryProvider.get());
  }

  public static PodViewModel_Factory create(Provider<PodRepository> podRepositoryProvider) {
    return new PodViewModel_Factory(podRepositoryProvider);
  }

  /**
   * Accepts a repository directly, letting callers build a view model without any provider.
   */
  public static PodViewModel newInstance(PodRepository podRepository) {
    return new PodViewModel(podRepository);
  }
}
