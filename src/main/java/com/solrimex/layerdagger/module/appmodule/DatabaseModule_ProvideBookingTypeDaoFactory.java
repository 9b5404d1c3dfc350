/*
 * Provides BookingTypeDao from an AppDatabase. get() pulls the database from its provider and
 * hands it to DatabaseModule.provideBookingTypeDao. The result must not be null.
 */
package com.solrimex.layerdagger.module.appmodule;

import com.solrimex.layerentity.AppDatabase;
import com.solrimex.layerentity.dao.BookingTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBookingTypeDaoFactory implements Factory<BookingTypeDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBookingTypeDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookingTypeDao get() {
    return provideBookingTypeDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBookingTypeDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBookingTypeDaoFactory(appDatabaseProvider);
  }

  public static BookingTypeDao provideBookingTypeDao(AppDatabase appDatabase) {
    // Throws a NullPointerException if the module method returns null, so consumers never receive
    // a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideBookingTypeDao(appDatabase));
  }
}
