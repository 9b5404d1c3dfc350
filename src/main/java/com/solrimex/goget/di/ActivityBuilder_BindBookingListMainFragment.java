/*
 * Maps BookingListMainFragment to a subcomponent factory in Dagger's class-keyed injector map. The
 * subcomponent that factory creates injects the members of one fragment instance.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.list.BookingListMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingListMainFragment.BookingListMainFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindBookingListMainFragment {
  /**
   * The class holds binding declarations only and is never constructed.
   */
  private ActivityBuilder_BindBookingListMainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BookingListMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingListMainFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BookingListMainFragmentSubcomponent extends AndroidInjector<BookingListMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingListMainFragment> {}
  }
}
