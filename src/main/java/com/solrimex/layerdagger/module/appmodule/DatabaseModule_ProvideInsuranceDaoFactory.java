/*
 * Provides InsuranceDao by asking the AppDatabase provider for a database on each get(). The
 * database goes to DatabaseModule.provideInsuranceDao, and the returned DAO is null-checked.
 */
package com.solrimex.layerdagger.module.appmodule;

import com.solrimex.layerentity.AppDatabase;
import com.solrimex.layerentity.dao.InsuranceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideInsuranceDaoFactory implements Factory<InsuranceDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideInsuranceDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public InsuranceDao get() {
    return provideInsuranceDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideInsuranceDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideInsuranceDaoFactory(appDatabaseProvider);
  }

  public static InsuranceDao provideInsuranceDao(AppDatabase appDatabase) {
    // A null DAO from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideInsuranceDao(appDatabase));
  }
}
