/*
 * Produces PushNotificationViewModel objects. The factory keeps only a PushNotificationRepository
 * provider; get pulls a repository from it each time and passes it to newInstance, which calls the
 * view model's constructor.
 */
package com.solrimex.layerviewmodel.pushnotification;

import com.solrimex.layerrepository.PushNotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationViewModel_Factory implements Factory<PushNotificationViewModel> {
  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  public PushNotificationViewModel_Factory(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
  }

  @Override
  public PushNotificationViewModel get() {
    return newInstance(pushNotificationRepositoryProvider.get());
  }

  public static PushNotificationViewModel_Factory create(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    // Nothing is fetched here; the repository is first requested when get runs.
    return new PushNotificationViewModel_Factory(pushNotificationRepositoryProvider);
  }

  public static PushNotificationViewModel newInstance(
      PushNotificationRepository pushNotificationRepository) {
    // Both get and direct callers construct through this method, so constructor changes must be
    // mirrored here.
    return new PushNotificationViewModel(pushNotificationRepository);
  }
}
