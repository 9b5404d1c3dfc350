/*
 * Registers CleanlinessInteriorFragment in Dagger's Android injection map, keyed by its class, so
 * the including component can build a per-fragment subcomponent and inject it.
 */
package com.solrimex.goget.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import goget.com.utilrating.cleanlinessrating.interior.CleanlinessInteriorFragment;

@Module(subcomponents = ActivityBuilder_BindCleanlinessInteriorFragment.CleanlinessInteriorFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindCleanlinessInteriorFragment {

    /**
     * The module holds only abstract bindings, so Dagger never needs an instance, and the private
     * constructor blocks one.
     */
    private ActivityBuilder_BindCleanlinessInteriorFragment() {
    }

    /**
     * Lookup is by the fragment's exact class, so a subclass would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CleanlinessInteriorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CleanlinessInteriorFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CleanlinessInteriorFragmentSubcomponent extends AndroidInjector<CleanlinessInteriorFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CleanlinessInteriorFragment> {

        }
    }
}
