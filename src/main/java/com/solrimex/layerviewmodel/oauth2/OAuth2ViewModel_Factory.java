/*
 * Creates OAuth2ViewModel objects for Dagger: get draws an OAuth2Repository from the stored
 * provider and passes it through newInstance to the constructor.
 */
package com.solrimex.layerviewmodel.oauth2;

import com.solrimex.layerrepository.OAuth2Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuth2ViewModel_Factory implements Factory<OAuth2ViewModel> {
  private final Provider<OAuth2Repository> oAuth2RepositoryProvider;

  public OAuth2ViewModel_Factory(Provider<OAuth2Repository> oAuth2RepositoryProvider) {
    this.oAuth2RepositoryProvider = oAuth2RepositoryProvider;
  }

  @Override
  public OAuth2ViewModel get() {
    // A new view model is built on each call, while the repository's lifetime is set by the
    // provider.
    return newInstance(oAuth2RepositoryProvider.get());
  }

  public static OAuth2ViewModel_Factory create(
      Provider<OAuth2Repository> oAuth2RepositoryProvider) {
    return new OAuth2ViewModel_Factory(oAuth2RepositoryProvider);
  }

  public static OAuth2ViewModel newInstance(OAuth2Repository oAuth2Repository) {
    return new OAuth2ViewModel(oAuth2Repository);
  }
}
