/*
 * Creates ProfileRepository objects that combine a ProfileDao with a ProfileRemoteService, both
 * held as providers until a repository is requested.
 */
package com.solrimex.layerrepository.user.account;

import com.solrimex.layerentity.dao.ProfileDao;
import com.solrimex.layernetwork.user.account.profile.ProfileRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<ProfileRemoteService> profileRemoteServiceProvider;

  public ProfileRepository_Factory(Provider<ProfileDao> profileDaoProvider,
      Provider<ProfileRemoteService> profileRemoteServiceProvider) {
    this.profileDaoProvider = profileDaoProvider;
    this.profileRemoteServiceProvider = profileRemoteServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call pulls fresh values from both providers, DAO first, and hands them to newInstance.
    // One factory can therefore serve many requests without holding any repository itself.
    return newInstance(profileDaoProvider.get(), profileRemoteServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same DAO-then-service
   * order.
   */
  public static ProfileRepository_Factory create(Provider<ProfileDao> profileDaoProvider,
      Provider<ProfileRemoteService> profileRemoteServiceProvider) {
    return new ProfileRepository_Factory(profileDaoProvider, profileRemoteServiceProvider);
  }

  public static ProfileRepository newInstance(ProfileDao profileDao,
      ProfileRemoteService profileRemoteService) {
    return new ProfileRepository(profileDao, profileRemoteService);
  }
}
