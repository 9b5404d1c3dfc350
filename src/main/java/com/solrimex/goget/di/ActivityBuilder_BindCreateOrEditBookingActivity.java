/*
 * Binds the CreateOrEditBookingActivity subcomponent factory into the class-keyed injector factory
 * map. Injecting that activity looks up the entry, creates a subcomponent holding the instance,
 * and fills its injected members.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.create.or.edit.CreateOrEditBookingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCreateOrEditBookingActivity.CreateOrEditBookingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCreateOrEditBookingActivity {

    /**
     * Never instantiated; Dagger reads only the abstract bindings.
     */
    private ActivityBuilder_BindCreateOrEditBookingActivity() {
    }

    /**
     * The binding is only live in a component whose module list includes this class.
     */
    @Binds
    @IntoMap
    @ClassKey(CreateOrEditBookingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateOrEditBookingActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CreateOrEditBookingActivitySubcomponent extends AndroidInjector<CreateOrEditBookingActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateOrEditBookingActivity> {

        }
    }
}
