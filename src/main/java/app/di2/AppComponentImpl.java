/*
 * Builds the app's object graph out of Dagger providers. A root component holds the app-wide
 * objects: context, preferences, HTTP builders, endpoint config, session manager and client-auth
 * service. Nested inner-class components hang off it: a session per ConfigModule; under the
 * session, scorekeeping, onboarding and a signed-in team graph; under the team graph, game stream,
 * team home, tournament, post-game stats and user screens; and a splash injector directly off the
 * root. Each constructor runs initialize(), which assigns every provider in dependency order;
 * DoubleCheck-wrapped providers keep one instance per component object, and the rest go through
 * their factory on each get(). Callers build the root with Builder, ask parents for child
 * components, and call inject(...) to fill screen fields from those providers.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.network.services.UrlBuilderService;
import com.gc.androidbats.core.pushnotifications.FirebasePushTokenProvider;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.gamestream.GameStreamActivity;
import com.gc.androidbats.gamestream.GameStreamLoader;
import com.gc.androidbats.gamestream.ui.radio.RadioService;
import com.gc.androidbats.onboarding.ui.accountcreate.AccountCreateActivity;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
import com.gc.androidbats.onboarding.ui.login.LoginActivity;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.repository.datastore.TeamRealmStore;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingGraph;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.PlayerStore;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateFactory;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateFactory_Factory;
import com.gc.androidbats.scorekeeping.model.StatsReadStore;
import com.gc.androidbats.scorekeeping.model.StreamStore;
import com.gc.androidbats.scorekeeping.ui.finalizegame.FinalizeGameActivity;
import com.gc.androidbats.scorekeeping.ui.finalizegame.FinalizeGamePresenter;
import com.gc.androidbats.scorekeeping.ui.gameclock.GameClockView;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupFragment;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupFragment_MembersInjector;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupPresenter;
import com.gc.androidbats.scorekeeping.ui.lineup.PlayerCardActivity;
import com.gc.androidbats.scorekeeping.ui.mainactivity.InningOverPresenter;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchCountsActivity;
import com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchCountsBreakdownActivity;
import com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerContainerLayout;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerPresenter_Factory;
import com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardView;
import com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsFragment;
import com.gc.androidbats.scorekeeping.ui.substitution.AddToLineupActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.AddToLineupActivity_MembersInjector;
import com.gc.androidbats.scorekeeping.ui.substitution.FieldingPositionActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.FieldingPositionActivity_MembersInjector;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupPlaceholdersActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupPlaceholdersActivity_MembersInjector;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupSubForFielderActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupSubForFielderActivity_MembersInjector;
import com.gc.androidbats.scorekeeping.ui.substitution.SKAddEditPlayerActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SKAddEditPlayerActivity_MembersInjector;
import com.gc.androidbats.scorekeeping.ui.substitution.SkipBatterActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SkipBatterActivity_MembersInjector;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionEditPlayerPresenter;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionEditPlayerPresenter_Factory;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionPresenterImpl;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionPresenterImplFactory;
import com.gc.androidbats.shared.ui.checkout.CheckoutActivity;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesActivity;
import com.gc.androidbats.shared.ui.help.HelpActivity;
import com.gc.androidbats.shared.ui.location.SelectLocationActivity;
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerActivity;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersActivity;
import com.gc.androidbats.shared.ui.settings.GameSettingsActivity;
import com.gc.androidbats.shared.ui.settings.ScorekeepingSettingsActivity;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;
import com.gc.androidbats.teammanagement.ui.teamcreate.DetailsFormFragment;
import com.gc.androidbats.teammanagement.ui.teamcreate.LocationFormFragment;
import com.gc.androidbats.teammanagement.ui.teamcreate.RosterSelectionFragment;
import com.gc.androidbats.teammanagement.ui.teamcreate.TeamCreateActivity;
import com.gc.androidbats.teammanagement.ui.teamcreate.TeamCreateStackMachine;
import com.gc.androidbats.teammanagement.ui.teamcreate.TeamCreateStackMachineFactory;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.feed.FeedFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupSubActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupsFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupsPresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.SingleLineupActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupPresenterFactory;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.TMAddEditPlayerActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.PlayerStatsActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGameActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGamePresenter_Factory;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.ScheduleFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.SchedulePresenter_Factory;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice.PracticeEventDetailsActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector.StreamSelectorActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.stats.TeamSeasonStatsFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.walls.StatWallView;
import com.gc.androidbats.teammanagement.ui.teaminfo.StatSettingsActivity;
import com.gc.androidbats.teammanagement.ui.teaminfo.TeamInfoActivity;
import com.gc.androidbats.teammanagement.ui.teaminfo.TeamSettingsLandingActivity;
import com.gc.androidbats.teammanagement.ui.teamsearch.TeamSearchActivity;
import com.gc.androidbats.tournamenthome.TournamentHomeActivity;
import com.gc.androidbats.tournamenthome.game.TournamentGameActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;
import com.gc.androidbats.userhome.ui.account.ChangeSubscriptionActivity;
import com.gc.androidbats.userhome.ui.account.CurrentSubscriptionActivity;
import com.gc.androidbats.userhome.ui.account.SubscriptionHasMovedActivity;
import com.gc.androidbats.userhome.ui.account.UserAccountActivity;
import com.gc.androidbats.userhome.ui.account.alerts.delivery.AlertDeliveryActivity;
import com.gc.androidbats.userhome.ui.account.alerts.teamplayer.TeamsPlayersActivity;
import com.gc.androidbats.userhome.ui.teams.TeamsFragment;
import com.gc.androidbats.userhome.ui.userprofile.UserProfileActivity;
import com.gc.androidbats.util.livegames.LiveGamesActivity;

import app.config.EnvironmentConfig;
import app.analytics.network.EndpointProvider;
import app.analytics.network.NetworkModule;
import app.network.api.AndroidBatsApi;
import app.network.api.ClientAuthApi;
import app.network.api.PushStreamApi;
import f.d.a.d.e.request.AuthenticatedRequestFactory;
import f.d.a.d.e.request.LeagueRequestFactory;
import f.d.a.d.e.request.PlainRequestFactory;
import f.d.a.d.e.request.TeamRequestFactory;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;
import app.places.LocationSearch;
import app.lifecycle.Scope;
import app.injector.ui.ActivityModule;
import app.injector.onboarding.OnboardingActivityInjector;
import app.injector.splash.SplashActivityInjector;
import app.session.SessionFactory;
import app.session.SessionManager;
import app.di.ClientModule;
import app.di.ConfigModule;
import app.di.ServiceModule;
import app.injector.main.MainActivityInjector;
import app.network.api.MiscApi;
import app.network.wiring.ApiService;
import app.game.sync.TeamRepository;
import app.game.sync.Placeholder;
import app.network.wiring.TeamRepositoryImpl;
import app.sync.SyncEngine;
import app.sync.SyncScheduler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Root of the graph. Its scoped fields each hold one instance for as long as this object lives.
 * Every child component reads these same fields through the enclosing instance, so preferences,
 * the session manager and the endpoint config are shared across all sessions, teams and screens
 * built from one root.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() goes back to the AppModule context binding. Its
   * readers are the team graph's billing service, game repository, user-source factory, per-user
   * preferences and event tracker, the team-home string factory and the post-game stats presenter.
   */
  private Provider<Context> appContext;

  /**
   * Scoped application object. Preferences, the session manager and the team graph's push
   * registrar are built from it, so it has to be assigned in initialize() before any of them.
   */
  private Provider<GameChangerApp> application;

  /**
   * Scoped, built from the application provider. The client-auth service is its one reader in this
   * file.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Unscoped: each get() asks NetworkModule again. The plain, authenticated, team and league
   * request factories all receive this same provider. Whether they share one builder object
   * therefore depends on what the module returns, not on this component.
   */
  private Provider<Retrofit.Builder> retrofitBuilder;

  /**
   * Unscoped like the Retrofit builder, and handed to the same four request factories.
   */
  private Provider<OkHttpClient.Builder> okHttpClientBuilder;

  /**
   * Scoped EnvironmentConfig. The endpoint provider is derived from it, environmentConfig()
   * returns it, and the team graph's per-user preferences read it, so all three see one instance.
   */
  private Provider<EnvironmentConfig> settingsStore;

  /**
   * Scoped endpoint set built from settingsStore. Each of the four request factories in this file
   * takes it, so all of them use the same endpoints for the life of the root.
   */
  private Provider<EndpointProvider> networkConfig;

  /**
   * Scoped, so one logging interceptor object goes to all four request factories, whether they are
   * built here or in a child component.
   */
  private Provider<HttpLoggingInterceptor> loggingInterceptor;

  /**
   * Unscoped plain request factory, built without the ClientHeaderInterceptor binding or an auth
   * hash interceptor. In this file only authTokenStore reads it.
   */
  private Provider<PlainRequestFactory> httpClientFactory;

  /**
   * Scoped client-auth API built from ServiceModule and the plain request factory. DoubleCheck
   * runs its delegate once, so the plain factory is reached through this binding only on first
   * use.
   */
  private Provider<ClientAuthApi> authTokenStore;

  /**
   * Scoped client-auth service that combines the shared preferences with the client-auth API.
   * networkService() returns it and the splash presenter is built from it; session screens use
   * SessionComponentImpl's AuthService instead.
   */
  private Provider<com.gc.androidbats.core.network.services.ClientAuthService> apiServices;

  /**
   * Scoped push token source, shared by the session manager and the team graph's push registrar.
   */
  private Provider<FirebasePushTokenProvider> pushTokenProvider;

  /**
   * Scoped session manager, returned by sessionManager(). Children read it for login presenters,
   * the session AuthService, the user service, the team home presenter, the user account screen
   * and the splash screen, so all of them act on one manager.
   */
  private Provider<SessionManager> sessionManager;

  /**
   * Scoped ClientHeaderInterceptor from ErrorHandlerFactory. The authenticated and team request
   * factories take it, but the plain and league ones do not.
   */
  private Provider<ClientHeaderInterceptor> connectivityProvider;

  /**
   * Scoped; in this file HelpActivity's injector is its one reader.
   */
  private Provider<TransferUtility> transferUtility;

  /**
   * Scoped string from AppKeyFactory. The team graph passes it to the game repository and the push
   * registrar.
   */
  private Provider<String> appVersion;

  /**
   * Scoped LocationSearch from AnalyticsServiceFactory; only SelectLocationActivity's injector
   * reads it.
   */
  private Provider<LocationSearch> analyticsLogger;

  /**
   * Scoped proxy cache server, shared by the game stream radio binding and RadioService's
   * injector.
   */
  private Provider<com.danikula.videocache.HttpProxyCacheServer> remoteConfig;

  /**
   * Private: the only way in is Builder.build(). build() has already rejected a missing AppModule
   * or NetworkModule, so initialize() reads the builder's fields without checking them.
   */
  private AppComponentImpl(Builder builder) {
    this.initialize(builder);
  }

  /**
   * Assigns the root providers in dependency order. Each factory captures the Provider objects it
   * is given at create time, so any field used as an input must already be set. Moving the
   * application line below the preferences line, for example, would hand PreferencesFactory a null
   * provider. Nothing is instantiated here: DoubleCheck and the factories defer all work until the
   * first get().
   */
  private void initialize(final Builder builder) {

    this.appContext = app.di2.ContextFactory.create(builder.appModule);

    this.application =
        DoubleCheck.provider(app.di2.ApplicationFactory.create(builder.appModule));

    // Reads the application provider assigned just above.
    this.sharedPreferences =
        DoubleCheck.provider(
            app.di2.PreferencesFactory.create(builder.appModule, application));

    // The two builder bindings come straight from NetworkModule and are left unscoped.
    this.retrofitBuilder = app.analytics.network.RetrofitBuilderFactory.create(builder.networkModule);

    this.okHttpClientBuilder = app.analytics.network.OkHttpBuilderFactory.create(builder.networkModule);

    // Assigned before the endpoint provider, which captures it on the next statement.
    this.settingsStore =
        DoubleCheck.provider(
            app.di2.EnvironmentConfigFactory.create(builder.appModule));

    // Takes the scoped settingsStore provider, not its value, so the environment config is first
    // read when endpoints are first needed.
    this.networkConfig =
        DoubleCheck.provider(app.analytics.network.EndpointsFactory.create(settingsStore));

    // LoggingLevelFactory takes no module, so this interceptor does not depend on any builder
    // input.
    this.loggingInterceptor =
        DoubleCheck.provider(app.analytics.network.LoggingLevelFactory.create());

    // MembersInjectors.noOp() means the request factory gets no field injection after
    // construction; all of its inputs arrive through these four providers. It is unscoped, so each
    // get() goes through the factory again.
    this.httpClientFactory =
        f.d.a.d.e.request.PlainRequestFactoryFactory.create(
            MembersInjectors.noOp(),
            retrofitBuilder,
            okHttpClientBuilder,
            networkConfig,
            loggingInterceptor);

    // clientNetworkModule is the ServiceModule that Builder supplies. The client-auth API built
    // from it is scoped.
    this.authTokenStore =
        DoubleCheck.provider(
            app.di.ServiceFactory.create(
                builder.clientNetworkModule, httpClientFactory));

    // Needs sharedPreferences and authTokenStore, both assigned above.
    this.apiServices =
        DoubleCheck.provider(
            com.gc.androidbats.core.network.services.ClientAuthServiceFactory.create(
                MembersInjectors.noOp(), sharedPreferences, authTokenStore));

    // Scoped, and assigned before the session manager, which takes it next.
    this.pushTokenProvider =
        DoubleCheck.provider(app.di2.PushTokenProviderFactory.create(builder.appModule));

    // Built from the AppModule plus the application, preferences and push token source. Being
    // scoped, it gives the login presenters, the splash screen and the team screens one shared
    // session manager.
    this.sessionManager =
        DoubleCheck.provider(
            app.di2.SessionManagerFactory.create(
                builder.appModule,
                application,
                sharedPreferences,
                pushTokenProvider));

    this.connectivityProvider =
        DoubleCheck.provider(app.analytics.network.ErrorHandlerFactory.create());

    // TransferUtility, the app-version string, LocationSearch and the proxy cache server are each
    // scoped module bindings with no inputs besides the AppModule.
    this.transferUtility =
        DoubleCheck.provider(app.di2.TransferUtilityFactory.create(builder.appModule));

    this.appVersion = DoubleCheck.provider(app.di2.AppKeyFactory.create(builder.appModule));

    this.analyticsLogger =
        DoubleCheck.provider(app.di2.AnalyticsServiceFactory.create(builder.appModule));

    this.remoteConfig =
        DoubleCheck.provider(app.di2.RemoteClientFactory.create(builder.appModule));
  }

  /**
   * Entry point. Set AppModule and NetworkModule on the returned builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a fresh SessionComponentImpl, so its scoped authenticated API, AuthService
   * and token belong to the returned object. The root keeps no reference to it; callers must hold
   * the result to reuse those instances.
   */
  @Override
  public SessionFactory sessionFactory(ConfigModule sessionModule) {
    return new SessionComponentImpl(sessionModule);
  }

  /**
   * Delegates to the scoped provider, so repeated calls on one root return the same
   * SessionManager.
   */
  @Override
  public SessionManager sessionManager() {
    return sessionManager.get();
  }

  /**
   * Returns a new splash injector on each call. The splash presenter is scoped to that injector,
   * not to the root.
   */
  @Override
  public SplashActivityInjector splashInjector(ActivityModule activityModule) {
    return new SplashComponentImpl(activityModule);
  }

  /**
   * Returns the same scoped instance that the endpoint provider and the per-user preferences use.
   */
  @Override
  public EnvironmentConfig environmentConfig() {
    return settingsStore.get();
  }

  /**
   * Returns the scoped ClientAuthService, the same one the splash presenter receives.
   */
  @Override
  public com.gc.androidbats.core.network.services.ClientAuthService networkService() {
    return apiServices.get();
  }

  /**
   * Holds bindings that need a ConfigModule. It is an inner class, so it reads the
   * app-wide providers directly through AppComponentImpl.this. Its children (scorekeeping,
   * onboarding, user) in turn read its providers through SessionComponentImpl.this.
   */
  private final class SessionComponentImpl implements SessionFactory {
    /**
     * Unscoped authenticated request factory made from the root's HTTP builders, endpoints and
     * logging plus the ClientHeaderInterceptor binding. Only authenticatedApiProvider reads it.
     */
    private Provider<AuthenticatedRequestFactory> provideAuthenticatedHttpClientProvider;

    /**
     * Scoped per session. Besides backing the AuthService, it is what the team graph uses for the
     * team search and profile backup services. Those two therefore run over this session's request
     * stack rather than the team one.
     */
    private Provider<MiscApi> authenticatedApiProvider;

    /**
     * Scoped AuthService built from the authenticated API and the root session manager. The login
     * presenters in the scorekeeping and team children, and the login and account-create
     * presenters in onboarding, all read this one instance.
     */
    private Provider<com.gc.androidbats.core.network.services.AuthService> apiServicesProvider;

    /**
     * Scoped string from ConfigTokenFactory; getAppKey() returns it.
     */
    private Provider<String> authTokenProvider;

    private final ConfigModule sessionModule;

    /**
     * checkNotNull throws before any provider exists. The module is stored before initialize()
     * runs because every binding there reads it.
     */
    private SessionComponentImpl(ConfigModule sessionModule) {
      Preconditions.checkNotNull(sessionModule);
      this.sessionModule = sessionModule;
      this.initialize();
    }

    /**
     * Order matters for the same reason as in the root: authenticatedApiProvider captures the
     * request factory provider, and apiServicesProvider captures authenticatedApiProvider, so each
     * must be assigned before the next.
     */
    private void initialize() {

      // The root fields read here are already set, because a session can only be made from a fully
      // built root.
      this.provideAuthenticatedHttpClientProvider =
          f.d.a.d.e.request.AuthenticatedRequestFactoryFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.retrofitBuilder,
              AppComponentImpl.this.okHttpClientBuilder,
              AppComponentImpl.this.networkConfig,
              AppComponentImpl.this.loggingInterceptor,
              AppComponentImpl.this.connectivityProvider);

      // Scoped, so the request factory above is reached once per session, when this API is first
      // requested.
      this.authenticatedApiProvider =
          DoubleCheck.provider(
              app.di.ConfigFactory.create(
                  sessionModule, provideAuthenticatedHttpClientProvider));

      // Combines this session's API with the root session manager.
      this.apiServicesProvider =
          DoubleCheck.provider(
              com.gc.androidbats.core.network.services.AuthServiceFactory.create(
                  MembersInjectors.noOp(),
                  authenticatedApiProvider,
                  AppComponentImpl.this.sessionManager));

      // Depends only on the session module.
      this.authTokenProvider =
          DoubleCheck.provider(app.di.ConfigTokenFactory.create(sessionModule));
    }

    /**
     * Builds a new scorekeeping graph on each call. Its presenters, update factory and state are
     * scoped to the returned object, so two calls give two independent scoring graphs that share
     * this session's AuthService.
     */
    @Override
    public ScorekeepingComponent createSession(ScorekeepingGraph scorekeepingModule) {
      return new ScorekeepingComponentImpl(scorekeepingModule);
    }

    /**
     * Builds a new onboarding injector on each call; its login presenter is scoped to that
     * injector.
     */
    @Override
    public OnboardingActivityInjector createViewComponent(ActivityModule activityModule) {
      return new OnboardingComponentImpl(activityModule);
    }

    /**
     * Builds the signed-in team graph from two modules. Each call gets its own user id, data
     * source, repositories and sync engine.
     */
    @Override
    public app.di3.AppComponent createUserComponent(
        app.di3.AppModule teamModule, ClientModule teamSessionModule, Placeholder placeholder) {
      return new TeamComponentImpl(teamModule, teamSessionModule, placeholder);
    }

    /**
     * Returns the scoped token, so the string is produced once per session component.
     */
    @Override
    public String getAppKey() {
      return authTokenProvider.get();
    }

    /**
     * Per-game scoring graph. Nearly every presenter is scoped and built over one shared
     * scorekeeping state and update accessor. The same scoped instances go both into the screens'
     * injectors and into the top-level scorekeeping presenter, so a fragment and that presenter
     * work on the same objects.
     */
    private final class ScorekeepingComponentImpl implements ScorekeepingComponent {
      /**
       * Scoped top-level presenter over sixteen inputs. getCleanup() returns it, and the teardown
       * scope is built from it.
       */
      private Provider<com.gc.androidbats.scorekeeping.presenter.ScorekeepingPresenter>
          scorekeepingControllerProvider;

      /**
       * Unscoped, so each screen injection gets its own LoginPresenter over the session's
       * AuthService and the root session manager.
       */
      private Provider<com.gc.androidbats.core.ui.LoginPresenter> sessionPresenterProvider;

      /**
       * Unscoped game and stream bindings read straight from ScorekeepingGraph; each get() asks
       * the module again.
       */
      private Provider<Game> gameProvider;

      private Provider<Stream> streamProvider;

      /**
       * Unscoped: each ScorekeepingActivity injection builds a separate overflow menu presenter.
       */
      private Provider<com.gc.androidbats.scorekeeping.overflow.OverflowMenuPresenter>
          overflowMenuPresenterProvider;

      /**
       * The mainactivity LineupPresenter, not the ui.lineup type held by the active and inactive
       * fields. It is scoped, and only ScorekeepingActivity receives it.
       */
      private Provider<com.gc.androidbats.scorekeeping.ui.mainactivity.LineupPresenter> mainActivityPresenterProvider;

      private MembersInjector<ScorekeepingActivity> scorekeepingActivityMembersInjector;

      private MembersInjector<ScoringFragment> scoringFragmentMembersInjector;

      private MembersInjector<SubstitutionActivity> substitutionActivityMembersInjector;

      private Provider<Sport> sportProvider;

      private Provider<SubstitutionEditPlayerPresenter> substitutionEditPlayerPresenterProvider;

      private MembersInjector<SKAddEditPlayerActivity> skAddEditPlayerActivityMembersInjector;

      private MembersInjector<RunnerContainerLayout> runnerContainerLayoutMembersInjector;

      private MembersInjector<LineupPlaceholdersActivity> lineupPlaceholdersActivityMembersInjector;

      private MembersInjector<LineupFragment> lineupFragmentMembersInjector;

      private MembersInjector<SkipBatterActivity> skipBatterActivityMembersInjector;

      private MembersInjector<ScorekeepingStatsFragment> scorekeepingStatsFragmentMembersInjector;

      private MembersInjector<PlayerCardActivity> playerCardActivityMembersInjector;

      private MembersInjector<PlayByPlayFragment> playByPlayFragmentMembersInjector;

      private Provider<PlayerReadStore> playerReadStoreProvider;

      private MembersInjector<LineupSubForFielderActivity> lineupSubForFielderActivityMembersInjector;

      private MembersInjector<FieldingPositionActivity> fieldingPositionActivityMembersInjector;

      private MembersInjector<AddToLineupActivity> addToLineupActivityMembersInjector;

      private MembersInjector<PitchCountsActivity> pitchCountsActivityMembersInjector;

      private MembersInjector<PitchCountsBreakdownActivity> pitchCountsBreakdownMembersInjector;

      private MembersInjector<ScoreboardView> scoreboardViewMembersInjector;

      private Provider<com.gc.androidbats.scorekeeping.ui.gameclock.GameClockPresenter>
          gameClockPresenterProvider;

      /**
       * Scoped session built from the module. It is assigned first because the update factory, the
       * state, the top-level presenter and the teardown all take it.
       */
      private Provider<com.gc.androidbats.scorekeeping.ScorekeepingComponent> sessionProvider;

      private MembersInjector<ScorekeepingSettingsActivity> scorekeepingSettingsActivityMembersInjector;

      /**
       * Unscoped team binding from the module, injected into ScorekeepingActivity and the
       * scorekeeping settings screen along with the away-team binding.
       */
      private Provider<Team> teamProvider;

      private Provider<FinalizeGamePresenter> finalizeGamePresenterProvider;

      private Provider<Team> awayTeamProvider;

      private MembersInjector<FinalizeGameActivity> finalizeGameActivityMembersInjector;

      /**
       * Unscoped flag from AwayFlagProvider; in this file the update factory is its only reader.
       */
      private Provider<Boolean> isAwayProvider;

      private MembersInjector<GameClockView> gameClockViewMembersInjector;

      /**
       * Scoped, so the update accessor, the top-level presenter and the teardown scope all hold
       * the same update factory.
       */
      private Provider<ScorekeepingUpdateFactory> scorekeepingUpdateFactoryProvider;

      private MembersInjector<com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartsFragment>
          sprayChartFragmentMembersInjector;

      /**
       * Scoped state object read by most presenters and several screens below. It is built from
       * the module and the session, and has to be assigned before any of its readers.
       */
      private Provider<ScorekeepingView>
          scorekeepingStateProvider;

      private Provider<com.gc.androidbats.scorekeeping.ui.messagefans.MessageFansPresenter>
          messageFansProvider;

      private Provider<InningOverPresenter> inningOverPresenterProvider;

      private MembersInjector<com.gc.androidbats.scorekeeping.ui.messagefans.MessageFansFragment>
          messageFansFragmentMembersInjector;

      private Provider<com.gc.androidbats.scorekeeping.base.presenter.ScoreboardPresenter>
          alertPresenterProvider;

      private MembersInjector<com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesFragment>
          manualOverridesFragmentMembersInjector;

      /**
       * Scoped accessor derived from the update factory. The lineup, player card, substitution
       * edit, skip batter, add-to-lineup, placeholder, pitch count, settings and finalize-game
       * bindings share it.
       */
      private Provider<ScorekeepingUpdateAccessor> updateAccessorProvider;

      /**
       * Unscoped: each getGraphProvider() call asks TearDownProvider for a Scope built from the
       * same scoped session, top-level presenter and update factory.
       */
      private Provider<Scope<ScorekeepingGraph>> scorekeepingScope;

      /**
       * Two scoped instances of the same LineupPresenter type, made by different module methods
       * from the same state and accessor. LineupFragment's injector takes the inactive one first
       * and the active one second; the top-level presenter takes the active one first.
       */
      private Provider<LineupPresenter> activeLineupPresenterProvider;

      private Provider<LineupPresenter> inactiveLineupPresenterProvider;

      private Provider<com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesPresenter>
          overridesPresenterProvider;

      private Provider<com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayPresenter>
          playByPlayPresenterProvider;

      private Provider<com.gc.androidbats.scorekeeping.ui.lineup.PlayerCardPresenter>
          playerCardPresenterProvider;

      private Provider<RunnerPresenter> runnerPresenterProvider;

      private Provider<com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardPresenter>
          scoreboardPresenterProvider;

      /**
       * Unscoped stream store. ScoringPresenter gets it by field injection, and the game clock
       * presenter gets it through its factory.
       */
      private Provider<StreamStore> streamStoreProvider;

      private MembersInjector<ScoringPresenter> scoringPresenterMembersInjector;

      /**
       * A second unscoped BattingTeamProvider over the same module as the one passed inline to the
       * update factory. The scoring presenter and ScorekeepingActivity read this one.
       */
      private Provider<Team> homeTeamProvider;

      /**
       * Scoped, and shared by the scoring fragment, the scoreboard view, the game clock presenter
       * and the top-level presenter.
       */
      private Provider<ScoringPresenter> scoringPresenterProvider;

      private Provider<com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsPresenter>
          statsPresenterProvider;

      private Provider<com.gc.androidbats.scorekeeping.ui.mainactivity.SituationPresenter>
          situationPresenterProvider;

      private Provider<SubstitutionPresenterImpl> substitutionPresenterProvider;

      private Provider<StatsReadStore> statsReadStoreProvider;

      private Provider<com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartPresenter>
          sprayChartPresenterProvider;

      private final ScorekeepingGraph scorekeepingModule;

      /**
       * checkNotNull throws NullPointerException on a null graph before anything is built.
       */
      private ScorekeepingComponentImpl(ScorekeepingGraph scorekeepingModule) {
        Preconditions.checkNotNull(scorekeepingModule);
        this.scorekeepingModule = scorekeepingModule;
        this.initialize();
      }

      /**
       * Statements are ordered so that every provider passed to a factory is already assigned. A
       * field still null at that point would be captured as null and break when that binding is
       * later requested.
       */
      private void initialize() {
        this.sessionProvider =
            DoubleCheck.provider(com.gc.androidbats.scorekeeping.injection.SessionProvider.create(scorekeepingModule));
        // Team, away team and isAway are unscoped. The update factory only reads them once, when it
        // is first built, because it is scoped itself.
        this.teamProvider = com.gc.androidbats.scorekeeping.injection.PrimaryTeamProvider.create(scorekeepingModule);
        this.awayTeamProvider =
            com.gc.androidbats.scorekeeping.injection.FieldingTeamProvider.create(
                scorekeepingModule);
        this.isAwayProvider =
            com.gc.androidbats.scorekeeping.injection.AwayFlagProvider.create(
                scorekeepingModule);
        // The update factory takes the home team, then the away team; teamProvider is the scoring
        // team, home or away.
        this.scorekeepingUpdateFactoryProvider =
            DoubleCheck.provider(
                ScorekeepingUpdateFactory_Factory.create(sessionProvider,
                    com.gc.androidbats.scorekeeping.injection.BattingTeamProvider.create(scorekeepingModule),
                    awayTeamProvider, isAwayProvider));
        this.scorekeepingStateProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.injection.ScorekeepingGraph_ProvideStateFactory.create(
                    scorekeepingModule, sessionProvider));
        // Scoped, so the inning-over presenter ScorekeepingActivity receives is the one the
        // top-level presenter holds.
        this.inningOverPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.mainactivity.InningOverPresenterFactory.create(
                    MembersInjectors.noOp(), scorekeepingStateProvider));
        // Has no inputs besides the no-op injector. It is scoped and shared by the play-by-play
        // fragment and the top-level presenter.
        this.alertPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.base.presenter.ScoreboardPresenterFactory.create(
                    MembersInjectors.noOp()));
        // Reads the scoped update factory, so the factory is built the first time the accessor is
        // requested.
        this.updateAccessorProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.injection.UpdateAccessorProvider.create(
                    scorekeepingModule, scorekeepingUpdateFactoryProvider));
        // The active and inactive lineup presenters take identical inputs and differ only in the
        // module method that builds them.
        this.activeLineupPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.injection.ActiveLineupProvider.create(
                    scorekeepingModule, scorekeepingStateProvider, updateAccessorProvider));
        this.inactiveLineupPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.injection.InactiveLineupProvider.create(
                    scorekeepingModule, scorekeepingStateProvider, updateAccessorProvider));
        // Shared by the manual overrides fragment and the top-level presenter.
        this.overridesPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesPresenterFactory.create(
                    scorekeepingStateProvider));
        // Takes no state; shared by the play-by-play fragment and the top-level presenter.
        this.playByPlayPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayPresenter_Factory.create(
                    MembersInjectors.noOp()));
        // Shared by PlayerCardActivity and the top-level presenter.
        this.playerCardPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.lineup.PlayerCardPresenterFactory.create(
                    MembersInjectors.noOp(), scorekeepingStateProvider, updateAccessorProvider));
        // The play transition input comes from PlayTransitionFactoryProvider.getInstance() rather
        // than from the module. The runner presenter itself is scoped and shared by the scoring
        // fragment, the runner container layout and the top-level presenter.
        this.runnerPresenterProvider =
            DoubleCheck.provider(
                RunnerPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    scorekeepingStateProvider,
                    com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.PlayTransitionFactoryProvider.getInstance()));
        // Shared by the scoring fragment, the scoreboard view and the top-level presenter.
        this.scoreboardPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardPresenterFactory.create(
                    MembersInjectors.noOp(), scorekeepingStateProvider));
        // Must be assigned before the ScoringPresenter members injector and the game clock
        // presenter, which both capture it.
        this.streamStoreProvider =
            com.gc.androidbats.scorekeeping.injection.StreamStoreProvider.create(
                scorekeepingModule);
        // Members injector applied to ScoringPresenter after construction to set its stream store.
        // It must exist before the scoring presenter factory below captures it.
        this.scoringPresenterMembersInjector = com.gc.androidbats.scorekeeping.ui.scoring.ScoringPresenterMembersInjector.create(streamStoreProvider);
        this.homeTeamProvider = com.gc.androidbats.scorekeeping.injection.BattingTeamProvider.create(scorekeepingModule);
        // Needs the injector, home team and state assigned above.
        this.scoringPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.scoring.ScoringPresenterFactory.create(
                    scoringPresenterMembersInjector, homeTeamProvider, scorekeepingStateProvider));
        // Scoped; shared by ScorekeepingStatsFragment and the top-level presenter.
        this.statsPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsPresenter_Factory.create(
                    MembersInjectors.noOp()));
        // Scoped; shared by ScorekeepingActivity and the top-level presenter.
        this.situationPresenterProvider =
            DoubleCheck.provider(com.gc.androidbats.scorekeeping.ui.mainactivity.SituationPresenterFactory.create(MembersInjectors.noOp()));
        // Shared by SubstitutionActivity and the top-level presenter.
        this.substitutionPresenterProvider =
            DoubleCheck.provider(
                SubstitutionPresenterImplFactory.create(MembersInjectors.noOp(), scorekeepingStateProvider));
        // Unscoped stats read store; here the spray chart presenter is its only reader.
        this.statsReadStoreProvider =
            com.gc.androidbats.scorekeeping.injection.StatsReadStoreProvider.create(scorekeepingModule);
        // Scoped; shared by the spray charts fragment and the top-level presenter.
        this.sprayChartPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartPresenterFactory.create(
                    statsReadStoreProvider));
        // Comes after all the presenters because it takes every one of these sixteen providers.
        // Being scoped, it is created once, on the first request from getCleanup() or the teardown
        // scope.
        this.scorekeepingControllerProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.presenter.ScorekeepingPresenterFactory.create(
                    sessionProvider,
                    scorekeepingUpdateFactoryProvider,
                    inningOverPresenterProvider,
                    alertPresenterProvider,
                    activeLineupPresenterProvider,
                    inactiveLineupPresenterProvider,
                    overridesPresenterProvider,
                    playByPlayPresenterProvider,
                    playerCardPresenterProvider,
                    runnerPresenterProvider,
                    scoreboardPresenterProvider,
                    scoringPresenterProvider,
                    statsPresenterProvider,
                    situationPresenterProvider,
                    substitutionPresenterProvider,
                    sprayChartPresenterProvider));
        // Reads the parent's scoped AuthService through SessionComponentImpl.this, plus the root
        // session manager. It is not scoped, so each screen below that takes it gets its own login
        // presenter.
        this.sessionPresenterProvider =
            com.gc.androidbats.core.ui.LoginPresenter_Factory.create(
                MembersInjectors.noOp(),
                SessionComponentImpl.this.apiServicesProvider,
                AppComponentImpl.this.sessionManager);
        // Game and stream come straight from the module on each request.
        this.gameProvider =
            com.gc.androidbats.scorekeeping.injection.GameProvider.create(
                scorekeepingModule);
        this.streamProvider = com.gc.androidbats.scorekeeping.injection.StreamProvider.create(scorekeepingModule);
        // Takes the state plus the unscoped game and stream bindings.
        this.overflowMenuPresenterProvider =
            com.gc.androidbats.scorekeeping.overflow.OverflowMenuPresenterFactory.create(
                MembersInjectors.noOp(), scorekeepingStateProvider, gameProvider, streamProvider);
        this.mainActivityPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.mainactivity.LineupPresenterFactory.create(
                    MembersInjectors.noOp(), scorekeepingStateProvider));
        // Ten providers in the order the injector expects: login presenter, the three team
        // bindings, game, stream, then the inning-over, overflow menu, situation and main-activity
        // lineup presenters. The inning-over and situation presenters arrive as the instances the
        // top-level presenter holds.
        this.scorekeepingActivityMembersInjector =
            com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivityMembersInjector.create(
                sessionPresenterProvider,
                teamProvider,
                awayTeamProvider,
                homeTeamProvider,
                gameProvider,
                streamProvider,
                inningOverPresenterProvider,
                overflowMenuPresenterProvider,
                situationPresenterProvider,
                mainActivityPresenterProvider);
        // Gets the same scoped scoring, scoreboard and runner presenters as the scoreboard view,
        // the runner layout and the top-level presenter.
        this.scoringFragmentMembersInjector =
            com.gc.androidbats.scorekeeping.ui.scoring.ScoringFragmentInjector.create(
                scoringPresenterProvider, scoreboardPresenterProvider, runnerPresenterProvider);
        // Pairs a login presenter with the shared substitution presenter.
        this.substitutionActivityMembersInjector =
            com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionActivity_MembersInjector.create(
                sessionPresenterProvider, substitutionPresenterProvider);
        // Unscoped sport from the module; the substitution edit-player presenter is its only
        // reader.
        this.sportProvider = com.gc.androidbats.scorekeeping.injection.SportProvider.create(scorekeepingModule);
        // Unscoped, so each SKAddEditPlayerActivity injection builds its own presenter over the
        // shared accessor and state.
        this.substitutionEditPlayerPresenterProvider =
            SubstitutionEditPlayerPresenter_Factory.create(
                MembersInjectors.noOp(), sportProvider, updateAccessorProvider, scorekeepingStateProvider);
        this.skAddEditPlayerActivityMembersInjector =
            SKAddEditPlayerActivity_MembersInjector.create(substitutionEditPlayerPresenterProvider);
        // The layout receives the same scoped runner presenter as the scoring fragment.
        this.runnerContainerLayoutMembersInjector =
            com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerContainerLayout_MembersInjector.create(
                runnerPresenterProvider);
        // The placeholder, skip batter and add-to-lineup screens each combine a login presenter
        // with the shared state and accessor.
        this.lineupPlaceholdersActivityMembersInjector =
            LineupPlaceholdersActivity_MembersInjector.create(
                sessionPresenterProvider, scorekeepingStateProvider, updateAccessorProvider);
        // The argument order, inactive then active, is what the fragment's injector expects.
        this.lineupFragmentMembersInjector =
            LineupFragment_MembersInjector.create(
                inactiveLineupPresenterProvider, activeLineupPresenterProvider);
        this.skipBatterActivityMembersInjector =
            SkipBatterActivity_MembersInjector.create(
                sessionPresenterProvider, updateAccessorProvider, scorekeepingStateProvider);
        this.scorekeepingStatsFragmentMembersInjector =
            com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsFragment_MembersInjector.create(
                statsPresenterProvider);
        // PlayerCardActivity gets the scoped player card presenter that the top-level presenter
        // also holds.
        this.playerCardActivityMembersInjector =
            com.gc.androidbats.scorekeeping.ui.lineup.PlayerCardActivityInjector.create(
                playerCardPresenterProvider);
        // The play-by-play fragment receives two scoped presenters, both also held by the
        // top-level presenter.
        this.playByPlayFragmentMembersInjector =
            com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayFragmentMembersInjector.create(
                playByPlayPresenterProvider, alertPresenterProvider);
        // Unscoped player read store, read by the two substitution screens that pick fielders.
        this.playerReadStoreProvider =
            com.gc.androidbats.scorekeeping.injection.PlayerStoreProvider.create(scorekeepingModule);
        this.lineupSubForFielderActivityMembersInjector =
            LineupSubForFielderActivity_MembersInjector.create(
                sessionPresenterProvider, playerReadStoreProvider);
        this.fieldingPositionActivityMembersInjector =
            FieldingPositionActivity_MembersInjector.create(
                sessionPresenterProvider, playerReadStoreProvider);
        this.addToLineupActivityMembersInjector =
            AddToLineupActivity_MembersInjector.create(
                sessionPresenterProvider, updateAccessorProvider, scorekeepingStateProvider);
        // Both pitch count screens take a login presenter and the shared accessor.
        this.pitchCountsActivityMembersInjector =
            com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchCountsActivity_MembersInjector.create(
                sessionPresenterProvider, updateAccessorProvider);
        this.pitchCountsBreakdownMembersInjector =
            com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchCountsBreakdownActivity_MembersInjector.create(
                sessionPresenterProvider, updateAccessorProvider);
        // The view receives the scoreboard and scoring presenters, both scoped and shared with the
        // scoring fragment.
        this.scoreboardViewMembersInjector =
            com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardViewMembersInjector.create(
                scoreboardPresenterProvider, scoringPresenterProvider);
        // Scoped game clock presenter built from the stream store and the scoring presenter; the
        // settings screen and GameClockView share it. It must be built before the settings
        // injector below, which captures it.
        this.gameClockPresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.gameclock.GameClockPresenter_Factory.create(
                    MembersInjectors.noOp(), streamStoreProvider, scoringPresenterProvider));
        // Six providers: login presenter, the two team bindings, state, accessor and the game
        // clock presenter.
        this.scorekeepingSettingsActivityMembersInjector =
            com.gc.androidbats.shared.ui.settings.ScorekeepingSettingsActivity_MembersInjector.create(
                sessionPresenterProvider,
                teamProvider,
                awayTeamProvider,
                scorekeepingStateProvider,
                updateAccessorProvider,
                gameClockPresenterProvider);
        // Scoped finalize presenter over the state and accessor, assigned before the activity
        // injector that captures it.
        this.finalizeGamePresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.finalizegame.FinalizeGamePresenter_Factory.create(
                    MembersInjectors.noOp(), scorekeepingStateProvider, updateAccessorProvider));
        this.finalizeGameActivityMembersInjector =
            com.gc.androidbats.scorekeeping.ui.finalizegame.FinalizeGameActivity_MembersInjector.create(
                sessionPresenterProvider, finalizeGamePresenterProvider);
        this.gameClockViewMembersInjector =
            com.gc.androidbats.scorekeeping.ui.gameclock.GameClockView_MembersInjector.create(
                gameClockPresenterProvider);
        this.sprayChartFragmentMembersInjector =
            com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartsFragment_MembersInjector.create(
                sprayChartPresenterProvider);
        // Scoped over the state alone; MessageFansFragment's injector is its only reader.
        this.messageFansProvider =
            DoubleCheck.provider(
                com.gc.androidbats.scorekeeping.ui.messagefans.MessageFansPresenter_Factory.create(
                    scorekeepingStateProvider));
        this.messageFansFragmentMembersInjector =
            com.gc.androidbats.scorekeeping.ui.messagefans.MessageFansFragment_MembersInjector.create(
                messageFansProvider);
        // The fragment gets the manual overrides presenter that the top-level presenter also
        // holds.
        this.manualOverridesFragmentMembersInjector =
            com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesFragmentMembersInjector.create(
                overridesPresenterProvider);
        this.scorekeepingScope =
            com.gc.androidbats.scorekeeping.injection.TearDownProvider.create(
                scorekeepingModule,
                sessionProvider,
                scorekeepingControllerProvider,
                scorekeepingUpdateFactoryProvider);
      }

      /**
       * Asks the unscoped teardown binding for a Scope on each call. Each returned Scope is built
       * from the same scoped session, top-level presenter and update factory.
       */
      @Override
      public Scope<ScorekeepingGraph> getGraphProvider() {
        return scorekeepingScope.get();
      }

      /**
       * Like every inject method in this component, delegates to the injector built for that type
       * in initialize(). Scoped presenters requested during injection are created on first
       * request, then reused by later injections and by getCleanup().
       */
      @Override
      public void inject(FinalizeGameActivity activity) {
        finalizeGameActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(GameClockView view) {
        gameClockViewMembersInjector.injectMembers(view);
      }

      @Override
      public void inject(LineupFragment fragment) {
        lineupFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(PlayerCardActivity activity) {
        playerCardActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ScorekeepingActivity activity) {
        scorekeepingActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(
          com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesFragment fragment) {
        manualOverridesFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(
          com.gc.androidbats.scorekeeping.ui.messagefans.MessageFansFragment fragment) {
        messageFansFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(PitchCountsActivity activity) {
        pitchCountsActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(PitchCountsBreakdownActivity activity) {
        pitchCountsBreakdownMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(PlayByPlayFragment fragment) {
        playByPlayFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ScoringFragment fragment) {
        scoringFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RunnerContainerLayout layout) {
        runnerContainerLayoutMembersInjector.injectMembers(layout);
      }

      @Override
      public void inject(ScoreboardView view) {
        scoreboardViewMembersInjector.injectMembers(view);
      }

      @Override
      public void inject(
          com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartsFragment fragment) {
        sprayChartFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ScorekeepingStatsFragment fragment) {
        scorekeepingStatsFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(AddToLineupActivity activity) {
        addToLineupActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(FieldingPositionActivity activity) {
        fieldingPositionActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(LineupPlaceholdersActivity activity) {
        lineupPlaceholdersActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(LineupSubForFielderActivity activity) {
        lineupSubForFielderActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SKAddEditPlayerActivity activity) {
        skAddEditPlayerActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SkipBatterActivity activity) {
        skipBatterActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SubstitutionActivity activity) {
        substitutionActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ScorekeepingSettingsActivity activity) {
        scorekeepingSettingsActivityMembersInjector.injectMembers(activity);
      }

      /**
       * Returns the scoped top-level presenter; calls made before or after any injection yield the
       * same instance.
       */
      @Override
      public com.gc.androidbats.scorekeeping.presenter.ScorekeepingPresenter getCleanup() {
        return scorekeepingControllerProvider.get();
      }
    }

    /**
     * Signed-in team and user graph. It builds its own team-level HTTP stack with an auth hash
     * interceptor, wraps the resulting API in services, and gathers those into a scoped repository
     * and a scoped game repository. Most screens, and the nested tournament, game stream, team
     * home, post-game stats and user components, read these through TeamComponentImpl.this.
     */
    private final class TeamComponentImpl implements app.di3.AppComponent {
      /**
       * Scoped realm store keyed by the user id binding; the sync engine is built from it.
       */
      private Provider<TeamRealmStore> clientStoreProvider;

      /**
       * Scoped engine over the realm store and the team repository.
       */
      private Provider<SyncEngine> syncEngineProvider;

      /**
       * Scoped scheduler over the sync engine; getDataSource() returns it.
       */
      private Provider<SyncScheduler> provideDataPersisterProvider;

      /**
       * Unscoped, built from the app context and the game repository; SelectUsersActivity's
       * injector reads it.
       */
      private Provider<com.gc.androidbats.shared.ui.selectusers.sources.UserSourceFactory>
          provideUserSourceFactoryProvider;

      /**
       * Scoped push registrar; getPushService() returns it.
       */
      private Provider<com.gc.androidbats.core.pushnotifications.PushTokenRegistrar>
          pushTokenRegistrarProvider;

      /**
       * Scoped per-user preferences built from the app context, environment config and user id.
       */
      private Provider<SharedPreferences> providePreferencesProvider;

      /**
       * Scoped EventTracker from BillingHelperFactory; the add/edit game presenter in
       * UserActivityComponentImpl takes it.
       */
      private Provider<f.d.a.h.z0.snowplow.EventTracker> placesClientProvider;

      private MembersInjector<StreamSelectorActivity> streamSelectorActivityMembersInjector;

      private MembersInjector<HelpActivity> helpActivityMembersInjector;

      /**
       * Unscoped login presenter over the session's AuthService and the root session manager.
       * Nested components read this field through TeamComponentImpl.this; they can only be created
       * after the constructor returns, so the field is set by then.
       */
      private Provider<com.gc.androidbats.core.ui.LoginPresenter> sessionPresenterProvider;

      private MembersInjector<UserAccountActivity> userAccountActivityMembersInjector;

      private MembersInjector<CurrentSubscriptionActivity> currentSubscriptionActivityMembersInjector;

      private MembersInjector<SubscriptionHasMovedActivity> subscriptionHasMovedActivityMembersInjector;

      private MembersInjector<ChangeSubscriptionActivity> changeSubscriptionActivityMembersInjector;

      private MembersInjector<CheckoutActivity> checkoutActivityMembersInjector;

      private Provider<com.gc.androidbats.teammanagement.ui.teamhome.walls.StatWallPresenter>
          statWallPresenterProvider;

      private MembersInjector<StatWallView> statWallViewMembersInjector;

      private MembersInjector<SelectUsersActivity> selectUsersActivityMembersInjector;

      private MembersInjector<SelectLocationActivity> selectLocationActivityMembersInjector;

      private MembersInjector<LiveGamesActivity> liveGamesActivityMembersInjector;

      /**
       * Unscoped teardown over the team data source; tearDownProvider() builds a new Scope on each
       * call.
       */
      private Provider<Scope<app.di3.AppModule>> appModuleScope;

      /**
       * Scoped team refresh service built from the data source and the team repository; the game
       * stream presenter takes it.
       */
      private Provider<app.team.refresh.TeamRefreshService> liveGameRepositoryProvider;

      /**
       * Scoped auth hash interceptor from ClientModule. getApiService() returns it, and the team
       * request factory takes it.
       */
      private Provider<AuthHashInterceptor> provideAuthHashHeaderInterceptorProvider;

      /**
       * Unscoped team request factory; clientSettingsProvider is its only reader.
       */
      private Provider<TeamRequestFactory> provideAuthenticatedRequestProvider;

      /**
       * Scoped API built over the team request factory. Most services below are built from it, so
       * they share one API object per team component.
       */
      private Provider<AndroidBatsApi> clientSettingsProvider;

      /**
       * Scoped TeamService from the app.di3 module over the team API.
       */
      private Provider<com.gc.androidbats.core.network.services.TeamService> apiServiceProvider;

      private Provider<com.gc.androidbats.core.network.services.UserService2> userServicesProvider;

      /**
       * Scoped user id from the module. The data source, realm store, preferences and upgrade
       * screen depend on it.
       */
      private Provider<String> userIdProvider;

      /**
       * Scoped TeamDataSource keyed by the user id. The repository, game repository, billing
       * service, teardown and refresh service all read it.
       */
      private Provider<TeamDataSource> teamDataSourceProvider;

      /**
       * The player, tournament and game services are unscoped and go through their factory on each
       * get(). The scoped repository implementation reaches them only when it is first built.
       */
      private Provider<com.gc.androidbats.core.network.services.PlayerService> playerServiceProvider;

      private Provider<com.gc.androidbats.core.network.services.TournamentService>
          tournamentServiceProvider;

      private Provider<com.gc.androidbats.core.network.services.UserService> userServiceProvider;

      private Provider<com.gc.androidbats.core.network.services.GameService> gameServiceProvider;

      private Provider<com.gc.androidbats.core.network.services.EventService> eventServiceProvider;

      private Provider<UrlBuilderService> urlBuilderServiceProvider;

      /**
       * Unscoped league request factory built without the ClientHeaderInterceptor or auth hash
       * interceptors; only teamConfigProvider reads it.
       */
      private Provider<LeagueRequestFactory> provideLeagueRequestFactoryProvider;

      /**
       * Scoped PushStreamApi built over the league request factory; the push service uses it.
       */
      private Provider<PushStreamApi> teamConfigProvider;

      private Provider<com.gc.androidbats.core.network.services.PushService> pushServiceProvider;

      /**
       * The team search and profile backup services are built over the session's authenticated
       * API, not the team API.
       */
      private Provider<com.gc.androidbats.core.network.services.TeamSearchService>
          teamSearchServiceProvider;

      private Provider<com.gc.androidbats.core.network.services.ClientBackupService>
          clientBackupServiceProvider;

      private Provider<com.gc.androidbats.core.network.services.RadioPromoService>
          radioPromoServiceProvider;

      /**
       * Scoped repository implementation that gathers the data source and eleven services.
       */
      private Provider<TeamRepositoryImpl> teamRepositoryImplProvider;

      /**
       * Unscoped ApiService view over the scoped repository implementation; each get() asks the
       * module again with the same implementation provider.
       */
      private Provider<ApiService> teamRepositoryProvider;

      /**
       * Scoped user from the module; the game repository and the user profile screen read it.
       */
      private Provider<User> userProvider;

      /**
       * Scoped billing service built from the app context and the data source. The game repository
       * and the subscription, checkout and upgrade screens share it.
       */
      private Provider<com.gc.androidbats.util.iabservice.BillingService> billingServiceProvider;

      /**
       * Scoped game repository, the binding most read across the team graph and its children;
       * getAppConfig() returns it.
       */
      private Provider<TeamRepository> provideGameRepositoryProvider;

      private final app.di3.AppModule teamModule;

      private final ClientModule teamSessionModule;

      /**
       * All three arguments are null-checked before initialize() runs. The two modules are stored
       * first because initialize() reads them.
       */
      private TeamComponentImpl(
          app.di3.AppModule teamModule, ClientModule teamSessionModule, Placeholder placeholder) {
        Preconditions.checkNotNull(teamModule);
        this.teamModule = teamModule;
        Preconditions.checkNotNull(teamSessionModule);
        this.teamSessionModule = teamSessionModule;
        Preconditions.checkNotNull(placeholder);
        this.initialize();
      }

      /**
       * Builds the team HTTP stack first (interceptor, request factory, API), then the services,
       * then the repositories that gather them, and last the consumers: sync, push and screen
       * injectors. Each step captures providers assigned in an earlier one.
       */
      private void initialize() {

        this.provideAuthHashHeaderInterceptorProvider =
            DoubleCheck.provider(
                app.di.ClientFactory.create(teamSessionModule));

        // Same root inputs as the session's authenticated factory, plus the auth hash interceptor,
        // so this factory receives both interceptors.
        this.provideAuthenticatedRequestProvider =
            f.d.a.d.e.request.TeamRequestFactoryFactory.create(
                MembersInjectors.noOp(),
                AppComponentImpl.this.retrofitBuilder,
                AppComponentImpl.this.okHttpClientBuilder,
                AppComponentImpl.this.networkConfig,
                AppComponentImpl.this.loggingInterceptor,
                AppComponentImpl.this.connectivityProvider,
                provideAuthHashHeaderInterceptorProvider);

        // Scoped, so the team request factory is reached once per team component, on the first
        // request for this API.
        this.clientSettingsProvider =
            DoubleCheck.provider(
                app.di.ClientSettingsFactory.create(
                    teamSessionModule, provideAuthenticatedRequestProvider));

        // The TeamService is scoped, unlike the player, tournament and game services below.
        this.apiServiceProvider =
            DoubleCheck.provider(
                app.di3.ApiServiceFactory.create(teamModule, clientSettingsProvider));

        this.userServicesProvider =
            DoubleCheck.provider(
                com.gc.androidbats.core.network.services.UserServiceFactory2.create(
                    MembersInjectors.noOp(),
                    clientSettingsProvider,
                    AppComponentImpl.this.sessionManager));

        // Assigned before the data source, which captures it on the next statement.
        this.userIdProvider = DoubleCheck.provider(app.di3.UserIdFactory.create(teamModule));

        this.teamDataSourceProvider =
            DoubleCheck.provider(app.di3.DataStoreFactory.create(teamModule, userIdProvider));

        this.playerServiceProvider =
            com.gc.androidbats.core.network.services.PlayerServiceFactory.create(
                MembersInjectors.noOp(), clientSettingsProvider);

        this.tournamentServiceProvider =
            com.gc.androidbats.core.network.services.TournamentServiceFactory.create(
                MembersInjectors.noOp(), clientSettingsProvider);

        // The user and event services are scoped; both sit over the team API.
        this.userServiceProvider =
            DoubleCheck.provider(
                com.gc.androidbats.core.network.services.UserServiceFactory.create(
                    MembersInjectors.noOp(), clientSettingsProvider));

        this.gameServiceProvider =
            com.gc.androidbats.core.network.services.GameServiceFactory.create(
                MembersInjectors.noOp(), clientSettingsProvider);

        this.eventServiceProvider =
            DoubleCheck.provider(
                com.gc.androidbats.core.network.services.EventServiceFactory.create(
                    MembersInjectors.noOp(), clientSettingsProvider));

        // Scoped URL builder service over the team API; it is one of the repository's inputs.
        this.urlBuilderServiceProvider =
            DoubleCheck.provider(
                com.gc.androidbats.core.network.services.UrlBuilderServiceFactory.create(
                    MembersInjectors.noOp(), clientSettingsProvider));

        this.provideLeagueRequestFactoryProvider =
            f.d.a.d.e.request.LeagueRequestFactoryFactory.create(
                MembersInjectors.noOp(),
                AppComponentImpl.this.retrofitBuilder,
                AppComponentImpl.this.okHttpClientBuilder,
                AppComponentImpl.this.networkConfig,
                AppComponentImpl.this.loggingInterceptor);

        // Uses the league request factory rather than the team one, so the push service sends no
        // auth hash interceptor traffic.
        this.teamConfigProvider =
            DoubleCheck.provider(
                app.di.ClientConfigFactory.create(
                    teamSessionModule, provideLeagueRequestFactoryProvider));

        this.pushServiceProvider =
            DoubleCheck.provider(
                com.gc.androidbats.core.network.services.PushServiceFactory.create(
                    MembersInjectors.noOp(), teamConfigProvider));

        // Reads the session's API through SessionComponentImpl.this, which already exists when
        // this component is created.
        this.teamSearchServiceProvider =
            com.gc.androidbats.core.network.services.TeamSearchServiceFactory.create(
                MembersInjectors.noOp(), SessionComponentImpl.this.authenticatedApiProvider);

        this.clientBackupServiceProvider =
            com.gc.androidbats.core.network.services.ProfileServiceFactory.create(
                MembersInjectors.noOp(), SessionComponentImpl.this.authenticatedApiProvider);

        // Unscoped radio promo service over the team API.
        this.radioPromoServiceProvider =
            com.gc.androidbats.core.network.services.RadioPromoServiceFactory.create(
                MembersInjectors.noOp(), clientSettingsProvider);

        // Scoped: its twelve inputs are pulled through the factory when the implementation is
        // first requested, and that same implementation is reused afterwards.
        this.teamRepositoryImplProvider =
            DoubleCheck.provider(
                app.network.wiring.RepositoryFactory.create(
                    teamDataSourceProvider,
                    playerServiceProvider,
                    apiServiceProvider,
                    tournamentServiceProvider,
                    userServiceProvider,
                    gameServiceProvider,
                    eventServiceProvider,
                    urlBuilderServiceProvider,
                    pushServiceProvider,
                    teamSearchServiceProvider,
                    clientBackupServiceProvider,
                    radioPromoServiceProvider));

        this.teamRepositoryProvider =
            app.di3.ClientFactory.create(teamModule, teamRepositoryImplProvider);

        // Assigned before the game repository, which takes it.
        this.userProvider = DoubleCheck.provider(app.di3.UserFactory.create(teamModule));

        // Takes the root app context and the team data source, and must precede the game
        // repository and the screen injectors that capture it.
        this.billingServiceProvider =
            DoubleCheck.provider(
                app.di3.IabServiceFactory.create(
                    teamModule, AppComponentImpl.this.appContext, teamDataSourceProvider));

        // Scoped over the app context, data source, repository, app-version string, user and
        // billing service. The first request for it builds the whole team service stack beneath
        // it.
        this.provideGameRepositoryProvider =
            DoubleCheck.provider(
                app.game.sync.GameRepositoryFactory.create(
                    AppComponentImpl.this.appContext,
                    teamDataSourceProvider,
                    teamRepositoryProvider,
                    AppComponentImpl.this.appVersion,
                    userProvider,
                    billingServiceProvider));

        // Uses createFactory rather than create, with a no-op injector, and is scoped over the
        // user id.
        this.clientStoreProvider =
            DoubleCheck.provider(com.gc.androidbats.repository.datastore.TeamRealmStoreFactory.createFactory(MembersInjectors.noOp(), userIdProvider));

        // The sync engine and scheduler are assigned after the repository because both depend on
        // it.
        this.syncEngineProvider =
            DoubleCheck.provider(app.sync.SyncEngineFactory.create(clientStoreProvider, teamRepositoryProvider));

        this.provideDataPersisterProvider =
            DoubleCheck.provider(app.sync.SyncSchedulerFactory.create(syncEngineProvider));

        // Unscoped; each SelectUsersActivity injection builds a new user-source factory.
        this.provideUserSourceFactoryProvider =
            com.gc.androidbats.shared.ui.selectusers.sources.UserSourceFactoryProvider.create(
                AppComponentImpl.this.appContext, provideGameRepositoryProvider);

        // Built from the root push token source, the team repository, the application and the
        // app-version string.
        this.pushTokenRegistrarProvider =
            DoubleCheck.provider(
                app.di3.PushServiceFactory.create(
                    teamModule,
                    AppComponentImpl.this.pushTokenProvider,
                    teamRepositoryProvider,
                    AppComponentImpl.this.application,
                    AppComponentImpl.this.appVersion));

        // Combines root bindings with the user id, so each team component gets its own scoped
        // preferences.
        this.providePreferencesProvider =
            DoubleCheck.provider(
                app.di3.PreferencesFactory.create(
                    teamModule,
                    AppComponentImpl.this.appContext,
                    AppComponentImpl.this.settingsStore,
                    userIdProvider));

        DoubleCheck.provider(
            app.di3.PreferencesWrapperFactory.create(teamModule, providePreferencesProvider));

        // Depends only on the module and the app context.
        this.placesClientProvider =
            DoubleCheck.provider(
                app.di3.BillingHelperFactory.create(
                    teamModule, AppComponentImpl.this.appContext));

        // The screen injectors from here on capture providers assigned above; placing them above
        // the game repository would pass them null.
        this.streamSelectorActivityMembersInjector =
            com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector.StreamSelectorActivityMembersInjector.create(
                provideGameRepositoryProvider);

        // HelpActivity takes the root TransferUtility and the game repository.
        this.helpActivityMembersInjector =
            com.gc.androidbats.shared.ui.help.HelpActivity_MembersInjector.create(
                AppComponentImpl.this.transferUtility, provideGameRepositoryProvider);

        // A separate login presenter binding from the one in ScorekeepingComponentImpl, over the
        // same session AuthService and session manager.
        this.sessionPresenterProvider =
            com.gc.androidbats.core.ui.LoginPresenter_Factory.create(
                MembersInjectors.noOp(),
                SessionComponentImpl.this.apiServicesProvider,
                AppComponentImpl.this.sessionManager);

        // Also receives the root session manager directly, alongside the login presenter and game
        // repository.
        this.userAccountActivityMembersInjector =
            com.gc.androidbats.userhome.ui.account.UserAccountActivity_MembersInjector.create(
                sessionPresenterProvider,
                provideGameRepositoryProvider,
                AppComponentImpl.this.sessionManager);

        this.currentSubscriptionActivityMembersInjector =
            com.gc.androidbats.userhome.ui.account.CurrentSubscriptionActivity_MembersInjector.create(
                sessionPresenterProvider, provideGameRepositoryProvider);

        // The subscription, checkout and upgrade screens all take the scoped billing service, so
        // they share one instance.
        this.subscriptionHasMovedActivityMembersInjector =
            com.gc.androidbats.userhome.ui.account.SubscriptionHasMovedActivity_MembersInjector.create(
                sessionPresenterProvider, provideGameRepositoryProvider, billingServiceProvider);

        this.changeSubscriptionActivityMembersInjector =
            com.gc.androidbats.userhome.ui.account.ChangeSubscriptionActivity_MembersInjector.create(
                sessionPresenterProvider, provideGameRepositoryProvider, billingServiceProvider);

        this.checkoutActivityMembersInjector =
            com.gc.androidbats.shared.ui.checkout.CheckoutActivity_MembersInjector.create(
                sessionPresenterProvider, billingServiceProvider, provideGameRepositoryProvider);

        // Unscoped, so each StatWallView injection gets its own presenter.
        this.statWallPresenterProvider =
            com.gc.androidbats.teammanagement.ui.teamhome.walls.StatWallPresenter_Factory.create(
                MembersInjectors.noOp(), provideGameRepositoryProvider);

        this.statWallViewMembersInjector =
            com.gc.androidbats.teammanagement.ui.teamhome.walls.StatWallView_MembersInjector.create(
                statWallPresenterProvider);

        this.selectUsersActivityMembersInjector =
            com.gc.androidbats.shared.ui.selectusers.SelectUsersActivityMembersInjector.create(
                provideUserSourceFactoryProvider);

        // Pairs the root LocationSearch with the game repository.
        this.selectLocationActivityMembersInjector =
            com.gc.androidbats.shared.ui.location.SelectLocationActivityMembersInjector.create(
                AppComponentImpl.this.analyticsLogger, provideGameRepositoryProvider);

        this.liveGamesActivityMembersInjector =
            com.gc.androidbats.util.livegames.LiveGamesActivityMembersInjector.create(
                provideGameRepositoryProvider);

        this.appModuleScope =
            app.di3.TearDownFactory.create(teamModule, teamDataSourceProvider);

        // Scoped, so every game stream component created by this team component shares one refresh
        // service.
        this.liveGameRepositoryProvider =
            DoubleCheck.provider(
                app.team.refresh.TeamRefreshServiceFactory.create(teamDataSourceProvider, teamRepositoryProvider));
      }

      /**
       * Builds a new game stream graph on each call. Its loader, RSVP service and presenter are
       * scoped to that object, while the repositories come from this team component.
       */
      @Override
      public com.gc.androidbats.gamestream.di.GameStreamComponent gameStreamComponent(
          com.gc.androidbats.gamestream.di.GameStreamModule gameStreamModule) {
        return new GameStreamComponentImpl(gameStreamModule);
      }

      /**
       * Builds a new team home graph on each call, with its own team id, model and presenters.
       */
      @Override
      public com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent teamHomeComponent(
          com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeModule teamHomeModule) {
        return new TeamHomeComponentImpl(teamHomeModule);
      }

      /**
       * Builds a new post-game stats graph on each call, with its own scoped presenter.
       */
      @Override
      public com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsComponent
          gameStatsComponent(
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule module) {
        return new AdminPostGameStatsComponentImpl(module);
      }

      /**
       * Builds a new tournament graph on each call, with its own scoped presenter.
       */
      @Override
      public com.gc.androidbats.tournamenthome.di.TournamentHomeComponent tournamentComponent(
          com.gc.androidbats.tournamenthome.di.TournamentHomeModule tournamentModule) {
        return new TournamentComponentImpl(tournamentModule);
      }

      @Override
      public Scope<app.di3.AppModule> tearDownProvider() {
        return appModuleScope.get();
      }

      /**
       * Builds a new user activity injector on each call. Its two scoped presenters, teams and
       * team search, last as long as the returned object.
       */
      @Override
      public MainActivityInjector activityInjector(ActivityModule activityModule) {
        return new UserActivityComponentImpl(activityModule);
      }

      /**
       * As in the other components, each inject method delegates to the matching injector from
       * initialize().
       */
      @Override
      public void inject(CheckoutActivity activity) {
        checkoutActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(HelpActivity activity) {
        helpActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SelectLocationActivity activity) {
        selectLocationActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SelectUsersActivity activity) {
        selectUsersActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(StreamSelectorActivity activity) {
        streamSelectorActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(StatWallView view) {
        statWallViewMembersInjector.injectMembers(view);
      }

      @Override
      public void inject(ChangeSubscriptionActivity activity) {
        changeSubscriptionActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CurrentSubscriptionActivity activity) {
        currentSubscriptionActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(SubscriptionHasMovedActivity activity) {
        subscriptionHasMovedActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(UserAccountActivity activity) {
        userAccountActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(LiveGamesActivity activity) {
        liveGamesActivityMembersInjector.injectMembers(activity);
      }

      /**
       * The first call builds the realm store, sync engine, repository implementation and its
       * services; later calls return the same scheduler.
       */
      @Override
      public SyncScheduler getDataSource() {
        return provideDataPersisterProvider.get();
      }

      @Override
      public com.gc.androidbats.core.pushnotifications.PushTokenRegistrar getPushService() {
        return pushTokenRegistrarProvider.get();
      }

      @Override
      public String getUserId() {
        return userIdProvider.get();
      }

      /**
       * Returns the auth hash interceptor, the same scoped instance the team request factory
       * holds.
       */
      @Override
      public AuthHashInterceptor getApiService() {
        return provideAuthHashHeaderInterceptorProvider.get();
      }

      /**
       * Returns the scoped game repository.
       */
      @Override
      public TeamRepository getAppConfig() {
        return provideGameRepositoryProvider.get();
      }

      /**
       * Returns the scoped data source shared by the repository, billing service and teardown.
       */
      @Override
      public TeamDataSource getDataStore() {
        return teamDataSourceProvider.get();
      }

      /**
       * Tournament screen graph. The presenter is scoped, so the activity and the close action
       * share one instance.
       */
      private final class TournamentComponentImpl
          implements com.gc.androidbats.tournamenthome.di.TournamentHomeComponent {
        /**
         * Unscoped id from the module; getTournamentId() asks the module on each call.
         */
        private Provider<String> tournamentIdProvider;

        /**
         * Built from the module and the team's game repository.
         */
        private Provider<com.gc.androidbats.tournamenthome.presenter.TournamentPresenter>
            presenterProvider;

        private MembersInjector<TournamentHomeActivity> tournamentHomeActivityMembersInjector;

        private Provider<Function0<Unit>> closeActionProvider;

        private final com.gc.androidbats.tournamenthome.di.TournamentHomeModule tournamentModule;

        private TournamentComponentImpl(
            com.gc.androidbats.tournamenthome.di.TournamentHomeModule tournamentModule) {
          Preconditions.checkNotNull(tournamentModule);
          this.tournamentModule = tournamentModule;
          this.initialize();
        }

        /**
         * The presenter is assigned before the activity injector and the close action because both
         * capture its provider.
         */
        private void initialize() {
          this.tournamentIdProvider =
              com.gc.androidbats.tournamenthome.di.TournamentIdFactory.create(
                  tournamentModule);
          this.presenterProvider =
              DoubleCheck.provider(com.gc.androidbats.tournamenthome.di.PresenterFactory.create(
                  tournamentModule, TeamComponentImpl.this.provideGameRepositoryProvider));
          // Three providers: the team login presenter, the game repository and the scoped
          // presenter.
          this.tournamentHomeActivityMembersInjector =
              com.gc.androidbats.tournamenthome.TournamentHomeActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider,
                  presenterProvider);
          // Depends on the scoped presenterProvider: it closes the presenter the activity holds.
          this.closeActionProvider =
              com.gc.androidbats.tournamenthome.di.CloseActionFactory.create(
                  tournamentModule, presenterProvider);
        }

        /**
         * Unscoped: each call goes back to CloseActionFactory with the same scoped presenter
         * provider.
         */
        @Override
        public Function0<Unit> getCloseAction() {
          return closeActionProvider.get();
        }

        @Override
        public void inject(TournamentHomeActivity activity) {
          tournamentHomeActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public String getTournamentId() {
          return tournamentIdProvider.get();
        }
      }

      /**
       * Per-game stream graph. A scoped loader and RSVP service feed a scoped presenter, which
       * both the activity and the radio service receive; the teardown scope is built from the RSVP
       * service.
       */
      private final class GameStreamComponentImpl
          implements com.gc.androidbats.gamestream.di.GameStreamComponent {
        /**
         * Scoped loader over the team's game repository and team repository.
         */
        private Provider<GameStreamLoader> gameStreamLoaderProvider;

        /**
         * Game id and stream key are unscoped module reads; the presenter and the two getters use
         * them.
         */
        private Provider<String> gameIdProvider;

        private Provider<String> streamIdProvider;

        private Provider<RSVPService> provideRsvpServiceProvider;

        private Provider<com.gc.androidbats.gamestream.GameStreamPresenter2> providePresenterProvider;

        /**
         * Unscoped starter from the scorekeeping package's ScorekeepingPresenter_Factory, a
         * different type from the scorekeeping.presenter one in ScorekeepingComponentImpl. Only
         * the activity receives it.
         */
        private Provider<com.gc.androidbats.scorekeeping.ScorekeepingPresenter>
            scorekeepingStarterProvider;

        private MembersInjector<GameStreamActivity> gameStreamActivityMembersInjector;

        /**
         * Scoped radio binding over the team repository and the root proxy cache server.
         */
        private Provider<app.promo.RadioPromoService> radioPlayerProvider;

        private MembersInjector<RadioService> radioServiceMembersInjector;

        /**
         * Unscoped teardown over the RSVP service; each getTearDownAction() call builds a new
         * Scope on the same scoped RSVP service.
         */
        private Provider<Scope<com.gc.androidbats.gamestream.di.GameStreamModule>> objectScopeProvider;

        private final com.gc.androidbats.gamestream.di.GameStreamModule gameStreamModule;

        private GameStreamComponentImpl(com.gc.androidbats.gamestream.di.GameStreamModule gameStreamModule) {
          Preconditions.checkNotNull(gameStreamModule);
          this.gameStreamModule = gameStreamModule;
          this.initialize();
        }

        /**
         * The loader, ids and RSVP service come first because the presenter takes all of them,
         * plus the team's refresh service.
         */
        private void initialize() {
          this.gameStreamLoaderProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.gamestream.di.ProvideGameInteractorFactory.create(
                      gameStreamModule,
                      TeamComponentImpl.this.provideGameRepositoryProvider,
                      TeamComponentImpl.this.teamRepositoryProvider));
          this.gameIdProvider =
              com.gc.androidbats.gamestream.di.GameIdFactory.create(
                  gameStreamModule);
          this.streamIdProvider =
              com.gc.androidbats.gamestream.di.StreamKeyFactory.create(
                  gameStreamModule);
          this.provideRsvpServiceProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.gamestream.di.ProvideRsvpServiceFactory.create(
                      gameStreamModule, TeamComponentImpl.this.provideGameRepositoryProvider));
          // Scoped, and passed to both the activity injector and RadioService's injector, so the
          // activity and the radio service work on one presenter.
          this.providePresenterProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.gamestream.di.ProvidePresenterFactory.create(
                      gameStreamModule,
                      gameStreamLoaderProvider,
                      TeamComponentImpl.this.provideGameRepositoryProvider,
                      gameIdProvider,
                      streamIdProvider,
                      TeamComponentImpl.this.liveGameRepositoryProvider,
                      provideRsvpServiceProvider));
          this.scorekeepingStarterProvider =
              com.gc.androidbats.scorekeeping.ScorekeepingPresenter_Factory.create(
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.gameStreamActivityMembersInjector =
              com.gc.androidbats.gamestream.GameStreamActivityMembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  providePresenterProvider,
                  scorekeepingStarterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.radioPlayerProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.gamestream.di.ProvideRepositoryFactory.create(
                      gameStreamModule,
                      TeamComponentImpl.this.teamRepositoryProvider,
                      AppComponentImpl.this.remoteConfig));
          // RadioService gets the shared presenter, the scoped radio binding and the root proxy
          // cache server.
          this.radioServiceMembersInjector =
              com.gc.androidbats.gamestream.ui.radio.RadioService_MembersInjector.create(
                  providePresenterProvider, radioPlayerProvider, AppComponentImpl.this.remoteConfig);
          this.objectScopeProvider =
              com.gc.androidbats.gamestream.di.ProvideTearDownFactory.create(
                  gameStreamModule, provideRsvpServiceProvider);
        }

        @Override
        public Scope<com.gc.androidbats.gamestream.di.GameStreamModule> getTearDownAction() {
          return objectScopeProvider.get();
        }

        @Override
        public void inject(GameStreamActivity activity) {
          gameStreamActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(RadioService service) {
          radioServiceMembersInjector.injectMembers(service);
        }

        @Override
        public String getStreamKey() {
          return streamIdProvider.get();
        }

        @Override
        public String getGameId() {
          return gameIdProvider.get();
        }
      }

      /**
       * Team home graph. A scoped team id and model sit at the center, and the roles API and RSVP
       * service are built from them. Presenters for the home, feed, schedule, lineups, community,
       * stats and settings screens hang off these, and the teardown scope holds the model, roles
       * API and RSVP service.
       */
      private final class TeamHomeComponentImpl
          implements com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent {
        /**
         * Scoped id, assigned first because the model, roles API, RSVP service and several
         * presenters take it.
         */
        private Provider<String> provideTeamIdProvider;

        /**
         * Scoped model built from the module, the team's game repository and the team id;
         * getTeamHomeModel() returns it.
         */
        private Provider<com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel>
            teamHomeModelProvider;

        /**
         * Scoped roles API, also built over the game repository and team id.
         */
        private Provider<app.team.membership.TeamAssociationApi> teamRolesProvider;

        /**
         * Scoped home presenter over the root session manager, the model, the game repository and
         * the roles API.
         */
        private Provider teamHomePresenterProvider;

        private MembersInjector<TeamHomeActivity> teamHomeActivityMembersInjector;

        /**
         * Scoped feed presenter over the model and the game repository.
         */
        private Provider feedPresenterProvider;

        private MembersInjector<FeedFragment> feedFragmentMembersInjector;

        /**
         * Scoped RSVP service over the game repository, team id and roles API; the schedule
         * presenter and the teardown use it.
         */
        private Provider<RSVPService> provideRsvpServiceProvider;

        private Provider schedulePresenterProvider;

        private MembersInjector<ScheduleFragment> scheduleFragmentMembersInjector;

        /**
         * Unscoped: each LineupsFragment injection builds its own presenter.
         */
        private Provider<LineupsPresenter> lineupsPresenterProvider;

        private MembersInjector<LineupsFragment> lineupsFragmentMembersInjector;

        private MembersInjector<com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityFragment>
            communityFragmentMembersInjector;

        private Provider<com.gc.androidbats.teammanagement.ui.teamhome.stats.TeamSeasonStatsPresenter>
            teamSeasonStatsPresenterProvider;

        private MembersInjector<TeamSeasonStatsFragment> teamSeasonStatsFragmentMembersInjector;

        /**
         * Unscoped add/edit player presenter; each activity injection gets a fresh one.
         */
        private Provider<com.gc.androidbats.teammanagement.ui.teamhome.roster.TMAddEditPlayerPresenter>
            provideTeamModelProvider;

        private MembersInjector<TMAddEditPlayerActivity> tMAddEditPlayerActivityMembersInjector;

        private MembersInjector<TeamSettingsLandingActivity> teamSettingsLandingActivityMembersInjector;

        private MembersInjector<TeamInfoActivity> teamInfoActivityMembersInjector;

        private Provider<com.gc.androidbats.teammanagement.ui.teaminfo.StatSettingsPresenter>
            statSettingsPresenterProvider;

        private MembersInjector<StatSettingsActivity> statSettingsActivityMembersInjector;

        /**
         * Unscoped player stats presenter over the team repository, game repository, roles API and
         * team id.
         */
        private Provider<com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.PlayerStatsPresenter>
            playerStatsPresenterProvider;

        private MembersInjector<PlayerStatsActivity> playerStatsActivityMembersInjector;

        /**
         * Unscoped teardown; each getTeardown() call builds a new Scope over the same scoped
         * model, roles API and RSVP service.
         */
        private Provider<Scope<com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeModule>>
            objectScopeProvider;

        private final com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeModule teamHomeModule;

        private TeamHomeComponentImpl(
            com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeModule teamHomeModule) {
          Preconditions.checkNotNull(teamHomeModule);
          this.teamHomeModule = teamHomeModule;
          this.initialize();
        }

        /**
         * The id, model and roles come first; every presenter below captures at least one of them.
         */
        private void initialize() {
          this.provideTeamIdProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teamhome.di.TeamIdFactory.create(
                      teamHomeModule));
          this.teamHomeModelProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teamhome.di.PresenterFactory.create(
                      teamHomeModule,
                      TeamComponentImpl.this.provideGameRepositoryProvider,
                      provideTeamIdProvider));
          this.teamRolesProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teamhome.di.TeamDataFactory.create(
                      teamHomeModule,
                      TeamComponentImpl.this.provideGameRepositoryProvider,
                      provideTeamIdProvider));
          this.teamHomePresenterProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teamhome.TeamHomePresenterFactory.create(
                      MembersInjectors.noOp(),
                      AppComponentImpl.this.sessionManager,
                      teamHomeModelProvider,
                      TeamComponentImpl.this.provideGameRepositoryProvider,
                      teamRolesProvider));
          this.teamHomeActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  teamHomePresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.feedPresenterProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teamhome.feed.FeedPresenterFactory.create(
                      MembersInjectors.noOp(),
                      teamHomeModelProvider,
                      TeamComponentImpl.this.provideGameRepositoryProvider));
          this.feedFragmentMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.feed.FeedFragmentMembersInjector.create(
                  feedPresenterProvider);
          this.provideRsvpServiceProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teamhome.di.RsvpServiceFactory.create(
                      teamHomeModule,
                      TeamComponentImpl.this.provideGameRepositoryProvider,
                      provideTeamIdProvider,
                      teamRolesProvider));
          // Scoped schedule presenter over the model, game repository and RSVP service.
          this.schedulePresenterProvider =
              DoubleCheck.provider(
                  SchedulePresenter_Factory.create(
                      MembersInjectors.noOp(),
                      teamHomeModelProvider,
                      TeamComponentImpl.this.provideGameRepositoryProvider,
                      provideRsvpServiceProvider));
          this.scheduleFragmentMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.ScheduleFragment_MembersInjector.create(
                  schedulePresenterProvider);
          this.lineupsPresenterProvider =
              com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupsPresenterFactory.create(
                  MembersInjectors.noOp(),
                  teamHomeModelProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.lineupsFragmentMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupsFragmentMembersInjector.create(lineupsPresenterProvider);
          // The community fragment gets the model, game repository and roles API directly, with no
          // presenter.
          this.communityFragmentMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityFragment_MembersInjector.create(
                  teamHomeModelProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider,
                  teamRolesProvider);
          // Scoped; besides the model, game repository and team id, it also takes the team
          // repository.
          this.teamSeasonStatsPresenterProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teamhome.stats.TeamSeasonStatsPresenter_Factory.create(
                      MembersInjectors.noOp(),
                      teamHomeModelProvider,
                      TeamComponentImpl.this.provideGameRepositoryProvider,
                      provideTeamIdProvider,
                      TeamComponentImpl.this.teamRepositoryProvider));
          this.teamSeasonStatsFragmentMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.stats.TeamSeasonStatsFragment_MembersInjector.create(
                  teamSeasonStatsPresenterProvider);
          this.provideTeamModelProvider =
              com.gc.androidbats.teammanagement.ui.teamhome.roster.TMAddEditPlayerPresenterFactory.create(
                  MembersInjectors.noOp(), TeamComponentImpl.this.provideGameRepositoryProvider);
          this.tMAddEditPlayerActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.roster.TMAddEditPlayerActivityMembersInjector.create(
                  provideTeamModelProvider);
          this.teamSettingsLandingActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teaminfo.TeamSettingsLandingActivityMembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  provideTeamIdProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          // The TeamInfo presenter factory is created inline and is unscoped, so each activity
          // injection gets its own presenter over the shared model.
          this.teamInfoActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teaminfo.TeamInfoActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  provideTeamIdProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider,
                  com.gc.androidbats.teammanagement.ui.teaminfo.TeamInfoPresenterFactory.create(
                      MembersInjectors.noOp(), teamHomeModelProvider));
          // Scoped settings presenter over the team id and the game repository.
          this.statSettingsPresenterProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teaminfo.StatSettingsPresenter_Factory.create(
                      MembersInjectors.noOp(),
                      provideTeamIdProvider,
                      TeamComponentImpl.this.provideGameRepositoryProvider));
          this.statSettingsActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teaminfo.StatSettingsActivity_MembersInjector.create(
                  statSettingsPresenterProvider);
          this.playerStatsPresenterProvider =
              com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.PlayerStatsPresenterFactory.create(
                  MembersInjectors.noOp(),
                  TeamComponentImpl.this.teamRepositoryProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider,
                  teamRolesProvider,
                  provideTeamIdProvider);
          this.playerStatsActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.PlayerStatsActivityMembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider, playerStatsPresenterProvider);
          // The returned factory is not kept.
          com.gc.androidbats.teammanagement.ui.teamhome.di.StringProviderFactory.create(
              teamHomeModule, AppComponentImpl.this.appContext);
          this.objectScopeProvider =
              com.gc.androidbats.teammanagement.ui.teamhome.di.TeardownFactory.create(
                  teamHomeModule, teamHomeModelProvider, teamRolesProvider, provideRsvpServiceProvider);
        }

        @Override
        public Scope<com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeModule> getTeardown() {
          return objectScopeProvider.get();
        }

        @Override
        public void inject(TeamHomeActivity activity) {
          teamHomeActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(
            com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityFragment fragment) {
          communityFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(FeedFragment fragment) {
          feedFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(LineupsFragment fragment) {
          lineupsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(TMAddEditPlayerActivity activity) {
          tMAddEditPlayerActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(PlayerStatsActivity activity) {
          playerStatsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(ScheduleFragment fragment) {
          scheduleFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(TeamSeasonStatsFragment fragment) {
          teamSeasonStatsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(StatSettingsActivity activity) {
          statSettingsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(TeamInfoActivity activity) {
          teamInfoActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(TeamSettingsLandingActivity activity) {
          teamSettingsLandingActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Returns the scoped model that the presenters and the teardown also hold.
         */
        @Override
        public com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel getTeamHomeModel() {
          return teamHomeModelProvider.get();
        }
      }

      /**
       * Post-game stats graph. A scoped presenter built from the game repository, an unscoped
       * player store, the module's game-with-teams value and the app context goes to the activity
       * together with the team login presenter.
       */
      private final class AdminPostGameStatsComponentImpl
          implements com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsComponent {
        private Provider<PlayerStore> playerStoreProvider;

        private Provider<app.holder.GameWithTeams> statsOptionsProvider;

        private Provider<com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsPresenter>
            presenterProvider;

        private MembersInjector<AdminPostGameStatsActivity> adminPostGameStatsActivityMembersInjector;

        private Provider<Scope<com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule>>
            objectScopeProvider;

        private final com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule module;

        private AdminPostGameStatsComponentImpl(
            com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule module) {
          Preconditions.checkNotNull(module);
          this.module = module;
          this.initialize();
        }

        private void initialize() {
          // Unscoped; each get() builds a player store from the module and the game repository.
          this.playerStoreProvider =
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule_ProvidePlayerStoreFactory.create(
                  module, TeamComponentImpl.this.provideGameRepositoryProvider);
          // Unscoped game-with-teams value read from the module.
          this.statsOptionsProvider =
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule_ProvideGameFactory.create(
                  module);
          this.presenterProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsPresenter_Factory.create(
                      MembersInjectors.noOp(),
                      TeamComponentImpl.this.provideGameRepositoryProvider,
                      playerStoreProvider,
                      statsOptionsProvider,
                      AppComponentImpl.this.appContext));
          this.adminPostGameStatsActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider, presenterProvider);
          // Unscoped Scope from ProvideGameIdProviderFactory; moduleProvider() builds a new one on
          // each call.
          this.objectScopeProvider =
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule_ProvideGameIdProviderFactory.create(
                  module);
        }

        @Override
        public Scope<com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule>
            moduleProvider() {
          return objectScopeProvider.get();
        }

        @Override
        public void inject(AdminPostGameStatsActivity activity) {
          adminPostGameStatsActivityMembersInjector.injectMembers(activity);
        }
      }

      /**
       * User-level screens. Most injectors take the team login presenter and the game repository.
       * The teams and team search presenters are scoped to this injector; the other presenters are
       * unscoped and rebuilt on each injection.
       */
      private final class UserActivityComponentImpl implements MainActivityInjector {
        private MembersInjector<TeamsPlayersActivity> teamsPlayersActivityMembersInjector;

        private MembersInjector<PracticeEventDetailsActivity> practiceEventDetailsActivityMembersInjector;

        private MembersInjector<ManagePlayerActivity> managePlayerActivityMembersInjector;

        private MembersInjector<EventInviteesActivity> eventInviteesActivityMembersInjector;

        private MembersInjector<OpponentSearchActivity> opponentSearchActivityMembersInjector;

        private MembersInjector<com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareFragment>
            rosterShareActivityMembersInjector;

        private MembersInjector<TournamentGameActivity> tournamentGameActivityMembersInjector;

        private MembersInjector<com.gc.androidbats.core.ui.BaseLoginActivity>
            baseLoginActivityMembersInjector;

        private Provider teamsPresenterProvider;

        private MembersInjector<TeamsFragment> teamsFragmentMembersInjector;

        private Provider userHomePresenterProvider;

        private MembersInjector<UserHomeActivity> userHomeActivityMembersInjector;

        private Provider addEditGamePresenterProvider;

        private MembersInjector<AddEditGameActivity> addEditGameActivityMembersInjector;

        private Provider<TeamCreateStackMachine> teamCreatePresenterProvider;

        private MembersInjector<TeamCreateActivity> teamCreateActivityMembersInjector;

        private Provider<com.gc.androidbats.teammanagement.ui.teamcreate.LocationPresenter>
            locationFormPresenterProvider;

        private MembersInjector<LocationFormFragment> locationFormFragmentMembersInjector;

        private Provider<com.gc.androidbats.teammanagement.ui.teamcreate.TeamDetailsPresenterImpl>
            detailsFormPresenterProvider;

        private MembersInjector<DetailsFormFragment> detailsFormFragmentMembersInjector;

        private MembersInjector<RosterSelectionFragment> rosterSelectionFragmentMembersInjector;

        private Provider userProfilePresenterProvider;

        private MembersInjector<UserProfileActivity> userProfileActivityMembersInjector;

        private Provider teamSearchPresenterProvider;

        private MembersInjector<TeamSearchActivity> teamSearchActivityMembersInjector;

        private Provider<com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupPresenter> singleLineupPresenterProvider;

        private MembersInjector<SingleLineupActivity> singleLineupActivityMembersInjector;

        private MembersInjector<GameSettingsActivity> gameSettingsActivityMembersInjector;

        private MembersInjector<com.gc.androidbats.teammanagement.ui.teamhome.lineup.AddToLineupActivity>
            addToLineupActivityMembersInjector;

        private MembersInjector<LineupSubActivity> lineupSubActivityMembersInjector;

        private MembersInjector<UpgradeActivity> upgradeActivityMembersInjector;

        private Provider<com.gc.androidbats.userhome.ui.account.alerts.delivery.AlertDeliveryPresenter>
            alertDeliveryPresenterProvider;

        private MembersInjector<AlertDeliveryActivity> alertDeliveryActivityMembersInjector;

        private UserActivityComponentImpl(ActivityModule activityModule) {
          Preconditions.checkNotNull(activityModule);
          this.initialize();
        }

        /**
         * All inputs come from TeamComponentImpl or from factories with no inputs, so the order
         * within this method matters only in that each presenter precedes its own injector.
         */
        private void initialize() {
          this.baseLoginActivityMembersInjector =
              com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider);
          // Scoped, so repeated TeamsFragment injections through this injector share one
          // presenter.
          this.teamsPresenterProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.userhome.ui.teams.TeamsPresenter_Factory.create(
                      MembersInjectors.noOp(), TeamComponentImpl.this.provideGameRepositoryProvider));
          this.teamsFragmentMembersInjector =
              com.gc.androidbats.userhome.ui.teams.TeamsFragmentMembersInjector.create(
                  teamsPresenterProvider);
          this.userHomeActivityMembersInjector =
              com.gc.androidbats.userhome.ui.UserHomeActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider);
          // Unscoped; takes the game repository and the team's EventTracker binding.
          this.addEditGamePresenterProvider =
              AddEditGamePresenter_Factory.create(
                  MembersInjectors.noOp(),
                  TeamComponentImpl.this.provideGameRepositoryProvider,
                  TeamComponentImpl.this.placesClientProvider);
          this.addEditGameActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGameActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider, addEditGamePresenterProvider);
          // Unscoped stack machine over the game repository. Each TeamCreateActivity injection
          // gets a new one; the form fragments get separate presenters of their own.
          this.teamCreatePresenterProvider =
              TeamCreateStackMachineFactory.create(
                  MembersInjectors.noOp(), TeamComponentImpl.this.provideGameRepositoryProvider);
          this.teamCreateActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamcreate.TeamCreateActivityMembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider, teamCreatePresenterProvider);
          // The location and details form presenters take no dependencies.
          this.locationFormPresenterProvider =
              com.gc.androidbats.teammanagement.ui.teamcreate.LocationPresenterFactory.create(
                  MembersInjectors.noOp());
          this.locationFormFragmentMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamcreate.LocationFormFragment_MembersInjector.create(
                  locationFormPresenterProvider);
          this.detailsFormPresenterProvider =
              com.gc.androidbats.teammanagement.ui.teamcreate.TeamDetailsPresenterImpl_Factory.create(
                  MembersInjectors.noOp());
          this.detailsFormFragmentMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamcreate.DetailsFormFragmentMembersInjector.create(
                  detailsFormPresenterProvider);
          // The roster selection fragment receives the game repository directly, with no
          // presenter.
          this.rosterSelectionFragmentMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamcreate.RosterSelectionFragmentMembersInjector.create(
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.userProfileActivityMembersInjector =
              com.gc.androidbats.userhome.ui.userprofile.UserProfileActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider, TeamComponentImpl.this.userProvider);
          // Scoped; repeated TeamSearchActivity injections through this injector share it.
          this.teamSearchPresenterProvider =
              DoubleCheck.provider(
                  com.gc.androidbats.teammanagement.ui.teamsearch.TeamSearchPresenterFactory.create(
                      MembersInjectors.noOp(), TeamComponentImpl.this.provideGameRepositoryProvider));
          this.teamSearchActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamsearch.TeamSearchActivityMembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider, teamSearchPresenterProvider);
          // The teamhome.lineup LineupPresenter, built over the game repository and unscoped.
          this.singleLineupPresenterProvider =
              LineupPresenterFactory.create(
                  MembersInjectors.noOp(), TeamComponentImpl.this.provideGameRepositoryProvider);
          this.singleLineupActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.lineup.SingleLineupActivityMembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider, singleLineupPresenterProvider);
          this.gameSettingsActivityMembersInjector =
              com.gc.androidbats.shared.ui.settings.GameSettingsActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.addToLineupActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.lineup.AddToLineupActivityMembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.lineupSubActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupSubActivityMembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          // Four providers: login presenter, user id, game repository and billing service.
          this.upgradeActivityMembersInjector =
              com.gc.androidbats.shared.ui.upgrade.UpgradeActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.userIdProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider,
                  TeamComponentImpl.this.billingServiceProvider);
          this.alertDeliveryPresenterProvider =
              com.gc.androidbats.userhome.ui.account.alerts.delivery.AlertDeliveryPresenter_Factory.create(
                  MembersInjectors.noOp(), TeamComponentImpl.this.teamRepositoryProvider);
          // Built with newInstance rather than create, over the login presenter and an unscoped
          // alert delivery presenter.
          this.alertDeliveryActivityMembersInjector =
              com.gc.androidbats.userhome.ui.account.alerts.delivery.AlertDeliveryActivityMembersInjector.newInstance(
                  TeamComponentImpl.this.sessionPresenterProvider, alertDeliveryPresenterProvider);
          // Takes both repositories alongside the login presenter.
          this.teamsPlayersActivityMembersInjector =
              com.gc.androidbats.userhome.ui.account.alerts.teamplayer.TeamsPlayersActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider, TeamComponentImpl.this.teamRepositoryProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.practiceEventDetailsActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice.PracticeEventDetailsActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.managePlayerActivityMembersInjector =
              com.gc.androidbats.shared.ui.manageplayer.ManagePlayerActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.eventInviteesActivityMembersInjector =
              com.gc.androidbats.shared.ui.eventinvitees.EventInviteesActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.opponentSearchActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchActivityMembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.rosterShareActivityMembersInjector =
              com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareFragmentMembersInjector.create(
                  TeamComponentImpl.this.provideGameRepositoryProvider);
          this.tournamentGameActivityMembersInjector =
              com.gc.androidbats.tournamenthome.game.TournamentGameActivity_MembersInjector.create(
                  TeamComponentImpl.this.sessionPresenterProvider,
                  TeamComponentImpl.this.provideGameRepositoryProvider);
        }

        /**
         * Each inject method delegates to its injector from initialize().
         */
        @Override
        public void inject(com.gc.androidbats.core.ui.BaseLoginActivity activity) {
          baseLoginActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(EventInviteesActivity activity) {
          eventInviteesActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(ManagePlayerActivity activity) {
          managePlayerActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(GameSettingsActivity activity) {
          gameSettingsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(UpgradeActivity activity) {
          upgradeActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(DetailsFormFragment fragment) {
          detailsFormFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(LocationFormFragment fragment) {
          locationFormFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(TeamCreateActivity activity) {
          teamCreateActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(RosterSelectionFragment fragment) {
          rosterSelectionFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(com.gc.androidbats.teammanagement.ui.teamhome.lineup.AddToLineupActivity activity) {
          addToLineupActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(LineupSubActivity activity) {
          lineupSubActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(SingleLineupActivity activity) {
          singleLineupActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(AddEditGameActivity activity) {
          addEditGameActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(OpponentSearchActivity activity) {
          opponentSearchActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(PracticeEventDetailsActivity activity) {
          practiceEventDetailsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(
            com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareFragment activity) {
          rosterShareActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(TeamSearchActivity activity) {
          teamSearchActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(TournamentGameActivity activity) {
          tournamentGameActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(UserHomeActivity activity) {
          userHomeActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(AlertDeliveryActivity activity) {
          alertDeliveryActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(TeamsPlayersActivity activity) {
          teamsPlayersActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(TeamsFragment fragment) {
          teamsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(UserProfileActivity activity) {
          userProfileActivityMembersInjector.injectMembers(activity);
        }
      }
    }

    /**
     * Login and account-create screens under a session. Both presenters are built from the
     * session's AuthService, and the landing screen gets nothing injected.
     */
    private final class OnboardingComponentImpl implements OnboardingActivityInjector {
      private Provider<com.gc.androidbats.onboarding.ui.login.LoginPresenter> providePresenterProvider;

      private MembersInjector<LoginActivity> loginActivityMembersInjector;

      private Provider providePresenterProvider2;

      private MembersInjector<AccountCreateActivity> accountCreateActivityMembersInjector;

      private OnboardingComponentImpl(ActivityModule activityModule) {
        Preconditions.checkNotNull(activityModule);
        this.initialize();
      }

      private void initialize() {

        // Scoped login presenter; repeated LoginActivity injections through this injector share
        // it.
        this.providePresenterProvider =
            DoubleCheck.provider(
                com.gc.androidbats.onboarding.ui.login.LoginPresenterFactory.create(
                    MembersInjectors.noOp(), SessionComponentImpl.this.apiServicesProvider));

        this.loginActivityMembersInjector =
            com.gc.androidbats.onboarding.ui.login.LoginActivityMembersInjector.create(
                providePresenterProvider);

        // Unscoped, so each AccountCreateActivity injection builds a new presenter.
        this.providePresenterProvider2 =
            com.gc.androidbats.onboarding.ui.accountcreate.AccountCreatePresenter_Factory.create(
                MembersInjectors.noOp(), SessionComponentImpl.this.apiServicesProvider);

        this.accountCreateActivityMembersInjector =
            com.gc.androidbats.onboarding.ui.accountcreate.AccountCreateActivity_MembersInjector.create(
                providePresenterProvider2);
      }

      @Override
      public void inject(AccountCreateActivity activity) {
        accountCreateActivityMembersInjector.injectMembers(activity);
      }

      /**
       * A no-op injector: no field on LandingActivity is filled in.
       */
      @Override
      public void inject(LandingActivity activity) {
        MembersInjectors.<LandingActivity>noOp().injectMembers(activity);
      }

      @Override
      public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
      }
    }
  }

  /**
   * Splash screen injector directly under the root, usable before any session exists. Its
   * presenter reads the root ClientAuthService rather than a session AuthService.
   */
  private final class SplashComponentImpl implements SplashActivityInjector {
    private Provider<com.gc.androidbats.onboarding.ui.splash.SplashPresenter> providePresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private SplashComponentImpl(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      this.initialize();
    }

    private void initialize() {

      // Scoped to this injector, not to the root.
      this.providePresenterProvider =
          DoubleCheck.provider(
              com.gc.androidbats.onboarding.ui.splash.SplashPresenterFactory.create(
                  MembersInjectors.noOp(), AppComponentImpl.this.apiServices));

      // The activity receives the presenter and the root session manager.
      this.splashActivityMembersInjector =
          com.gc.androidbats.onboarding.ui.splash.SplashActivityMembersInjector.create(
              providePresenterProvider, AppComponentImpl.this.sessionManager);
    }

    @Override
    public void inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Collects the modules for one root. build() can be called more than once; each call yields an
   * independent root with its own scoped instances, built over the same module objects.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    /**
     * This builder has no setter for this module. build() therefore creates a ServiceModule the
     * first time and reuses it on later builds from the same builder.
     */
    private ServiceModule clientNetworkModule;

    /**
     * Private; obtain a builder through AppComponentImpl.builder().
     */
    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing module. A default
     * ServiceModule is put in place before the component is built.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (clientNetworkModule == null) {
        clientNetworkModule = new ServiceModule();
      }
      // The component is created only after both required modules are present, which initialize()
      // relies on.
      return new AppComponentImpl(this);
    }

    /**
     * checkNotNull rejects null immediately; a second call replaces the earlier module.
     */
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    /**
     * As in networkModule(...), null throws at once and a later call replaces the earlier value.
     */
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }
  }
}
