/*
 * Gives BookingProcessingActivity its injection path. The module enters a subcomponent factory
 * into the class-keyed map, and that subcomponent fills in the activity's members when dispatching
 * injection reaches it.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.processing.BookingProcessingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingProcessingActivity.BookingProcessingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBookingProcessingActivity {
  private ActivityBuilder_BindBookingProcessingActivity() {}

  /**
   * Dagger fills in this body, exposing the nested factory under the wildcard type that the map's
   * values use.
   */
  @Binds
  @IntoMap
  @ClassKey(BookingProcessingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingProcessingActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BookingProcessingActivitySubcomponent extends AndroidInjector<BookingProcessingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingProcessingActivity> {}
  }
}
