/*
 * Makes DamageFormActivity injectable by placing its subcomponent factory in the class-keyed map
 * of injector factories.
 */
package com.solrimex.goget.di;

import com.solrimex.modulereportdamage.damageform.DamageFormActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDamageFormActivity.DamageFormActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDamageFormActivity {

    private ActivityBuilder_BindDamageFormActivity() {
    }

    /**
     * The entry exists only in components that include this module, and injecting the activity
     * elsewhere finds no factory for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(DamageFormActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DamageFormActivitySubcomponent.Factory builder);

    /**
     * Inherits all parent bindings and declares none of its own.
     */
    @Subcomponent
    public interface DamageFormActivitySubcomponent extends AndroidInjector<DamageFormActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DamageFormActivity> {

        }
    }
}
