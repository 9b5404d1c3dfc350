/*
 * Builds ACLViewModel instances for Dagger by asking the stored ACLRepository provider for a
 * repository on each get() and passing it to newInstance, which calls the view model constructor.
 * create() only wraps the provider and does not resolve it.
 */
package com.solrimex.layerviewmodel.acl;

import com.solrimex.layerrepository.ACLRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ACLViewModel_Factory implements Factory<ACLViewModel> {
  private final Provider<ACLRepository> aclRepositoryProvider;

  public ACLViewModel_Factory(Provider<ACLRepository> aclRepositoryProvider) {
    this.aclRepositoryProvider = aclRepositoryProvider;
  }

  @Override
  public ACLViewModel get() {
    return newInstance(aclRepositoryProvider.get());
  }

  public static ACLViewModel_Factory create(Provider<ACLRepository> aclRepositoryProvider) {
    return new ACLViewModel_Factory(aclRepositoryProvider);
  }

  public static ACLViewModel newInstance(ACLRepository aclRepository) {
    return new ACLViewModel(aclRepository);
  }
}
