/*
 * Prepares a WebViewOauth2Activity by assigning four dependencies taken from Providers stored at
 * construction. The androidInjector, errorHandlerUtils and viewModelFactory fields come from
 * BaseActivity, so injectMembers passes them to BaseActivity_MembersInjector's static setters. It
 * then sets initManager through this class's own setter. This matches the login and multi-link
 * injectors, so the activity ends up with the same set of fields filled.
 */
package com.solrimex.modulebase.base.oauth2;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layernetwork.ErrorHandlerUtils;
import com.solrimex.layerviewmodel.init.InitManager;
import com.solrimex.modulebase.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebViewOauth2Activity_MembersInjector implements MembersInjector<WebViewOauth2Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ErrorHandlerUtils> errorHandlerUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InitManager> initManagerProvider;

  public WebViewOauth2Activity_MembersInjector(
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
   * Factory returning the injector typed by its interface. The argument order matches the
   * constructor.
   */
  public static MembersInjector<WebViewOauth2Activity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider) {
    return new WebViewOauth2Activity_MembersInjector(
        androidInjectorProvider,
        errorHandlerUtilsProvider,
        viewModelFactoryProvider,
        initManagerProvider);
  }

  @Override
  public void injectMembers(WebViewOauth2Activity instance) {
    // Every injectMembers call reads every Provider again. Whether objects are shared depends on
    // how each Provider is bound.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectErrorHandlerUtils(instance, errorHandlerUtilsProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the base-class fields are assigned and is the only field this activity adds.
    injectInitManager(instance, initManagerProvider.get());
  }

  /**
   * Plain field write without checks, so the activity's initManager cannot be private. Null is
   * stored as given.
   */
  public static void injectInitManager(WebViewOauth2Activity instance, InitManager initManager) {
    instance.initManager = initManager;
  }
}
