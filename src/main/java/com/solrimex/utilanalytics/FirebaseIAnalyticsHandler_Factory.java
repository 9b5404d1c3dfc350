/*
 * Supplies FirebaseIAnalyticsHandler instances to Dagger: get reads a ViewModelProvider.Factory
 * from the held provider and hands it to newInstance, which calls the constructor.
 */
package com.solrimex.utilanalytics;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseIAnalyticsHandler_Factory implements Factory<FirebaseIAnalyticsHandler> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FirebaseIAnalyticsHandler_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public FirebaseIAnalyticsHandler get() {
    // The provider is queried on every call and nothing is cached, so each get returns a new
    // handler.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static FirebaseIAnalyticsHandler_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FirebaseIAnalyticsHandler_Factory(viewModelFactoryProvider);
  }

  public static FirebaseIAnalyticsHandler newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new FirebaseIAnalyticsHandler(viewModelFactory);
  }
}
