/*
 * Builds SpecialPresenter instances for dependency injection. get() pulls a Context and a
 * ViewModelProvider.Factory from the two stored providers and hands them to newInstance, which
 * calls the presenter's constructor. create wraps a given pair of providers in a new factory.
 */
package com.solrimex.modulesearch.screen.specials.podspecials;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialPresenter_Factory implements Factory<SpecialPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SpecialPresenter_Factory(Provider<Context> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SpecialPresenter get() {
    // Both providers are queried again on every call and a new presenter is built each time, so
    // any sharing depends on what the providers return.
    return newInstance(contextProvider.get(), viewModelFactoryProvider.get());
  }

  public static SpecialPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SpecialPresenter_Factory(contextProvider, viewModelFactoryProvider);
  }

  public static SpecialPresenter newInstance(Context context,
      ViewModelProvider.Factory viewModelFactory) {
    return new SpecialPresenter(context, viewModelFactory);
  }
}
