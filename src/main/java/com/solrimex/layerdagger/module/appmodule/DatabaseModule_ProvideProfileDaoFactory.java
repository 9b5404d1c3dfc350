/*
 * Provides ProfileDao by obtaining AppDatabase from its provider on each get() and delegating to
 * DatabaseModule.provideProfileDao. A null result is rejected.
 */
package com.solrimex.layerdagger.module.appmodule;

import com.solrimex.layerentity.AppDatabase;
import com.solrimex.layerentity.dao.ProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideProfileDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProfileDao get() {
    return provideProfileDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideProfileDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideProfileDaoFactory(appDatabaseProvider);
  }

  public static ProfileDao provideProfileDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no consumer is injected with a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideProfileDao(appDatabase));
  }
}
