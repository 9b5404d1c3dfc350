/*
 * Supplies OAuth2Repository instances for Dagger. get() takes an OAuth2RemoteService from the
 * stored provider and passes it to newInstance, which constructs a new repository on each call.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.oauth2.OAuth2RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuth2Repository_Factory implements Factory<OAuth2Repository> {
  private final Provider<OAuth2RemoteService> oAuth2RemoteServiceProvider;

  public OAuth2Repository_Factory(Provider<OAuth2RemoteService> oAuth2RemoteServiceProvider) {
    this.oAuth2RemoteServiceProvider = oAuth2RemoteServiceProvider;
  }

  @Override
  public OAuth2Repository get() {
    return newInstance(oAuth2RemoteServiceProvider.get());
  }

  public static OAuth2Repository_Factory create(
      Provider<OAuth2RemoteService> oAuth2RemoteServiceProvider) {
    return new OAuth2Repository_Factory(oAuth2RemoteServiceProvider);
  }

  /**
   * Builds the repository from a ready OAuth2RemoteService without touching any provider.
   */
  public static OAuth2Repository newInstance(OAuth2RemoteService oAuth2RemoteService) {
    return new OAuth2Repository(oAuth2RemoteService);
  }
}
