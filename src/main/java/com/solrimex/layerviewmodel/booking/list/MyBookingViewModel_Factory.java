/*
 * Creates MyBookingViewModel instances by pulling a MyBookingListRepository from the stored
 * provider in get() and passing it to newInstance. create() builds the factory from the provider
 * without resolving it.
 */
package com.solrimex.layerviewmodel.booking.list;

import com.solrimex.layerrepository.MyBookingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingViewModel_Factory implements Factory<MyBookingViewModel> {
  private final Provider<MyBookingListRepository> myBookingRepositoryProvider;

  public MyBookingViewModel_Factory(
      Provider<MyBookingListRepository> myBookingRepositoryProvider) {
    this.myBookingRepositoryProvider = myBookingRepositoryProvider;
  }

  @Override
  public MyBookingViewModel get() {
    // Each call goes back to the provider and constructs a separate view model.
    return newInstance(myBookingRepositoryProvider.get());
  }

  public static MyBookingViewModel_Factory create(
      Provider<MyBookingListRepository> myBookingRepositoryProvider) {
    return new MyBookingViewModel_Factory(myBookingRepositoryProvider);
  }

  public static MyBookingViewModel newInstance(MyBookingListRepository myBookingRepository) {
    return new MyBookingViewModel(myBookingRepository);
  }
}
