/*
 * Lets CleanlinessDetailFragment receive injected members by placing its subcomponent factory in
 * the injector factory map under the fragment's class, and each injection request creates a new
 * subcomponent from it.
 */
package com.solrimex.goget.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import goget.com.utilrating.cleanlinessrating.details.CleanlinessDetailFragment;

@Module(subcomponents = ActivityBuilder_BindCleanlinessDetailFragment.CleanlinessDetailFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindCleanlinessDetailFragment {

    private ActivityBuilder_BindCleanlinessDetailFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CleanlinessDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CleanlinessDetailFragmentSubcomponent.Factory builder);

    /**
     * It has no modules or scope of its own and adds no bindings, so it only injects the fragment
     * from parent bindings.
     */
    @Subcomponent
    public interface CleanlinessDetailFragmentSubcomponent extends AndroidInjector<CleanlinessDetailFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CleanlinessDetailFragment> {

        }
    }
}
