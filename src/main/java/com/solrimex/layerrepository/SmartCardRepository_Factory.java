/*
 * Supplies SmartCardRepository instances for Dagger. get() obtains a SmartCardRemoteService from
 * the stored provider and hands it to newInstance, which constructs a new repository on every
 * call.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.smartcard.SmartCardRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartCardRepository_Factory implements Factory<SmartCardRepository> {
  private final Provider<SmartCardRemoteService> smartCardRemoteServiceProvider;

  public SmartCardRepository_Factory(
      Provider<SmartCardRemoteService> smartCardRemoteServiceProvider) {
    this.smartCardRemoteServiceProvider = smartCardRemoteServiceProvider;
  }

  @Override
  public SmartCardRepository get() {
    return newInstance(smartCardRemoteServiceProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no service is resolved until get() is invoked.
   */
  public static SmartCardRepository_Factory create(
      Provider<SmartCardRemoteService> smartCardRemoteServiceProvider) {
    return new SmartCardRepository_Factory(smartCardRemoteServiceProvider);
  }

  public static SmartCardRepository newInstance(
      SmartCardRemoteService smartCardRemoteService) {
    return new SmartCardRepository(smartCardRemoteService);
  }
}
