/*
 * Makes GoGetFirebaseMessagingService injectable through Dagger Android. The service's
 * subcomponent factory is contributed to a class-keyed map. A dispatching injector can then create
 * a subcomponent for each service instance and populate its fields.
 */
package com.solrimex.goget.di;

import com.solrimex.pushnotification.firebaseservice.GoGetFirebaseMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilder_BindGoGetFirebaseMessagingService.GoGetFirebaseMessagingServiceSubcomponent.class)
public abstract class ServiceBuilder_BindGoGetFirebaseMessagingService {

	private ServiceBuilder_BindGoGetFirebaseMessagingService() {}

	@Binds
	@IntoMap
	@ClassKey(GoGetFirebaseMessagingService.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoGetFirebaseMessagingServiceSubcomponent.Factory builder);

	/**
	 * Extends AndroidInjector so the subcomponent's inject method takes the service instance
	 * itself.
	 */
	@Subcomponent
	public interface GoGetFirebaseMessagingServiceSubcomponent extends AndroidInjector<GoGetFirebaseMessagingService> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<GoGetFirebaseMessagingService> { }

	}
}
