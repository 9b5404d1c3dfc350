/*
 * Registers BookingProgressService for Dagger Android injection. Its subcomponent factory is bound
 * into a map keyed by the service class, so a dispatching injector can build a subcomponent that
 * injects each service instance.
 */
package com.solrimex.goget.di;

import com.solrimex.pushnotification.BookingProgressService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilder_BindBookingProgressService.BookingProgressServiceSubcomponent.class)
public abstract class ServiceBuilder_BindBookingProgressService {

	private ServiceBuilder_BindBookingProgressService() {}

	/**
	 * The class key must match the runtime class of the injected service, or the map lookup finds
	 * no factory for it.
	 */
	@Binds
	@IntoMap
	@ClassKey(BookingProgressService.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingProgressServiceSubcomponent.Factory builder);

	@Subcomponent
	public interface BookingProgressServiceSubcomponent extends AndroidInjector<BookingProgressService> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<BookingProgressService> { }
	}
}
