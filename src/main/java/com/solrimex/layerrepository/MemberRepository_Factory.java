/*
 * Builds MemberRepository objects for Dagger from a MemberDao and a MemberRemoteService. get()
 * asks the DAO provider first and the remote service provider second, then newInstance passes both
 * to the repository constructor. The factory holds no other state, so each call yields a new
 * repository.
 */
package com.solrimex.layerrepository;

import com.solrimex.layerentity.dao.MemberDao;
import com.solrimex.layernetwork.member.MemberRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberRepository_Factory implements Factory<MemberRepository> {
  private final Provider<MemberDao> memberDaoProvider;

  private final Provider<MemberRemoteService> memberRemoteServiceProvider;

  /**
   * Both providers are stored without a check, so a null one surfaces only when get() calls it.
   */
  public MemberRepository_Factory(Provider<MemberDao> memberDaoProvider,
      Provider<MemberRemoteService> memberRemoteServiceProvider) {
    this.memberDaoProvider = memberDaoProvider;
    this.memberRemoteServiceProvider = memberRemoteServiceProvider;
  }

  @Override
  public MemberRepository get() {
    return newInstance(memberDaoProvider.get(), memberRemoteServiceProvider.get());
  }

  public static MemberRepository_Factory create(Provider<MemberDao> memberDaoProvider,
      Provider<MemberRemoteService> memberRemoteServiceProvider) {
    return new MemberRepository_Factory(memberDaoProvider, memberRemoteServiceProvider);
  }

  public static MemberRepository newInstance(MemberDao memberDao,
      MemberRemoteService memberRemoteService) {
    return new MemberRepository(memberDao, memberRemoteService);
  }
}
