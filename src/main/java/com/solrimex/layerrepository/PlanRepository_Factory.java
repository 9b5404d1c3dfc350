/*
 * Builds PlanRepository objects for Dagger from a PlanDao and a PlanRemoteService. get() queries
 * the DAO provider and then the remote service provider, and newInstance passes both, in that
 * order, to the repository constructor, giving a new repository per call.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.PlanDao;
import com.solrimex.layernetwork.plan.PlanRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanRepository_Factory implements Factory<PlanRepository> {
  private final Provider<PlanDao> planDaoProvider;

  private final Provider<PlanRemoteService> planRemoteServiceProvider;

  public PlanRepository_Factory(Provider<PlanDao> planDaoProvider,
      Provider<PlanRemoteService> planRemoteServiceProvider) {
    this.planDaoProvider = planDaoProvider;
    this.planRemoteServiceProvider = planRemoteServiceProvider;
  }

  @Override
  public PlanRepository get() {
    return newInstance(planDaoProvider.get(), planRemoteServiceProvider.get());
  }

  /**
   * Only stores the two providers; neither is queried until get() runs.
   */
  public static PlanRepository_Factory create(Provider<PlanDao> planDaoProvider,
      Provider<PlanRemoteService> planRemoteServiceProvider) {
    return new PlanRepository_Factory(planDaoProvider, planRemoteServiceProvider);
  }

  public static PlanRepository newInstance(PlanDao planDao, PlanRemoteService planRemoteService) {
    return new PlanRepository(planDao, planRemoteService);
  }
}
