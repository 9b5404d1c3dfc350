/*
 * Fills the dependency fields of BookingProcessingActivity from four providers. injectMembers
 * first sets the three fields inherited from the base activity through
 * BaseActivity_MembersInjector's static setters. It then sets the activity's own SettingRepository
 * field through injectSettingManager. Each provider is asked for a value once per injectMembers
 * call, and the static setters let other code set a single field without a provider.
 */
package com.solrimex.modulebooking.screen.booking.processing;

import androidx.lifecycle.ViewModelProvider;

import com.solrimex.layernetwork.ErrorHandlerUtils;
import com.solrimex.layerrepository.SettingRepository;
import com.solrimex.modulebase.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookingProcessingActivity_MembersInjector implements MembersInjector<BookingProcessingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ErrorHandlerUtils> errorHandlerUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Despite its name, this provider yields the SettingRepository that is stored into the
   * activity's settingManager field.
   */
  private final Provider<SettingRepository> settingManagerProvider;

  public BookingProcessingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingRepository> settingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.errorHandlerUtilsProvider = errorHandlerUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingManagerProvider = settingManagerProvider;
  }

  public static MembersInjector<BookingProcessingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ErrorHandlerUtils> errorHandlerUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingRepository> settingManagerProvider) {
    return new BookingProcessingActivity_MembersInjector(androidInjectorProvider, errorHandlerUtilsProvider, viewModelFactoryProvider, settingManagerProvider);
  }

  @Override
  public void injectMembers(BookingProcessingActivity instance) {
    // The three inherited fields are set through the base class's own injector statics, and this
    // happens before the subclass's field is set.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectErrorHandlerUtils(instance, errorHandlerUtilsProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingManager(instance, settingManagerProvider.get());
  }

  public static void injectSettingManager(BookingProcessingActivity instance,
      SettingRepository settingManager) {
    // This is a direct field write, so settingManager must not be private. No null check is made,
    // so a null argument is stored as is.
    instance.settingManager = settingManager;
  }
}
