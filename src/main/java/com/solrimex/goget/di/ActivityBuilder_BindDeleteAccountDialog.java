/*
 * Registers DeleteAccountDialog for Dagger Android injection by keying, with its class, a factory
 * for a per-instance subcomponent in the injector factory map.
 */
package com.solrimex.goget.di;

import com.solrimex.moduleaccount.screen.settings.account.DeleteAccountDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDeleteAccountDialog.DeleteAccountDialogSubcomponent.class)
public abstract class ActivityBuilder_BindDeleteAccountDialog {

    /**
     * The module is never instantiated.
     */
    private ActivityBuilder_BindDeleteAccountDialog() {
    }

    @Binds
    @IntoMap
    @ClassKey(DeleteAccountDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteAccountDialogSubcomponent.Factory builder);

    /**
     * With no modules or scope, it serves the dialog's injected fields entirely from the parent
     * component's bindings.
     */
    @Subcomponent
    public interface DeleteAccountDialogSubcomponent extends AndroidInjector<DeleteAccountDialog> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeleteAccountDialog> {

        }
    }
}
