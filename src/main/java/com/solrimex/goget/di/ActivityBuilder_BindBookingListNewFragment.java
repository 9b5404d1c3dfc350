/*
 * Registers BookingListNewFragment with Dagger's Android injection. A map entry keyed by its class
 * leads to a factory, and that factory makes an injecting subcomponent for each fragment instance.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.list.BookingListNewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingListNewFragment.BookingListNewFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindBookingListNewFragment {
  private ActivityBuilder_BindBookingListNewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BookingListNewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingListNewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BookingListNewFragmentSubcomponent extends AndroidInjector<BookingListNewFragment> {
    /**
     * Dagger supplies this factory. Its create method receives the fragment being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingListNewFragment> {}
  }
}
