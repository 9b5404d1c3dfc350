/*
 * Supplies CleanlinessRepository instances for Dagger. get() draws a CleanlinessRemoteService from
 * the stored provider and hands it to newInstance, which constructs a new repository on every
 * call.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.cleanliness.CleanlinessRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanlinessRepository_Factory implements Factory<CleanlinessRepository> {
  private final Provider<CleanlinessRemoteService> cleanlinessRemoteServiceProvider;

  public CleanlinessRepository_Factory(
      Provider<CleanlinessRemoteService> cleanlinessRemoteServiceProvider) {
    this.cleanlinessRemoteServiceProvider = cleanlinessRemoteServiceProvider;
  }

  @Override
  public CleanlinessRepository get() {
    return newInstance(cleanlinessRemoteServiceProvider.get());
  }

  /**
   * Static entry that wraps the given provider without calling it, so no service is created until
   * get() runs.
   */
  public static CleanlinessRepository_Factory create(
      Provider<CleanlinessRemoteService> cleanlinessRemoteServiceProvider) {
    return new CleanlinessRepository_Factory(cleanlinessRemoteServiceProvider);
  }

  public static CleanlinessRepository newInstance(
      CleanlinessRemoteService cleanlinessRemoteService) {
    return new CleanlinessRepository(cleanlinessRemoteService);
  }
}
