/*
 * Makes PermissionViewModel instances: create stores a PermissionRepository provider, and each get
 * call fetches a repository from it and passes it to newInstance.
 */
package com.solrimex.layerviewmodel.permission;

import com.solrimex.layerrepository.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  public PermissionViewModel_Factory(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  @Override
  public PermissionViewModel get() {
    return newInstance(permissionRepositoryProvider.get());
  }

  public static PermissionViewModel_Factory create(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    return new PermissionViewModel_Factory(permissionRepositoryProvider);
  }

  public static PermissionViewModel newInstance(PermissionRepository permissionRepository) {
    // Both get and direct callers reach the constructor through this method, so a change to
    // PermissionViewModel's constructor parameters needs a matching change here.
    return new PermissionViewModel(permissionRepository);
  }
}
