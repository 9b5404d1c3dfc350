/*
 * Registers a subcomponent factory for BookingDetailFragment in the class-keyed injector map. The
 * subcomponent it builds injects a single fragment's members when dispatching injection finds this
 * key.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.detail.BookingDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingDetailFragment.BookingDetailFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindBookingDetailFragment {
  private ActivityBuilder_BindBookingDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BookingDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BookingDetailFragmentSubcomponent extends AndroidInjector<BookingDetailFragment> {
    /**
     * Dagger supplies this factory. Its create call takes the fragment to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingDetailFragment> {}
  }
}
