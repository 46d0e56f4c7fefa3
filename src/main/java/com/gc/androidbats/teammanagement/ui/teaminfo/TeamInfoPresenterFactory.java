/*
 * Dependency-injection factory that builds a TeamInfoPresenter2 from the team id and repository
 * held by the TeamHomeModel provider. It then runs the members injector on the new instance, and
 * each get() call creates a fresh presenter.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamInfoPresenterFactory implements Factory<TeamInfoPresenter2> {
  private final MembersInjector<TeamInfoPresenter2> teamInfoPresenterMembersInjector;

  private final Provider<TeamHomeModel> teamHomeModelProvider;

  public TeamInfoPresenterFactory(
      MembersInjector<TeamInfoPresenter2> teamInfoPresenterMembersInjector,
      Provider<TeamHomeModel> teamHomeModelProvider) {
    this.teamInfoPresenterMembersInjector = teamInfoPresenterMembersInjector;
    this.teamHomeModelProvider = teamHomeModelProvider;
  }

  @Override
  public TeamInfoPresenter2 get() {
    // The model provider is queried once for the id and once for the repository, and the presenter
    // is fully constructed before member injection runs.
    return MembersInjectors.injectMembers(
        teamInfoPresenterMembersInjector, new TeamInfoPresenter2(teamHomeModelProvider.get().getTeamId(), teamHomeModelProvider.get().getRepository()));
  }

  public static Factory<TeamInfoPresenter2> create(
      MembersInjector<TeamInfoPresenter2> teamInfoPresenterMembersInjector,
      Provider<TeamHomeModel> teamHomeModelProvider) {
    return new TeamInfoPresenterFactory(teamInfoPresenterMembersInjector, teamHomeModelProvider);
  }
}
