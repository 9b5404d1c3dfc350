/*
 * Enables member injection for BookingCancellingActivity. A per-instance subcomponent does the
 * injecting, and this module adds the factory for that subcomponent to the map that dispatching
 * injection reads, keyed by the activity class.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.processing.BookingCancellingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingCancellingActivity.BookingCancellingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBookingCancellingActivity {
  private ActivityBuilder_BindBookingCancellingActivity() {}

  /**
   * Dagger supplies the body, which exposes the subcomponent's factory as the map's wildcard
   * factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(BookingCancellingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingCancellingActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BookingCancellingActivitySubcomponent extends AndroidInjector<BookingCancellingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingCancellingActivity> {}
  }
}
