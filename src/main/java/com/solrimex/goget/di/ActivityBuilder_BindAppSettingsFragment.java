/*
 * Supplies the injector factory for AppSettingsFragment. The factory is stored in a class-keyed
 * multibinding map and builds a subcomponent that injects one fragment instance.
 */
package com.solrimex.goget.di;

import com.solrimex.moduleaccount.screen.settings.app.AppSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindAppSettingsFragment.AppSettingsFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindAppSettingsFragment {
  private ActivityBuilder_BindAppSettingsFragment() {}

  /**
   * Dagger implements this by aliasing the factory and adding it to the map, keyed by
   * AppSettingsFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(AppSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AppSettingsFragmentSubcomponent extends AndroidInjector<AppSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppSettingsFragment> {}
  }
}
