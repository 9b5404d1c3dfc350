/*
 * Builds MyBookingListRepository objects for Dagger from an UpcomingBookingDao and a
 * VehicleBookingRemoteService. get() asks the DAO provider first, then the remote service
 * provider, and passes both to newInstance, which calls the repository constructor, so each call
 * produces a new repository.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.UpcomingBookingDao;
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingListRepository_Factory implements Factory<MyBookingListRepository> {
  private final Provider<UpcomingBookingDao> upcomingBookingDaoProvider;

  /**
   * Delivers the VehicleBookingRemoteService that newInstance passes as the repository's second
   * argument.
   */
  private final Provider<VehicleBookingRemoteService> upcomingBookingRemoteServiceProvider;

  public MyBookingListRepository_Factory(Provider<UpcomingBookingDao> upcomingBookingDaoProvider,
      Provider<VehicleBookingRemoteService> upcomingBookingRemoteServiceProvider) {
    this.upcomingBookingDaoProvider = upcomingBookingDaoProvider;
    this.upcomingBookingRemoteServiceProvider = upcomingBookingRemoteServiceProvider;
  }

  @Override
  public MyBookingListRepository get() {
    // The order of these two get() calls fixes which dependency is resolved first: the DAO is
    // always requested before the remote service.
    return newInstance(upcomingBookingDaoProvider.get(), upcomingBookingRemoteServiceProvider.get());
  }

  public static MyBookingListRepository_Factory create(
      Provider<UpcomingBookingDao> upcomingBookingDaoProvider,
      Provider<VehicleBookingRemoteService> upcomingBookingRemoteServiceProvider) {
    return new MyBookingListRepository_Factory(upcomingBookingDaoProvider, upcomingBookingRemoteServiceProvider);
  }

  public static MyBookingListRepository newInstance(UpcomingBookingDao upcomingBookingDao,
      VehicleBookingRemoteService upcomingBookingRemoteService) {
    return new MyBookingListRepository(upcomingBookingDao, upcomingBookingRemoteService);
  }
}
