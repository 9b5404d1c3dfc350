/*
 * Registers a member-injection factory for BookingUpdatingActivity. A parent component that
 * includes this module gains a map entry keyed by that class, and Android injection looks that
 * entry up to build a fresh subcomponent and inject the activity's fields.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.processing.BookingUpdatingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookingUpdatingActivity.BookingUpdatingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBookingUpdatingActivity {

    /**
     * Private so the module is never instantiated; Dagger only reads its abstract bindings.
     */
    private ActivityBuilder_BindBookingUpdatingActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(com.solrimex.modulebooking.screen.booking.processing.BookingUpdatingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingUpdatingActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface BookingUpdatingActivitySubcomponent extends AndroidInjector<com.solrimex.modulebooking.screen.booking.processing.BookingUpdatingActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.solrimex.modulebooking.screen.booking.processing.BookingUpdatingActivity> {

        }
    }
}
