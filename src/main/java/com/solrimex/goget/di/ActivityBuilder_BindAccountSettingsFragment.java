/*
 * Wires AccountSettingsFragment into Dagger's Android injection. The subcomponent declared here
 * injects a single fragment's members, and its factory is entered into the multibound map under
 * the fragment's class.
 */
package com.solrimex.goget.di;

import com.solrimex.moduleaccount.screen.settings.account.AccountSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindAccountSettingsFragment.AccountSettingsFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindAccountSettingsFragment {
  /**
   * The class holds only binding declarations, so the private constructor keeps it from being
   * instantiated.
   */
  private ActivityBuilder_BindAccountSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountSettingsFragmentSubcomponent extends AndroidInjector<AccountSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountSettingsFragment> {}
  }
}
