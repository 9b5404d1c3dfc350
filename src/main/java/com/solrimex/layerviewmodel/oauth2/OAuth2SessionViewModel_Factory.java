/*
 * Builds OAuth2SessionViewModel instances from an OAuth2SessionRepository. The factory holds only
 * the provider; get pulls a repository from it on each call and hands it to newInstance, which
 * invokes the constructor.
 */
package com.solrimex.layerviewmodel.oauth2;

import com.solrimex.layerrepository.OAuth2SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuth2SessionViewModel_Factory implements Factory<OAuth2SessionViewModel> {
  private final Provider<OAuth2SessionRepository> oAuth2SessionRepositoryProvider;

  public OAuth2SessionViewModel_Factory(
      Provider<OAuth2SessionRepository> oAuth2SessionRepositoryProvider) {
    this.oAuth2SessionRepositoryProvider = oAuth2SessionRepositoryProvider;
  }

  @Override
  public OAuth2SessionViewModel get() {
    return newInstance(oAuth2SessionRepositoryProvider.get());
  }

  public static OAuth2SessionViewModel_Factory create(
      Provider<OAuth2SessionRepository> oAuth2SessionRepositoryProvider) {
    // Creating the factory does not call the provider; the first fetch happens in get.
    return new OAuth2SessionViewModel_Factory(oAuth2SessionRepositoryProvider);
  }

  public static OAuth2SessionViewModel newInstance(
      OAuth2SessionRepository oAuth2SessionRepository) {
    return new OAuth2SessionViewModel(oAuth2SessionRepository);
  }
}
