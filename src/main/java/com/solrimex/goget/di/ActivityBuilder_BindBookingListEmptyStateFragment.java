/*
 * Enables member injection for BookingListEmptyStateFragment. The fragment's class keys an entry
 * in Dagger's multibound injector-factory map, and the entry's factory builds a subcomponent that
 * injects a single fragment instance.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.list.BookingListEmptyStateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingListEmptyStateFragment.BookingListEmptyStateFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindBookingListEmptyStateFragment {
  private ActivityBuilder_BindBookingListEmptyStateFragment() {}

  /**
   * Dagger fills in this body by aliasing the subcomponent factory as the map's value type.
   */
  @Binds
  @IntoMap
  @ClassKey(BookingListEmptyStateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingListEmptyStateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BookingListEmptyStateFragmentSubcomponent extends AndroidInjector<BookingListEmptyStateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingListEmptyStateFragment> {}
  }
}
