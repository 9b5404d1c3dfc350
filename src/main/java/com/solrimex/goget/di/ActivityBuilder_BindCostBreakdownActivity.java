/*
 * Registers CostBreakdownActivity for Android member injection, with the activity's class keying a
 * subcomponent factory in the injector factory map of the including component.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebooking.screen.cost.breakdown.CostBreakdownActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCostBreakdownActivity.CostBreakdownActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCostBreakdownActivity {

    private ActivityBuilder_BindCostBreakdownActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CostBreakdownActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CostBreakdownActivitySubcomponent.Factory builder);

    /**
     * The empty parentheses change nothing: like the bare annotation, this declares no modules, so
     * all bindings come from the parent component.
     */
    @Subcomponent()
    public interface CostBreakdownActivitySubcomponent extends AndroidInjector<CostBreakdownActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CostBreakdownActivity> {

        }
    }
}
