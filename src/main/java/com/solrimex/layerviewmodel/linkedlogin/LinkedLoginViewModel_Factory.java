/*
 * Builds a LinkedLoginViewModel from a LinkedLoginRepository supplied by a Provider. create wraps
 * the provider, get fetches the repository and hands it to newInstance, and newInstance calls the
 * constructor.
 */
package com.solrimex.layerviewmodel.linkedlogin;

import com.solrimex.layerrepository.LinkedLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkedLoginViewModel_Factory implements Factory<LinkedLoginViewModel> {
  private final Provider<LinkedLoginRepository> linkedLoginRepositoryProvider;

  public LinkedLoginViewModel_Factory(
      Provider<LinkedLoginRepository> linkedLoginRepositoryProvider) {
    this.linkedLoginRepositoryProvider = linkedLoginRepositoryProvider;
  }

  @Override
  public LinkedLoginViewModel get() {
    // The provider is asked again on every get call, so each call yields a fresh view model.
    // Whether the repository is shared is up to the provider.
    return newInstance(linkedLoginRepositoryProvider.get());
  }

  public static LinkedLoginViewModel_Factory create(
      Provider<LinkedLoginRepository> linkedLoginRepositoryProvider) {
    return new LinkedLoginViewModel_Factory(linkedLoginRepositoryProvider);
  }

  public static LinkedLoginViewModel newInstance(LinkedLoginRepository linkedLoginRepository) {
    return new LinkedLoginViewModel(linkedLoginRepository);
  }
}
