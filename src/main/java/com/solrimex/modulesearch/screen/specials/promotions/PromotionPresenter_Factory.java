/*
 * Supplies PromotionPresenter objects to dependency injection. The factory stores providers for a
 * Context and a ViewModelProvider.Factory. get() resolves both and forwards them to newInstance,
 * which invokes the presenter's two-argument constructor. create is a static shortcut for building
 * the factory.
 */
package com.solrimex.modulesearch.screen.specials.promotions;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionPresenter_Factory implements Factory<PromotionPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PromotionPresenter_Factory(Provider<Context> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public PromotionPresenter get() {
    // Every get() fetches fresh values from both providers and constructs a separate presenter;
    // the factory itself caches nothing.
    return newInstance(contextProvider.get(), viewModelFactoryProvider.get());
  }

  public static PromotionPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PromotionPresenter_Factory(contextProvider, viewModelFactoryProvider);
  }

  public static PromotionPresenter newInstance(Context context,
      ViewModelProvider.Factory viewModelFactory) {
    return new PromotionPresenter(context, viewModelFactory);
  }
}
