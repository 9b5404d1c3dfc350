/*
 * Sets the viewModelFactory field of a GoGetFirebaseMessagingService from a Provider, as Dagger's
 * MembersInjector contract expects. create wraps a provider in a new injector, and injectMembers
 * passes the provider's factory to the static injectViewModelFactory, which can also be called
 * alone with a ready factory.
 */
package com.solrimex.pushnotification.firebaseservice;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoGetFirebaseMessagingService_MembersInjector
    implements MembersInjector<GoGetFirebaseMessagingService> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GoGetFirebaseMessagingService_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GoGetFirebaseMessagingService> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GoGetFirebaseMessagingService_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GoGetFirebaseMessagingService instance) {
    // The provider is asked again on every call, so it alone decides whether injected services
    // share one factory instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GoGetFirebaseMessagingService instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
