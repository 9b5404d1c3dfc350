/*
 * Lets BookingDriverListDialog receive its dependencies through Dagger's Android injector map. The
 * dialog class is the key, and a factory for a per-instance injecting subcomponent is the value.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.filter.BookingDriverListDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingDriverListDialog.BookingDriverListDialogSubcomponent.class)
public abstract class ActivityBuilder_BindBookingDriverListDialog {
  /**
   * Declarations only, so the class has no instances.
   */
  private ActivityBuilder_BindBookingDriverListDialog() {}

  @Binds
  @IntoMap
  @ClassKey(BookingDriverListDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingDriverListDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface BookingDriverListDialogSubcomponent extends AndroidInjector<BookingDriverListDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingDriverListDialog> {}
  }
}
