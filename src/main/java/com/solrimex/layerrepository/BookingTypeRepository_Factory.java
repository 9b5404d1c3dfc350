/*
 * Builds BookingTypeRepository objects for Dagger from two dependencies, a BookingTypeDao and a
 * BookingTypeRemoteService. The constructor keeps one provider for each. get() asks both
 * providers, the DAO first and then the remote service, and passes the results in that order to
 * newInstance, which calls the repository constructor. Each get() call therefore produces a new
 * repository.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.BookingTypeDao;
import com.solrimex.layernetwork.type.booking.BookingTypeRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingTypeRepository_Factory implements Factory<BookingTypeRepository> {
  private final Provider<BookingTypeDao> bookingTypeDaoProvider;

  private final Provider<BookingTypeRemoteService> bookingTypeRemoteServiceProvider;

  public BookingTypeRepository_Factory(Provider<BookingTypeDao> bookingTypeDaoProvider,
      Provider<BookingTypeRemoteService> bookingTypeRemoteServiceProvider) {
    this.bookingTypeDaoProvider = bookingTypeDaoProvider;
    this.bookingTypeRemoteServiceProvider = bookingTypeRemoteServiceProvider;
  }

  @Override
  public BookingTypeRepository get() {
    // The argument order must match newInstance and the repository constructor: DAO first, remote
    // service second.
    return newInstance(bookingTypeDaoProvider.get(), bookingTypeRemoteServiceProvider.get());
  }

  public static BookingTypeRepository_Factory create(
      Provider<BookingTypeDao> bookingTypeDaoProvider,
      Provider<BookingTypeRemoteService> bookingTypeRemoteServiceProvider) {
    return new BookingTypeRepository_Factory(bookingTypeDaoProvider,
        bookingTypeRemoteServiceProvider);
  }

  public static BookingTypeRepository newInstance(BookingTypeDao bookingTypeDao,
      BookingTypeRemoteService bookingTypeRemoteService) {
    return new BookingTypeRepository(bookingTypeDao, bookingTypeRemoteService);
  }
}
