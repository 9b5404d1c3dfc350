/*
 * Registers WebViewOauth2Activity for Dagger Android injection. Its subcomponent factory is placed
 * into a map under the activity's class key. A dispatching injector can then look up that key and
 * build a per-activity subcomponent to fill the activity's fields.
 */
package com.solrimex.goget.di;

import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 1. Generate Module for Activity By AndroidInjection
 */

@Module(subcomponents = ActivityBuilder_BindWebViewOauth2Activity.WebViewOauth2ActivitySubcomponent.class)
public abstract class ActivityBuilder_BindWebViewOauth2Activity {

	/**
	 * The private constructor means the class only carries the module annotation and abstract
	 * bindings and is never instantiated.
	 */
	private ActivityBuilder_BindWebViewOauth2Activity() {}

	@Binds
	@IntoMap
	@ClassKey(WebViewOauth2Activity.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewOauth2ActivitySubcomponent.Factory builder);

	/**
	 * Creates a fresh subcomponent per injected activity instance through its Factory.
	 */
	@Subcomponent
	public interface WebViewOauth2ActivitySubcomponent extends AndroidInjector<WebViewOauth2Activity> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<WebViewOauth2Activity> { }
	}
}
