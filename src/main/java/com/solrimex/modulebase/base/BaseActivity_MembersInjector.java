/*
 * Sets the three dependencies that BaseActivity declares: the Android injector, errorHandlerUtils
 * and viewModelFactory. injectMembers draws one value from each Provider and passes it to a public
 * static setter. The injectors for LoginActivity, MultiLinkAccountActivity and
 * WebViewOauth2Activity call those same setters to fill the inherited fields, so the assignments
 * are defined once, here.
 */
package com.solrimex.modulebase.base;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layernetwork.ErrorHandlerUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ErrorHandlerUtils> errorHandlerUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.errorHandlerUtilsProvider = errorHandlerUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseActivity_MembersInjector(
        androidInjectorProvider, errorHandlerUtilsProvider, viewModelFactoryProvider);
  }

  /**
   * Injects only BaseActivity's own three fields. Subclass fields such as initManager are set by
   * the subclass injectors.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectErrorHandlerUtils(instance, errorHandlerUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so injectors in other packages can set this inherited field without an
   * instance of this class.
   */
  public static void injectAndroidInjector(BaseActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Stores the handler as given, with no null check.
   */
  public static void injectErrorHandlerUtils(BaseActivity instance,
      ErrorHandlerUtils errorHandlerUtils) {
    instance.errorHandlerUtils = errorHandlerUtils;
  }

  /**
   * Plain field write, so viewModelFactory cannot be private in BaseActivity.
   */
  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
