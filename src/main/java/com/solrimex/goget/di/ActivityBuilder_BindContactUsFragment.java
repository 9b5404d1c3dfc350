/*
 * Adds ContactUsFragment to the class-keyed injector factory map so the including component can
 * create a subcomponent for it and inject its members.
 */
package com.solrimex.goget.di;

import com.solrimex.goget.screen.contact.us.ContactUsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindContactUsFragment.ContactUsFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindContactUsFragment {

    private ActivityBuilder_BindContactUsFragment() {
    }

    /**
     * The parameter is the Dagger-implemented Factory, and binding it widens the type to the map's
     * wildcard value type.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactUsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactUsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ContactUsFragmentSubcomponent extends AndroidInjector<ContactUsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactUsFragment> {

        }
    }
}
