/*
 * Lets AccountDrawerFragment be injected through Dagger's Android support. The nested subcomponent
 * injects one fragment instance, and its factory goes into a class-keyed map of injector
 * factories. A dispatching injector reads that map when the fragment asks to be injected.
 */
package com.solrimex.goget.di;

import com.solrimex.goget.screen.main.drawers.account.AccountDrawerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindAccountDrawerFragment.AccountDrawerFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindAccountDrawerFragment {
  private ActivityBuilder_BindAccountDrawerFragment() {}

  /**
   * Declared without a body: Dagger fills this in by exposing the subcomponent factory as the
   * wildcard factory type that the map's values use.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountDrawerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountDrawerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountDrawerFragmentSubcomponent extends AndroidInjector<AccountDrawerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountDrawerFragment> {}
  }
}
