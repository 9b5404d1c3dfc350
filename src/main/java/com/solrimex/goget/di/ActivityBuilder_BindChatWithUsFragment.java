/*
 * Adds ChatWithUsFragment to the class-keyed map of injector factories held by whichever component
 * includes this module, and injection requests for that fragment resolve through this entry.
 */
package com.solrimex.goget.di;

import com.solrimex.goget.screen.chat.ChatWithUsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChatWithUsFragment.ChatWithUsFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindChatWithUsFragment {

    private ActivityBuilder_BindChatWithUsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChatWithUsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatWithUsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ChatWithUsFragmentSubcomponent extends AndroidInjector<ChatWithUsFragment> {

        /**
         * Dagger implements this factory; its create call takes the fragment instance and returns
         * a subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatWithUsFragment> {

        }
    }
}
