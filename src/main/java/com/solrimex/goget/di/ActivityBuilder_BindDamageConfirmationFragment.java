/*
 * Registers DamageConfirmationFragment for Android member injection, with the fragment's class
 * keying a subcomponent factory in the injector factory map of whichever component includes this
 * module.
 */
package com.solrimex.goget.di;

import com.solrimex.modulereportdamage.DamageConfirmationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDamageConfirmationFragment.DamageConfirmationFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindDamageConfirmationFragment {

    /**
     * The module is never instantiated.
     */
    private ActivityBuilder_BindDamageConfirmationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DamageConfirmationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DamageConfirmationFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DamageConfirmationFragmentSubcomponent extends AndroidInjector<DamageConfirmationFragment> {

        /**
         * create takes the fragment instance and binds it inside the subcomponent, which then
         * injects that same instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DamageConfirmationFragment> {

        }
    }
}
