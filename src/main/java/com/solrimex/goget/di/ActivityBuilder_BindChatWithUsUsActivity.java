/*
 * Registers ChatWithUsUsActivity for Android member injection by binding its subcomponent factory
 * into the class-keyed injector factory map, and the entry only exists in a component that
 * includes this module.
 */
package com.solrimex.goget.di;

import com.solrimex.goget.screen.chat.ChatWithUsUsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChatWithUsUsActivity.ChatWithUsUsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChatWithUsUsActivity {

    private ActivityBuilder_BindChatWithUsUsActivity() {
    }

    /**
     * The map value is the Dagger-built Factory itself, widened to the wildcard type the map
     * holds.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatWithUsUsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatWithUsUsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ChatWithUsUsActivitySubcomponent extends AndroidInjector<ChatWithUsUsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatWithUsUsActivity> {

        }
    }
}
