/*
 * Builds PlanViewModel objects from a PlanRepository obtained from a stored provider, with get
 * delegating to newInstance for the actual construction.
 */
package com.solrimex.layerviewmodel.plan;

import com.solrimex.layerrepository.PlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanViewModel_Factory implements Factory<PlanViewModel> {
  private final Provider<PlanRepository> planRepositoryProvider;

  public PlanViewModel_Factory(Provider<PlanRepository> planRepositoryProvider) {
    this.planRepositoryProvider = planRepositoryProvider;
  }

  @Override
  public PlanViewModel get() {
    // The provider is consulted on every call, not once when the factory is created.
    return newInstance(planRepositoryProvider.get());
  }

  public static PlanViewModel_Factory create(Provider<PlanRepository> planRepositoryProvider) {
    return new PlanViewModel_Factory(planRepositoryProvider);
  }

  public static PlanViewModel newInstance(PlanRepository planRepository) {
    return new PlanViewModel(planRepository);
  }
}
