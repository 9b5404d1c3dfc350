/*
 * Binds the CleanlinessLocationFragment subcomponent factory into the class-keyed map of injector
 * factories. When that fragment is injected, the factory creates a subcomponent bound to the
 * instance and fills its members.
 */
package com.solrimex.goget.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import goget.com.utilrating.cleanlinessrating.location.CleanlinessLocationFragment;

@Module(subcomponents = ActivityBuilder_BindCleanlinessLocationFragment.CleanlinessLocationFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindCleanlinessLocationFragment {

    private ActivityBuilder_BindCleanlinessLocationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CleanlinessLocationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CleanlinessLocationFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CleanlinessLocationFragmentSubcomponent extends AndroidInjector<CleanlinessLocationFragment> {

        /**
         * Its create method receives the fragment instance, which then becomes available as a
         * binding inside the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CleanlinessLocationFragment> {

        }
    }
}
