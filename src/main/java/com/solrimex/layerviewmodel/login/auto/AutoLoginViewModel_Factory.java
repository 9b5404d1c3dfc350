/*
 * Builds an AutoLoginViewModel from two repositories, one for settings and one for auto-login,
 * each drawn from its own Provider. create stores both providers. get reads each provider once per
 * call and passes the results to newInstance, which forwards them to the constructor in the same
 * order.
 */
package com.solrimex.layerviewmodel.login.auto;

import com.solrimex.layerrepository.AutoLoginRepository;
import com.solrimex.layerrepository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoLoginViewModel_Factory implements Factory<AutoLoginViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<AutoLoginRepository> autoLoginRepositoryProvider;

  public AutoLoginViewModel_Factory(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AutoLoginRepository> autoLoginRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.autoLoginRepositoryProvider = autoLoginRepositoryProvider;
  }

  @Override
  public AutoLoginViewModel get() {
    // Settings comes first and auto-login second, matching the parameter order of newInstance and
    // the AutoLoginViewModel constructor.
    return newInstance(settingRepositoryProvider.get(), autoLoginRepositoryProvider.get());
  }

  public static AutoLoginViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AutoLoginRepository> autoLoginRepositoryProvider) {
    return new AutoLoginViewModel_Factory(
        settingRepositoryProvider, autoLoginRepositoryProvider);
  }

  public static AutoLoginViewModel newInstance(
      SettingRepository settingRepository, AutoLoginRepository autoLoginRepository) {
    return new AutoLoginViewModel(settingRepository, autoLoginRepository);
  }
}
