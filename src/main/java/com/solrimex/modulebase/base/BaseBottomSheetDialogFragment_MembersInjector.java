/*
 * Gives a BaseBottomSheetDialogFragment its viewModelFactory, the only field this injector sets.
 * The binding type B only shapes the target type. Injection reads one value from the single
 * Provider and is the same whatever B is.
 */
package com.solrimex.modulebase.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseBottomSheetDialogFragment<B>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * B is inferred from where the call is made.
   */
  public static <B extends ViewBinding> MembersInjector<BaseBottomSheetDialogFragment<B>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<B>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<B> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so it can be called without an injector instance. The given factory, including null, is
   * stored directly in the field.
   */
  public static <B extends ViewBinding> void injectViewModelFactory(
      BaseBottomSheetDialogFragment<B> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
