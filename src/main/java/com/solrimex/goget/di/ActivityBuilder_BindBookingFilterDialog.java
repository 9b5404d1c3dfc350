/*
 * Contributes an injector for BookingFilterDialog. Its subcomponent factory is put into the
 * class-keyed multibinding map that the dispatching injector searches.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.filter.BookingFilterDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingFilterDialog.BookingFilterDialogSubcomponent.class)
public abstract class ActivityBuilder_BindBookingFilterDialog {
  private ActivityBuilder_BindBookingFilterDialog() {}

  @Binds
  @IntoMap
  @ClassKey(BookingFilterDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingFilterDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface BookingFilterDialogSubcomponent extends AndroidInjector<BookingFilterDialog> {
    /**
     * Dagger supplies this factory. It creates the subcomponent for one dialog instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingFilterDialog> {}
  }
}
