/*
 * Supplies VehicleRemoteService instances for Dagger. get() fetches a VehicleAPIService from the
 * stored provider on each call and passes it to newInstance, which constructs a fresh
 * VehicleRemoteService every time.
 */
package com.solrimex.layernetwork.vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleRemoteService_Factory implements Factory<VehicleRemoteService> {
  private final Provider<VehicleAPIService> apiServiceProvider;

  public VehicleRemoteService_Factory(Provider<VehicleAPIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VehicleRemoteService get() {
    return newInstance(apiServiceProvider.get());
  }

  public static VehicleRemoteService_Factory create(Provider<VehicleAPIService> apiServiceProvider) {
    return new VehicleRemoteService_Factory(apiServiceProvider);
  }

  /**
   * Builds the service from a VehicleAPIService the caller already holds, without going through
   * any provider.
   */
  public static VehicleRemoteService newInstance(VehicleAPIService apiService) {
    return new VehicleRemoteService(apiService);
  }
}
