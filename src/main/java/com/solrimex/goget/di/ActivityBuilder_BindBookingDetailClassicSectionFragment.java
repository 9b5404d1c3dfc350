/*
 * Makes BookingDetailClassicSectionFragment injectable through Dagger's Android support. The
 * fragment's class keys an entry in the multibound injector-factory map, and the entry's factory
 * creates a subcomponent that injects one fragment instance.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.detail.BookingDetailClassicSectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingDetailClassicSectionFragment.BookingDetailClassicSectionFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindBookingDetailClassicSectionFragment {
  /**
   * Holds only declarations, so this class is never instantiated.
   */
  private ActivityBuilder_BindBookingDetailClassicSectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BookingDetailClassicSectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingDetailClassicSectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BookingDetailClassicSectionFragmentSubcomponent extends AndroidInjector<BookingDetailClassicSectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingDetailClassicSectionFragment> {}
  }
}
