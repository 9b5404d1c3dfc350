/*
 * Produces MembershipTypeViewModel objects: get asks the stored provider for a
 * MembershipTypeRepository, and newInstance passes it to the view model's constructor.
 */
package com.solrimex.layerviewmodel.membership.type;

import com.solrimex.layerrepository.MembershipTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipTypeViewModel_Factory implements Factory<MembershipTypeViewModel> {
  private final Provider<MembershipTypeRepository> membershipTypeRepositoryProvider;

  public MembershipTypeViewModel_Factory(
      Provider<MembershipTypeRepository> membershipTypeRepositoryProvider) {
    this.membershipTypeRepositoryProvider = membershipTypeRepositoryProvider;
  }

  @Override
  public MembershipTypeViewModel get() {
    // Each call builds a new view model, and the factory keeps no reference to it.
    return newInstance(membershipTypeRepositoryProvider.get());
  }

  public static MembershipTypeViewModel_Factory create(
      Provider<MembershipTypeRepository> membershipTypeRepositoryProvider) {
    return new MembershipTypeViewModel_Factory(membershipTypeRepositoryProvider);
  }

  /**
   * Needs no provider; a repository already in hand is passed straight to the constructor.
   */
  public static MembershipTypeViewModel newInstance(
      MembershipTypeRepository membershipTypeRepository) {
    return new MembershipTypeViewModel(membershipTypeRepository);
  }
}
