/*
 * Supplies OAuth2SessionRepository instances for Dagger. get() draws an OAuth2SessionRemoteService
 * from the held provider and forwards it to newInstance, which runs the repository constructor, so
 * every call returns a fresh repository.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.oauth2.OAuth2SessionRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuth2SessionRepository_Factory implements Factory<OAuth2SessionRepository> {
  private final Provider<OAuth2SessionRemoteService> oAuth2SessionRemoteServiceProvider;

  public OAuth2SessionRepository_Factory(
      Provider<OAuth2SessionRemoteService> oAuth2SessionRemoteServiceProvider) {
    this.oAuth2SessionRemoteServiceProvider = oAuth2SessionRemoteServiceProvider;
  }

  @Override
  public OAuth2SessionRepository get() {
    // The provider is consulted on each call. Whether the session service is shared across
    // repositories depends on its binding, not on this factory.
    return newInstance(oAuth2SessionRemoteServiceProvider.get());
  }

  public static OAuth2SessionRepository_Factory create(
      Provider<OAuth2SessionRemoteService> oAuth2SessionRemoteServiceProvider) {
    return new OAuth2SessionRepository_Factory(oAuth2SessionRemoteServiceProvider);
  }

  public static OAuth2SessionRepository newInstance(
      OAuth2SessionRemoteService oAuth2SessionRemoteService) {
    return new OAuth2SessionRepository(oAuth2SessionRemoteService);
  }
}
