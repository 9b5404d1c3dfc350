/*
 * Supplies ProfileRemoteService instances through Dagger's Factory interface. get() takes a
 * ProfileAPIService from the held provider and hands it to newInstance, which runs the
 * constructor, so each get() call builds a new service.
 */
package com.solrimex.layernetwork.user.account.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRemoteService_Factory implements Factory<ProfileRemoteService> {
  private final Provider<ProfileAPIService> aPIServiceProvider;

  public ProfileRemoteService_Factory(Provider<ProfileAPIService> aPIServiceProvider) {
    this.aPIServiceProvider = aPIServiceProvider;
  }

  @Override
  public ProfileRemoteService get() {
    // A null provider fails here with a NullPointerException, because the constructor stores it
    // without a check.
    return newInstance(aPIServiceProvider.get());
  }

  public static ProfileRemoteService_Factory create(
      Provider<ProfileAPIService> aPIServiceProvider) {
    return new ProfileRemoteService_Factory(aPIServiceProvider);
  }

  public static ProfileRemoteService newInstance(ProfileAPIService aPIService) {
    return new ProfileRemoteService(aPIService);
  }
}
