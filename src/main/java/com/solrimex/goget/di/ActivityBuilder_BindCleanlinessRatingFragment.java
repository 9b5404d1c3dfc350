/*
 * Makes CleanlinessRatingFragment injectable by contributing one map entry, the fragment's class
 * mapped to a subcomponent factory, to any component that installs this module.
 */
package com.solrimex.goget.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import goget.com.utilrating.cleanlinessrating.rating.CleanlinessRatingFragment;

@Module(subcomponents = ActivityBuilder_BindCleanlinessRatingFragment.CleanlinessRatingFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindCleanlinessRatingFragment {

    private ActivityBuilder_BindCleanlinessRatingFragment() {
    }

    /**
     * A duplicate ClassKey for the same fragment in this map fails the component build instead of
     * overriding the entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CleanlinessRatingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CleanlinessRatingFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CleanlinessRatingFragmentSubcomponent extends AndroidInjector<CleanlinessRatingFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CleanlinessRatingFragment> {

        }
    }
}
