/*
 * Supplies InvitationRepository instances for Dagger. get() pulls an InvitationRemoteService from
 * the held provider and hands it to newInstance, which runs the repository constructor, so every
 * call returns a new repository.
 */
package com.solrimex.layerrepository;

import com.solrimex.layernetwork.invitation.InvitationRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationRepository_Factory implements Factory<InvitationRepository> {
  private final Provider<InvitationRemoteService> invitationRemoteServiceProvider;

  public InvitationRepository_Factory(
      Provider<InvitationRemoteService> invitationRemoteServiceProvider) {
    this.invitationRemoteServiceProvider = invitationRemoteServiceProvider;
  }

  @Override
  public InvitationRepository get() {
    return newInstance(invitationRemoteServiceProvider.get());
  }

  public static InvitationRepository_Factory create(
      Provider<InvitationRemoteService> invitationRemoteServiceProvider) {
    return new InvitationRepository_Factory(invitationRemoteServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold the service; get() also ends here.
   */
  public static InvitationRepository newInstance(
      InvitationRemoteService invitationRemoteService) {
    return new InvitationRepository(invitationRemoteService);
  }
}
