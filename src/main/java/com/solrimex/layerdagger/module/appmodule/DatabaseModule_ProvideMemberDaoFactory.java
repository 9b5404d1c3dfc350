/*
 * Provides MemberDao by resolving AppDatabase on each get() and passing it to
 * DatabaseModule.provideMemberDao. The returned DAO must not be null.
 */
package com.solrimex.layerdagger.module.appmodule;

import com.solrimex.layerentity.AppDatabase;
import com.solrimex.layerentity.dao.MemberDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMemberDaoFactory implements Factory<MemberDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMemberDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MemberDao get() {
    return provideMemberDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMemberDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMemberDaoFactory(appDatabaseProvider);
  }

  public static MemberDao provideMemberDao(AppDatabase appDatabase) {
    // A null return from the module method raises a NullPointerException here, before any consumer
    // sees it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideMemberDao(appDatabase));
  }
}
