/*
 * Binds the CurrentBookingFragment subcomponent factory into the injector factory map under the
 * fragment's class, letting the including component inject that fragment's members.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.current.CurrentBookingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCurrentBookingFragment.CurrentBookingFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindCurrentBookingFragment {

    private ActivityBuilder_BindCurrentBookingFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CurrentBookingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrentBookingFragmentSubcomponent.Factory builder);

    /**
     * A new subcomponent is created per injection, and since it adds no bindings and has no scope,
     * it keeps nothing between injections.
     */
    @Subcomponent
    public interface CurrentBookingFragmentSubcomponent extends AndroidInjector<CurrentBookingFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CurrentBookingFragment> {

        }
    }
}
