/*
 * Fills the injectable fields of a LoginActivity from four Providers, following Dagger's
 * MembersInjector contract. The constructor or create() stores the Providers. injectMembers then
 * asks each one for a value and assigns it to the activity. Three of the fields belong to
 * BaseActivity, so their assignment goes through the static setters of
 * BaseActivity_MembersInjector. This class sets only initManager itself.
 */
package com.solrimex.moduleaccount.screen.login;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layernetwork.ErrorHandlerUtils;
import com.solrimex.layerviewmodel.init.InitManager;
import com.solrimex.modulebase.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ErrorHandlerUtils> errorHandlerUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InitManager> initManagerProvider;

  public LoginActivity_MembersInjector(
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
   * Static factory that gives the same result as the constructor but returns the instance typed as
   * MembersInjector<LoginActivity>.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider) {
    return new LoginActivity_MembersInjector(
        androidInjectorProvider,
        errorHandlerUtilsProvider,
        viewModelFactoryProvider,
        initManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get() runs on every injectMembers call, so whether two activities share an object depends on
    // each Provider's binding. The setters store whatever they receive, including null.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectErrorHandlerUtils(instance, errorHandlerUtilsProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Goes last, after all inherited fields are set, through this class's own static setter.
    injectInitManager(instance, initManagerProvider.get());
  }

  /**
   * Writes the field directly, so initManager cannot be private in LoginActivity. It is public and
   * static so other code can inject this one field without creating an injector.
   */
  public static void injectInitManager(LoginActivity instance, InitManager initManager) {
    instance.initManager = initManager;
  }
}
