/*
 * Binds a subcomponent factory for ChangePlanFragment into the class-keyed injector factory map,
 * so each injection of that fragment creates a new subcomponent and fills its injected members.
 */
package com.solrimex.goget.di;

import com.solrimex.moduleplan.ChangePlanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChangePlanFragment.ChangePlanFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindChangePlanFragment {

    private ActivityBuilder_BindChangePlanFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangePlanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePlanFragmentSubcomponent.Factory builder);

    /**
     * Lists no modules, so every dependency the fragment asks for must come from the parent
     * component.
     */
    @Subcomponent
    public interface ChangePlanFragmentSubcomponent extends AndroidInjector<ChangePlanFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePlanFragment> {

        }
    }
}
