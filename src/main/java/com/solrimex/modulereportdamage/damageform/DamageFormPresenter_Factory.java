/*
 * Builds DamageFormPresenter instances from a Context provider and a ViewModelProvider.Factory
 * provider. get resolves both providers and passes the results to newInstance, which calls the
 * constructor; create is the static entry point for building the factory itself.
 */
package com.solrimex.modulereportdamage.damageform;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DamageFormPresenter_Factory implements Factory<DamageFormPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DamageFormPresenter_Factory(Provider<Context> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DamageFormPresenter get() {
    // Each call queries both providers and constructs a new presenter; nothing is cached here.
    return newInstance(contextProvider.get(), viewModelFactoryProvider.get());
  }

  public static DamageFormPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DamageFormPresenter_Factory(contextProvider, viewModelFactoryProvider);
  }

  /**
   * Lets callers that already hold both values build a presenter without going through providers.
   */
  public static DamageFormPresenter newInstance(Context context,
      ViewModelProvider.Factory viewModelFactory) {
    return new DamageFormPresenter(context, viewModelFactory);
  }
}
