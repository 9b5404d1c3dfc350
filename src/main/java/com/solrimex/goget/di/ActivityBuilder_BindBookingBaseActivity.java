/*
 * Places a subcomponent factory for BookingBaseActivity in Dagger's class-keyed injector map. The
 * entry matches only objects whose runtime class is BookingBaseActivity itself. Subclasses need
 * entries of their own.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.BookingBaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingBaseActivity.BookingBaseActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBookingBaseActivity {
  private ActivityBuilder_BindBookingBaseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BookingBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingBaseActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BookingBaseActivitySubcomponent extends AndroidInjector<BookingBaseActivity> {
    /**
     * Dagger supplies this factory. Its create method binds one activity instance into a new
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingBaseActivity> {}
  }
}
