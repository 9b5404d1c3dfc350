/*
 * Provides AppDatabase by resolving a Context and a SeedDatabaseRestorer and passing both to
 * DatabaseModule.provideAppDatabase, then rejecting a null result. get() repeats the whole call
 * each time, so the number of database instances depends on how the enclosing graph scopes this
 * factory.
 */
package com.solrimex.layerdagger.module.appmodule;

import android.content.Context;

import com.solrimex.layerentity.AppDatabase;
import com.solrimex.layerviewmodel.seed.SeedDatabaseRestorer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<SeedDatabaseRestorer> seedDatabaseRestorerProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider, Provider<SeedDatabaseRestorer> seedDatabaseRestorerProvider) {
    this.contextProvider = contextProvider;
    this.seedDatabaseRestorerProvider = seedDatabaseRestorerProvider;
  }

  @Override
  public AppDatabase get() {
    // Both dependencies are resolved on every get(): the context first, then the seed restorer.
    return provideAppDatabase(contextProvider.get(), seedDatabaseRestorerProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider, Provider<SeedDatabaseRestorer> seedDatabaseRestorerProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(contextProvider, seedDatabaseRestorerProvider);
  }

  /**
   * A null database from the module method raises a NullPointerException here.
   */
  public static AppDatabase provideAppDatabase(Context context, SeedDatabaseRestorer seedDatabaseRestorer) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideAppDatabase(context, seedDatabaseRestorer));
  }
}
