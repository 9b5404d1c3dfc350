/*
 * Provides PlanDao. get() fetches an AppDatabase from the provider and calls
 * DatabaseModule.providePlanDao, whose result is checked for null.
 */
package com.solrimex.layerdagger.module.appmodule;

import com.solrimex.layerentity.AppDatabase;
import com.solrimex.layerentity.dao.PlanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePlanDaoFactory implements Factory<PlanDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePlanDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlanDao get() {
    return providePlanDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePlanDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePlanDaoFactory(appDatabaseProvider);
  }

  public static PlanDao providePlanDao(AppDatabase appDatabase) {
    // Throws a NullPointerException when the module method yields null, so a missing DAO fails
    // where it is provided.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.providePlanDao(appDatabase));
  }
}
