/*
 * Fills the injectable fields of a MembershipTypeActivity from four providers. The three fields
 * declared by the base activity are set through BaseActivity_MembersInjector's static helpers, and
 * initManager is then set by this class's own static helper. Each injectMembers call asks every
 * provider for a value, so whether the activity shares an instance with others depends on how each
 * provider is scoped.
 */
package com.solrimex.moduleregistration.screen.membership.type;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layernetwork.ErrorHandlerUtils;
import com.solrimex.layerviewmodel.init.InitManager;
import com.solrimex.modulebase.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MembershipTypeActivity_MembersInjector implements MembersInjector<MembershipTypeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ErrorHandlerUtils> errorHandlerUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InitManager> initManagerProvider;

  /**
   * Stores the providers only; none is queried until injectMembers runs.
   */
  public MembershipTypeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.errorHandlerUtilsProvider = errorHandlerUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.initManagerProvider = initManagerProvider;
  }

  public static MembersInjector<MembershipTypeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InitManager> initManagerProvider) {
    return new MembershipTypeActivity_MembersInjector(androidInjectorProvider, errorHandlerUtilsProvider, viewModelFactoryProvider, initManagerProvider);
  }

  /**
   * Base-class fields are injected before the subclass field, so the android injector, error
   * handler and view model factory are already in place when initManager is assigned.
   */
  @Override
  public void injectMembers(MembershipTypeActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectErrorHandlerUtils(instance, errorHandlerUtilsProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInitManager(instance, initManagerProvider.get());
  }

  /**
   * Public and static so other injection code can set this one field without building the whole
   * injector. It writes the field directly, so initManager must stay non-private in
   * MembershipTypeActivity for this package to reach it.
   */
  public static void injectInitManager(MembershipTypeActivity instance, InitManager initManager) {
    instance.initManager = initManager;
  }
}
