/*
 * Builds InsuranceRepository objects for Dagger from an InsuranceDao and an
 * InsuranceRemoteService. Each dependency has its own provider. get() asks the DAO provider, then
 * the remote service provider, and passes both to newInstance, which invokes the repository
 * constructor, so each call yields a new repository.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.InsuranceDao;
import com.solrimex.layernetwork.insurance.InsuranceRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceRepository_Factory implements Factory<InsuranceRepository> {
  private final Provider<InsuranceDao> insuranceDaoProvider;

  private final Provider<InsuranceRemoteService> insuranceRemoteServiceProvider;

  public InsuranceRepository_Factory(Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceRemoteService> insuranceRemoteServiceProvider) {
    this.insuranceDaoProvider = insuranceDaoProvider;
    this.insuranceRemoteServiceProvider = insuranceRemoteServiceProvider;
  }

  @Override
  public InsuranceRepository get() {
    // The DAO provider is reached first. If either provider throws, no repository is built.
    return newInstance(insuranceDaoProvider.get(), insuranceRemoteServiceProvider.get());
  }

  public static InsuranceRepository_Factory create(Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceRemoteService> insuranceRemoteServiceProvider) {
    return new InsuranceRepository_Factory(insuranceDaoProvider, insuranceRemoteServiceProvider);
  }

  public static InsuranceRepository newInstance(InsuranceDao insuranceDao,
      InsuranceRemoteService insuranceRemoteService) {
    return new InsuranceRepository(insuranceDao, insuranceRemoteService);
  }
}
