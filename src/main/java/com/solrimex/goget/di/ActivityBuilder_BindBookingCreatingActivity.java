/*
 * Provides the injection route for BookingCreatingActivity. A class-keyed map entry points to a
 * subcomponent factory, and that factory creates a subcomponent for each activity instance to
 * inject it.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.processing.BookingCreatingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingCreatingActivity.BookingCreatingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBookingCreatingActivity {
  private ActivityBuilder_BindBookingCreatingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BookingCreatingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingCreatingActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BookingCreatingActivitySubcomponent extends AndroidInjector<BookingCreatingActivity> {
    /**
     * Dagger supplies this factory. It receives the activity and returns the subcomponent bound to
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingCreatingActivity> {}
  }
}
