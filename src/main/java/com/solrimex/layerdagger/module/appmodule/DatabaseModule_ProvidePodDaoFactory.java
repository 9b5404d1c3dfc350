/*
 * Provides PodDao. Each get() resolves AppDatabase and forwards it to
 * DatabaseModule.providePodDao, then null-checks the returned DAO.
 */
package com.solrimex.layerdagger.module.appmodule;

import com.solrimex.layerentity.AppDatabase;
import com.solrimex.layerentity.dao.PodDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePodDaoFactory implements Factory<PodDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePodDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PodDao get() {
    return providePodDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePodDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePodDaoFactory(appDatabaseProvider);
  }

  public static PodDao providePodDao(AppDatabase appDatabase) {
    // A null DAO from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.providePodDao(appDatabase));
  }
}
