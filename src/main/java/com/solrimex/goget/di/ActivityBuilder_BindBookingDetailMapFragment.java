/*
 * Wires BookingDetailMapFragment into dispatching injection. The module maps the fragment class to
 * a factory, and that factory yields a subcomponent for each fragment instance that fills in the
 * instance's members.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.detail.BookingDetailMapFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingDetailMapFragment.BookingDetailMapFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindBookingDetailMapFragment {
  private ActivityBuilder_BindBookingDetailMapFragment() {}

  /**
   * Dagger supplies this body, which exposes the nested factory as the map's wildcard factory
   * type.
   */
  @Binds
  @IntoMap
  @ClassKey(BookingDetailMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingDetailMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BookingDetailMapFragmentSubcomponent extends AndroidInjector<BookingDetailMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingDetailMapFragment> {}
  }
}
