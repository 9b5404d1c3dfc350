/*
 * Supplies IntercomRepository instances for Dagger. get() takes an IntercomRemoteService from the
 * stored provider and passes it to newInstance, which constructs a new repository on every call.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.intercom.IntercomRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntercomRepository_Factory implements Factory<IntercomRepository> {
  private final Provider<IntercomRemoteService> intercomRemoteServiceProvider;

  public IntercomRepository_Factory(
      Provider<IntercomRemoteService> intercomRemoteServiceProvider) {
    this.intercomRemoteServiceProvider = intercomRemoteServiceProvider;
  }

  @Override
  public IntercomRepository get() {
    return newInstance(intercomRemoteServiceProvider.get());
  }

  /**
   * Only wraps the provider, which is not queried until get() runs, so creating the factory costs
   * no service lookup.
   */
  public static IntercomRepository_Factory create(
      Provider<IntercomRemoteService> intercomRemoteServiceProvider) {
    return new IntercomRepository_Factory(intercomRemoteServiceProvider);
  }

  public static IntercomRepository newInstance(IntercomRemoteService intercomRemoteService) {
    return new IntercomRepository(intercomRemoteService);
  }
}
