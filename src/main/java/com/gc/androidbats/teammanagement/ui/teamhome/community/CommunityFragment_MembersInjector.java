package com.gc.androidbats.teammanagement.ui.teamhome.community;

import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.game.sync.TeamRepository;
import app.team.membership.TeamAssociationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunityFragment_MembersInjector implements MembersInjector<CommunityFragment> {
  private final Provider<TeamHomeModel> teamHomeServiceProvider;

  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<TeamAssociationApi> userAssociationServiceProvider;

  public CommunityFragment_MembersInjector(
      Provider<TeamHomeModel> teamHomeServiceProvider,
      Provider<TeamRepository> repositoryProvider,
      Provider<TeamAssociationApi> userAssociationServiceProvider) {
    this.teamHomeServiceProvider = teamHomeServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.userAssociationServiceProvider = userAssociationServiceProvider;
  }

  public static MembersInjector<CommunityFragment> create(
      Provider<TeamHomeModel> teamHomeServiceProvider,
      Provider<TeamRepository> repositoryProvider,
      Provider<TeamAssociationApi> userAssociationServiceProvider) {
    return new CommunityFragment_MembersInjector(
        teamHomeServiceProvider, repositoryProvider, userAssociationServiceProvider);
  }

  @Override
  public void injectMembers(CommunityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.teamHomeService = teamHomeServiceProvider.get();
    instance.repository = repositoryProvider.get();
    instance.userAssociationService = userAssociationServiceProvider.get();
  }
}
