/*
 * Makes DamageCoverPlanFragment injectable through Dagger's Android map by binding the factory of
 * a per-fragment subcomponent into the injector factory map under the fragment's class.
 */
package com.solrimex.goget.di;

import com.solrimex.moduleinsurance.DamageCoverPlanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChangeInsuranceFragment.DamageCoverPlanFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindChangeInsuranceFragment {

    private ActivityBuilder_BindChangeInsuranceFragment() {
    }

    /**
     * The key must be the fragment's exact class, and a second module binding the same key into
     * this map fails the component build.
     */
    @Binds
    @IntoMap
    @ClassKey(DamageCoverPlanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DamageCoverPlanFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DamageCoverPlanFragmentSubcomponent extends AndroidInjector<DamageCoverPlanFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DamageCoverPlanFragment> {

        }
    }
}
