/*
 * Registers CurrentBookingActivity with the class-keyed injector factory map so member injection
 * of that activity resolves to this module's subcomponent factory.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.current.CurrentBookingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCurrentBookingActivity.CurrentBookingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCurrentBookingActivity {

    private ActivityBuilder_BindCurrentBookingActivity() {
    }

    /**
     * Keyed by the exact activity class, so a subclass gets no entry from this binding.
     */
    @Binds
    @IntoMap
    @ClassKey(CurrentBookingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrentBookingActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CurrentBookingActivitySubcomponent extends AndroidInjector<CurrentBookingActivity> {

        /**
         * Dagger supplies the implementation of this factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CurrentBookingActivity> {

        }
    }
}
