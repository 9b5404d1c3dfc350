/*
 * Makes MemberViewModel instances: each get call reads a MemberRepository from the provider and
 * passes it to the constructor via newInstance.
 */
package com.solrimex.layerviewmodel.member;

import com.solrimex.layerrepository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberViewModel_Factory implements Factory<MemberViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  public MemberViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public MemberViewModel get() {
    return newInstance(memberRepositoryProvider.get());
  }

  public static MemberViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    // Only stores the provider; no repository is fetched until get is called.
    return new MemberViewModel_Factory(memberRepositoryProvider);
  }

  public static MemberViewModel newInstance(MemberRepository memberRepository) {
    return new MemberViewModel(memberRepository);
  }
}
