/*
 * Provides the FirebaseIAnalyticsHandler binding. get() takes a ViewModelFactory from its provider
 * and delegates to AnalyticsModule.provideFirebaseIAnalyticsHandler, whose result is checked for
 * null before being returned. Each get() invokes the module method again.
 */
package com.solrimex.layerdagger.module.appmodule;

import com.solrimex.layerviewmodel.viewmodelfactory.ViewModelFactory;
import com.solrimex.utilanalytics.FirebaseIAnalyticsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseIAnalyticsHandlerFactory implements Factory<FirebaseIAnalyticsHandler> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AnalyticsModule_ProvideFirebaseIAnalyticsHandlerFactory(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public FirebaseIAnalyticsHandler get() {
    return provideFirebaseIAnalyticsHandler(viewModelFactoryProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseIAnalyticsHandlerFactory create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AnalyticsModule_ProvideFirebaseIAnalyticsHandlerFactory(viewModelFactoryProvider);
  }

  public static FirebaseIAnalyticsHandler provideFirebaseIAnalyticsHandler(
      ViewModelFactory viewModelFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing handler fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.provideFirebaseIAnalyticsHandler(viewModelFactory));
  }
}
