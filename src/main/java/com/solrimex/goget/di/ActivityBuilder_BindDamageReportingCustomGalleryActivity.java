/*
 * Binds the CustomGalleryActivity subcomponent factory into the injector factory map under that
 * activity's class, so the including component can inject the activity's members.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebase.camera.CustomGalleryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDamageReportingCustomGalleryActivity.CustomGalleryActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDamageReportingCustomGalleryActivity {

    private ActivityBuilder_BindDamageReportingCustomGalleryActivity() {
    }

    /**
     * The key is CustomGalleryActivity itself, and another module keying the same class into this
     * map would break the component build.
     */
    @Binds
    @IntoMap
    @ClassKey(CustomGalleryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomGalleryActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CustomGalleryActivitySubcomponent extends AndroidInjector<CustomGalleryActivity> {

        @Subcomponent.Factory
        interface Factory extends dagger.android.AndroidInjector.Factory<CustomGalleryActivity> {

        }
    }
}
