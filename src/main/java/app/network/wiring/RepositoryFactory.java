/*
 * Builds TeamRepositoryImpl instances for Dagger from twelve Providers, one per data source or
 * network service, and resolves them only when get() is called. The constructor and create() just
 * store the providers, so no service is built while the object graph is being wired. Each get()
 * then pulls one value from every provider and passes them, in that order, to the
 * TeamRepositoryImpl constructor. The provider order is the same in the constructor, create() and
 * get(). Because get() passes its arguments by position, their order must match the
 * TeamRepositoryImpl constructor's parameters.
 */
package app.network.wiring;

import com.gc.androidbats.core.network.services.ClientBackupService;
import com.gc.androidbats.core.network.services.EventService;
import com.gc.androidbats.core.network.services.GameService;
import com.gc.androidbats.core.network.services.PlayerService;
import com.gc.androidbats.core.network.services.PushService;
import com.gc.androidbats.core.network.services.RadioPromoService;
import com.gc.androidbats.core.network.services.TeamSearchService;
import com.gc.androidbats.core.network.services.TeamService;
import com.gc.androidbats.core.network.services.TournamentService;
import com.gc.androidbats.core.network.services.UrlBuilderService;
import com.gc.androidbats.core.network.services.UserService;
import com.gc.androidbats.repository.datastore.TeamDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<TeamRepositoryImpl> {
  /**
   * Providers rather than instances are held, so each dependency is looked up at get() time; a
   * provider that builds new objects yields fresh ones for every repository.
   */
  private final Provider<TeamDataSource> dataStore;

  private final Provider<PlayerService> authService;

  private final Provider<TeamService> sessionService;

  private final Provider<TournamentService> notificationService;

  private final Provider<UserService> eventService;

  private final Provider<GameService> scheduleService;

  private final Provider<EventService> teamService;

  private final Provider<UrlBuilderService> urlBuilder;

  private final Provider<PushService> roleService;

  private final Provider<TeamSearchService> statsService;

  private final Provider<ClientBackupService> alertService;

  private final Provider<RadioPromoService> playerService;

  /**
   * Stores the providers as given with no null checks, so a null provider fails only later, with a
   * NullPointerException when get() dereferences it.
   */
  public RepositoryFactory(
      Provider<TeamDataSource> dataStore,
      Provider<PlayerService> authService,
      Provider<TeamService> sessionService,
      Provider<TournamentService> notificationService,
      Provider<UserService> eventService,
      Provider<GameService> scheduleService,
      Provider<EventService> teamService,
      Provider<UrlBuilderService> urlBuilder,
      Provider<PushService> roleService,
      Provider<TeamSearchService> statsService,
      Provider<ClientBackupService> alertService,
      Provider<RadioPromoService> playerService) {

    this.dataStore = dataStore;
    this.authService = authService;
    this.sessionService = sessionService;
    this.notificationService = notificationService;
    this.eventService = eventService;
    this.scheduleService = scheduleService;
    this.teamService = teamService;
    this.urlBuilder = urlBuilder;
    this.roleService = roleService;
    this.statsService = statsService;
    this.alertService = alertService;
    this.playerService = playerService;
  }

  /**
   * Static entry point that wraps the same twelve providers in a new factory; its parameter order
   * equals the constructor's, so the arguments pass straight through.
   */
  public static Factory<TeamRepositoryImpl> create(Provider<TeamDataSource> dataStore,
      Provider<PlayerService> authService,
      Provider<TeamService> sessionService,
      Provider<TournamentService> notificationService,
      Provider<UserService> eventService,
      Provider<GameService> scheduleService,
      Provider<EventService> teamService,
      Provider<UrlBuilderService> urlBuilder,
      Provider<PushService> roleService,
      Provider<TeamSearchService> statsService,
      Provider<ClientBackupService> alertService,
      Provider<RadioPromoService> playerService) {
    return new RepositoryFactory(
        dataStore, authService, sessionService, notificationService,
            eventService, scheduleService, teamService,
        urlBuilder, roleService, statsService, alertService, playerService);
  }

  @Override
  public TeamRepositoryImpl get() {
    // Calls get() on every provider once per invocation and builds a new repository each time; the
    // factory keeps no instance, so any reuse has to come from scoping applied outside this class.
    return new TeamRepositoryImpl(dataStore.get(), authService.get(), sessionService.get(),
        notificationService.get(), eventService.get(), scheduleService.get(), teamService.get(),
        urlBuilder.get(), roleService.get(), statsService.get(), alertService.get(),
        playerService.get());
  }
}
