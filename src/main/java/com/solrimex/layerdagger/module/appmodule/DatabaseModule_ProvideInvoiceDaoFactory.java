/*
 * Provides InvoiceDao. Each get() obtains an AppDatabase from the stored provider and forwards it
 * to DatabaseModule.provideInvoiceDao, whose result is checked for null.
 */
package com.solrimex.layerdagger.module.appmodule;

import com.solrimex.layerentity.AppDatabase;
import com.solrimex.layerentity.dao.InvoiceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideInvoiceDaoFactory implements Factory<InvoiceDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideInvoiceDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public InvoiceDao get() {
    return provideInvoiceDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideInvoiceDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideInvoiceDaoFactory(appDatabaseProvider);
  }

  public static InvoiceDao provideInvoiceDao(AppDatabase appDatabase) {
    // The null check throws a NullPointerException, so a missing DAO surfaces where it is
    // provided.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideInvoiceDao(appDatabase));
  }
}
