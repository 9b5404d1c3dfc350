/*
 * Adds BookingDetailActivity to the set of classes the dispatching injector can handle. It does so
 * by mapping the class to a factory for a subcomponent that injects the activity's members.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.detail.BookingDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingDetailActivity.BookingDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBookingDetailActivity {
  private ActivityBuilder_BindBookingDetailActivity() {}

  /**
   * Dagger fills in this body, aliasing the factory under the map's value type.
   */
  @Binds
  @IntoMap
  @ClassKey(BookingDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingDetailActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BookingDetailActivitySubcomponent extends AndroidInjector<BookingDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingDetailActivity> {}
  }
}
