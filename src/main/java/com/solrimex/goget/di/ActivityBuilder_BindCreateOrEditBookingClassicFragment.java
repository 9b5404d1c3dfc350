/*
 * Makes CreateOrEditBookingClassicFragment injectable through Dagger Android by keying a
 * subcomponent factory with its class in the injector factory map. Each injection request builds a
 * new subcomponent holding that fragment instance.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.booking.create.or.edit.CreateOrEditBookingClassicFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCreateOrEditBookingClassicFragment.CreateOrEditBookingClassicFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindCreateOrEditBookingClassicFragment {

    private ActivityBuilder_BindCreateOrEditBookingClassicFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CreateOrEditBookingClassicFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateOrEditBookingClassicFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so the fragment's injected fields must all be satisfiable by the
     * parent component's bindings or the build fails.
     */
    @Subcomponent
    public interface CreateOrEditBookingClassicFragmentSubcomponent extends AndroidInjector<CreateOrEditBookingClassicFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateOrEditBookingClassicFragment> {

        }
    }
}
