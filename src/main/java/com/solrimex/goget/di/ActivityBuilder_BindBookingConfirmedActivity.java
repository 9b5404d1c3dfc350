/*
 * Hooks BookingConfirmedActivity into Dagger's Android injection. Its class keys an entry in the
 * multibound factory map, and the nested subcomponent performs member injection for each activity
 * instance.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.confirmed.BookingConfirmedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingConfirmedActivity.BookingConfirmedActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBookingConfirmedActivity {
  /**
   * The class holds only binding declarations and is never constructed.
   */
  private ActivityBuilder_BindBookingConfirmedActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BookingConfirmedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingConfirmedActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BookingConfirmedActivitySubcomponent extends AndroidInjector<BookingConfirmedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingConfirmedActivity> {}
  }
}
