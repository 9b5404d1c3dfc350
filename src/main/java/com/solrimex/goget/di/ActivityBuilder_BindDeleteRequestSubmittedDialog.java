/*
 * Makes DeleteRequestSubmittedDialog injectable by contributing a class-keyed entry that maps the
 * dialog to its subcomponent factory, which the including component uses to build a subcomponent
 * and inject each dialog instance.
 */
package com.solrimex.goget.di;

import com.solrimex.moduleaccount.screen.settings.account.DeleteRequestSubmittedDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDeleteRequestSubmittedDialog.DeleteRequestSubmittedDialogSubcomponent.class)
public abstract class ActivityBuilder_BindDeleteRequestSubmittedDialog {

    private ActivityBuilder_BindDeleteRequestSubmittedDialog() {
    }

    /**
     * Only the Factory interface is bound and Dagger writes its implementation, so this method has
     * no body.
     */
    @Binds
    @IntoMap
    @ClassKey(DeleteRequestSubmittedDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteRequestSubmittedDialogSubcomponent.Factory builder);

    @Subcomponent
    public interface DeleteRequestSubmittedDialogSubcomponent extends AndroidInjector<DeleteRequestSubmittedDialog> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeleteRequestSubmittedDialog> {

        }
    }
}
