/*
 * Provides LocationDao. get() resolves the AppDatabase provider and delegates to
 * DatabaseModule.provideLocationDao, then rejects a null result before returning.
 */
package com.solrimex.layerdagger.module.appmodule;

import com.solrimex.layerentity.AppDatabase;
import com.solrimex.layerentity.dao.LocationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLocationDaoFactory implements Factory<LocationDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideLocationDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LocationDao get() {
    return provideLocationDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLocationDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLocationDaoFactory(appDatabaseProvider);
  }

  public static LocationDao provideLocationDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException on a null DAO rather than letting it
    // reach injected classes.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideLocationDao(appDatabase));
  }
}
