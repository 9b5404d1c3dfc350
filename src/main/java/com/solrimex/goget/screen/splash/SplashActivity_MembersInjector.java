/*
 * Injects SplashActivity's fields. injectMembers first fills the three base-activity fields
 * through BaseActivity_MembersInjector: the dispatching Android injector, the error-handler
 * utilities and the view-model factory. It then assigns the activity's own initManager. The four
 * providers are held from construction and each is queried once per injectMembers call.
 */
package com.solrimex.goget.screen.splash;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layernetwork.ErrorHandlerUtils;
import com.solrimex.layerviewmodel.init.InitManager;
import com.solrimex.modulebase.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Supplies the injector that base activities use to inject their child fragments or other
   * framework objects.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ErrorHandlerUtils> errorHandlerUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InitManager> initManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.errorHandlerUtilsProvider = errorHandlerUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.initManagerProvider = initManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider) {
    return new SplashActivity_MembersInjector(
        androidInjectorProvider,
        errorHandlerUtilsProvider,
        viewModelFactoryProvider,
        initManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields come before the subclass field, so the activity is fully set up at base
    // level before its own InitManager is assigned.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectErrorHandlerUtils(instance, errorHandlerUtilsProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInitManager(instance, initManagerProvider.get());
  }

  /**
   * Public and static so the field can be set without a provider; the assignment requires
   * initManager to be non-private and visible in this package.
   */
  public static void injectInitManager(SplashActivity instance, InitManager initManager) {
    instance.initManager = initManager;
  }
}
