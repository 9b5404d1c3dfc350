/*
 * Injects a MultiLinkAccountActivity in the same way as the login screen, using the same four
 * dependencies. The constructor keeps the Providers. Each injectMembers call pulls one value from
 * every Provider. The androidInjector, errorHandlerUtils and viewModelFactory fields are declared
 * on BaseActivity, so they are handed to BaseActivity_MembersInjector's static setters.
 * initManager is the only field this screen adds, and its own setter assigns it.
 */
package com.solrimex.moduleaccount.screen.multiLink;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layernetwork.ErrorHandlerUtils;
import com.solrimex.layerviewmodel.init.InitManager;
import com.solrimex.modulebase.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MultiLinkAccountActivity_MembersInjector implements MembersInjector<MultiLinkAccountActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ErrorHandlerUtils> errorHandlerUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InitManager> initManagerProvider;

  public MultiLinkAccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.errorHandlerUtilsProvider = errorHandlerUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.initManagerProvider = initManagerProvider;
  }

  /**
   * Returns the injector under its interface type. The result is the same as calling the
   * constructor with the four Providers in the same order.
   */
  public static MembersInjector<MultiLinkAccountActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider) {
    return new MultiLinkAccountActivity_MembersInjector(
        androidInjectorProvider,
        errorHandlerUtilsProvider,
        viewModelFactoryProvider,
        initManagerProvider);
  }

  @Override
  public void injectMembers(MultiLinkAccountActivity instance) {
    // The Providers are read in field order: android injector, error handler, view-model factory,
    // then init manager. Each setter is a plain assignment without checks.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectErrorHandlerUtils(instance, errorHandlerUtilsProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInitManager(instance, initManagerProvider.get());
  }

  /**
   * Direct assignment, so the activity's initManager field must be reachable from this package.
   * The given value, including null, replaces any earlier one.
   */
  public static void injectInitManager(MultiLinkAccountActivity instance, InitManager initManager) {
    instance.initManager = initManager;
  }
}
