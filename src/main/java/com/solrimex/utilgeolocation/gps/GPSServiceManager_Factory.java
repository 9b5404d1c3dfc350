/*
 * Builds GPSServiceManager objects for Dagger from a Context provider: create wraps the provider,
 * and get resolves the Context and passes it to newInstance, which constructs the manager.
 */
package com.solrimex.utilgeolocation.gps;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPSServiceManager_Factory implements Factory<GPSServiceManager> {
  private final Provider<Context> contextProvider;

  public GPSServiceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GPSServiceManager get() {
    // Nothing is cached, so every call builds a new manager.
    return newInstance(contextProvider.get());
  }

  public static GPSServiceManager_Factory create(Provider<Context> contextProvider) {
    return new GPSServiceManager_Factory(contextProvider);
  }

  public static GPSServiceManager newInstance(Context context) {
    return new GPSServiceManager(context);
  }
}
