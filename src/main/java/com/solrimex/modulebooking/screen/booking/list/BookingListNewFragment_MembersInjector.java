/*
 * Supplies BookingListNewFragment with its ViewModelProvider.Factory. injectMembers takes one
 * factory from the held provider and hands it to the static setter, which writes the fragment's
 * field directly.
 */
package com.solrimex.modulebooking.screen.booking.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingListNewFragment_MembersInjector implements MembersInjector<BookingListNewFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BookingListNewFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BookingListNewFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BookingListNewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BookingListNewFragment instance) {
    // Calls get() on every injection, so each fragment instance receives whatever the provider
    // yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BookingListNewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
