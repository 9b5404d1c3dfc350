/*
 * Registers ContactFragment for Dagger Android injection by binding its subcomponent factory into
 * the injector factory map under the fragment's class.
 */
package com.solrimex.goget.di;

import com.solrimex.moduleaccount.screen.settings.account.contact.ContactFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindContactFragment.ContactFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindContactFragment {

    /**
     * Never instantiated; only the abstract binding is used.
     */
    private ActivityBuilder_BindContactFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ContactFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactFragmentSubcomponent.Factory builder);

    /**
     * Each injection creates a new instance of this subcomponent, which reads its dependencies
     * only from the parent component.
     */
    @Subcomponent
    public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactFragment> {

        }
    }
}
