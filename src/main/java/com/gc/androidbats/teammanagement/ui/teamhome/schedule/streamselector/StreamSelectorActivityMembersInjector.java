/*
 * Dagger members injector that sets StreamSelectorActivity.repository from a
 * Provider<TeamRepository>. injectMembers rejects a null activity with NullPointerException and
 * otherwise stores the provider's get result. The activity needs that field set before it starts
 * loading game accounts in onCreate.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamSelectorActivityMembersInjector implements MembersInjector<StreamSelectorActivity> {

  private final Provider<TeamRepository> repositoryProvider;

  public StreamSelectorActivityMembersInjector(Provider<TeamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<StreamSelectorActivity> create(
      Provider<TeamRepository> repositoryProvider) {
    return new StreamSelectorActivityMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(StreamSelectorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
