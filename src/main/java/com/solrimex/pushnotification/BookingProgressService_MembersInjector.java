/*
 * Sets BookingProgressService's viewModelFactory field after the service already exists.
 * injectMembers obtains a factory from the stored provider and passes it to
 * injectViewModelFactory, which assigns the field directly.
 */
package com.solrimex.pushnotification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingProgressService_MembersInjector implements MembersInjector<BookingProgressService> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BookingProgressService_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BookingProgressService> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BookingProgressService_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BookingProgressService instance) {
    // The provider is asked on each injection, so injecting the same service twice replaces the
    // earlier factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BookingProgressService instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writing the field directly requires it to be accessible from this class in the same package.
    instance.viewModelFactory = viewModelFactory;
  }
}
