/*
 * Supplies MembershipTypeRepository instances for Dagger. get() obtains a
 * MembershipTypeRemoteService from the held provider and passes it to newInstance, which builds a
 * new repository each time get() runs.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.membership.type.MembershipTypeRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipTypeRepository_Factory implements Factory<MembershipTypeRepository> {
  private final Provider<MembershipTypeRemoteService> membershipTypeRemoteServiceProvider;

  public MembershipTypeRepository_Factory(
      Provider<MembershipTypeRemoteService> membershipTypeRemoteServiceProvider) {
    this.membershipTypeRemoteServiceProvider = membershipTypeRemoteServiceProvider;
  }

  @Override
  public MembershipTypeRepository get() {
    return newInstance(membershipTypeRemoteServiceProvider.get());
  }

  public static MembershipTypeRepository_Factory create(
      Provider<MembershipTypeRemoteService> membershipTypeRemoteServiceProvider) {
    return new MembershipTypeRepository_Factory(membershipTypeRemoteServiceProvider);
  }

  /**
   * Constructs the repository straight from a supplied service, with no provider involved; get()
   * also goes through this method.
   */
  public static MembershipTypeRepository newInstance(
      MembershipTypeRemoteService membershipTypeRemoteService) {
    return new MembershipTypeRepository(membershipTypeRemoteService);
  }
}
