/*
 * Supplies TimezoneRepository objects. The stored Provider of TimezoneRemoteService is queried on
 * every get(), and the returned service is passed to newInstance to construct the repository.
 */
package com.solrimex.layerrepository.user.account.location;

import com.solrimex.layernetwork.user.account.location.timezone.TimezoneRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimezoneRepository_Factory implements Factory<TimezoneRepository> {
  private final Provider<TimezoneRemoteService> timezoneRemoteServiceProvider;

  public TimezoneRepository_Factory(
      Provider<TimezoneRemoteService> timezoneRemoteServiceProvider) {
    this.timezoneRemoteServiceProvider = timezoneRemoteServiceProvider;
  }

  @Override
  public TimezoneRepository get() {
    // The provider is asked again on each call, so whether repositories share one service depends
    // on how that provider is bound.
    return newInstance(timezoneRemoteServiceProvider.get());
  }

  public static TimezoneRepository_Factory create(
      Provider<TimezoneRemoteService> timezoneRemoteServiceProvider) {
    return new TimezoneRepository_Factory(timezoneRemoteServiceProvider);
  }

  public static TimezoneRepository newInstance(TimezoneRemoteService timezoneRemoteService) {
    return new TimezoneRepository(timezoneRemoteService);
  }
}
