/*
 * Supplies a BaseFragment's viewModelFactory and errorHandlerUtils from two Providers held since
 * construction. Unlike the activity injector, it has no Android injector field. Its constructor
 * takes the factory Provider before the error-handler Provider. injectMembers reads each Provider
 * once per call and passes the results to public static setters.
 */
package com.solrimex.modulebase.base;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layernetwork.ErrorHandlerUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ErrorHandlerUtils> errorHandlerUtilsProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorHandlerUtilsProvider = errorHandlerUtilsProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider) {
    return new BaseFragment_MembersInjector(viewModelFactoryProvider, errorHandlerUtilsProvider);
  }

  /**
   * Sets the factory first, then the error handler. A later call overwrites both fields with newly
   * obtained values.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorHandlerUtils(instance, errorHandlerUtilsProvider.get());
  }

  /**
   * Direct assignment, so BaseFragment's field must be visible to this package. Null is accepted.
   */
  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the handler as is. It is public static so the field can be set on its own.
   */
  public static void injectErrorHandlerUtils(BaseFragment instance,
      ErrorHandlerUtils errorHandlerUtils) {
    instance.errorHandlerUtils = errorHandlerUtils;
  }
}
