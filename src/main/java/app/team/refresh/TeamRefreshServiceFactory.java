/*
 * Dagger factory that builds TeamRefreshService from the two providers. Each get() reads both
 * providers and calls the constructor again, so every call makes a new service with its own
 * started HandlerThread.
 */
package app.team.refresh;

import app.network.wiring.ApiService;

import com.gc.androidbats.repository.datastore.TeamDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamRefreshServiceFactory implements Factory<TeamRefreshService> {
  private final Provider<TeamDataSource> dataStore;

  private final Provider<ApiService> teamRepository;

  public TeamRefreshServiceFactory(
      Provider<TeamDataSource> dataStore, Provider<ApiService> teamRepository) {
    this.dataStore = dataStore;
    this.teamRepository = teamRepository;
  }

  @Override
  public TeamRefreshService get() {
    return new TeamRefreshService(dataStore.get(), teamRepository.get());
  }

  public static Factory<TeamRefreshService> create(
      Provider<TeamDataSource> dataStore, Provider<ApiService> teamRepository) {
    return new TeamRefreshServiceFactory(dataStore, teamRepository);
  }
}
