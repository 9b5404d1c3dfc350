/*
 * Connects AddAnotherAccountActivity to Dagger's dispatching injection. The activity's class is
 * the map key, and a subcomponent factory is the value; that factory builds an injector for each
 * activity instance.
 */
package com.solrimex.goget.di;

import com.solrimex.moduleaccount.screen.multiLink.AddAnotherAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindAddAnotherAccountActivity.AddAnotherAccountActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAddAnotherAccountActivity {
  private ActivityBuilder_BindAddAnotherAccountActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddAnotherAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddAnotherAccountActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AddAnotherAccountActivitySubcomponent extends AndroidInjector<AddAnotherAccountActivity> {
    /**
     * Dagger supplies this factory. Its create method takes the activity instance and returns the
     * subcomponent that fills in that instance's fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddAnotherAccountActivity> {}
  }
}
