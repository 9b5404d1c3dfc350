/*
 * Builds PodRepository objects for Dagger from four dependencies: a PodDao, a VehicleDao, a
 * PodRemoteService and a DateSharedPreferenceRepository. The constructor keeps one provider per
 * dependency. get() queries them in that order and passes the four results to newInstance, which
 * calls the repository constructor, so each get() call creates a new repository.
 * DateSharedPreferenceRepository sits in this same package and so needs no import.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.PodDao;
import com.solrimex.layerentity.dao.VehicleDao;
import com.solrimex.layernetwork.pod.PodRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodRepository_Factory implements Factory<PodRepository> {
  private final Provider<PodDao> podDaoProvider;

  private final Provider<VehicleDao> vehicleDaoProvider;

  private final Provider<PodRemoteService> podRemoteServiceProvider;

  private final Provider<DateSharedPreferenceRepository> dateSharedPreferenceRepositoryProvider;

  public PodRepository_Factory(Provider<PodDao> podDaoProvider,
      Provider<VehicleDao> vehicleDaoProvider, Provider<PodRemoteService> podRemoteServiceProvider,
      Provider<DateSharedPreferenceRepository> dateSharedPreferenceRepositoryProvider) {
    this.podDaoProvider = podDaoProvider;
    this.vehicleDaoProvider = vehicleDaoProvider;
    this.podRemoteServiceProvider = podRemoteServiceProvider;
    this.dateSharedPreferenceRepositoryProvider = dateSharedPreferenceRepositoryProvider;
  }

  @Override
  public PodRepository get() {
    // The four get() calls run left to right. If one throws, the later providers are not asked and
    // no repository is built.
    return newInstance(podDaoProvider.get(), vehicleDaoProvider.get(), podRemoteServiceProvider.get(), dateSharedPreferenceRepositoryProvider.get());
  }

  public static PodRepository_Factory create(Provider<PodDao> podDaoProvider,
      Provider<VehicleDao> vehicleDaoProvider, Provider<PodRemoteService> podRemoteServiceProvider,
      Provider<DateSharedPreferenceRepository> dateSharedPreferenceRepositoryProvider) {
    return new PodRepository_Factory(podDaoProvider, vehicleDaoProvider, podRemoteServiceProvider, dateSharedPreferenceRepositoryProvider);
  }

  /**
   * The parameter order must stay aligned with create(), the constructor and get(): pod DAO,
   * vehicle DAO, remote service, date preferences.
   */
  public static PodRepository newInstance(PodDao podDao, VehicleDao vehicleDao,
      PodRemoteService podRemoteService, DateSharedPreferenceRepository dateSharedPreference) {
    return new PodRepository(podDao, vehicleDao, podRemoteService, dateSharedPreference);
  }
}
