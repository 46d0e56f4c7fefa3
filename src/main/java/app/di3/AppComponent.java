/*
 * Declares the application-level graph entry points in three groups. Accessors return single
 * bindings, such as TeamRepository, SyncScheduler, AuthHashInterceptor, PushTokenRegistrar,
 * TeamDataSource, the user id and a teardown Scope. Factory methods take a module and return a
 * child component for game stream, team home, activities, post-game stats or tournaments. Inject
 * overloads fill members of specific activities and one view. As an interface it holds no wiring
 * itself, so an implementing class must supply every one of these methods.
 */
package app.di3;

import com.gc.androidbats.core.pushnotifications.PushTokenRegistrar;
import com.gc.androidbats.gamestream.di.GameStreamComponent;
import com.gc.androidbats.gamestream.di.GameStreamModule;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.shared.ui.checkout.CheckoutActivity;
import com.gc.androidbats.shared.ui.help.HelpActivity;
import com.gc.androidbats.shared.ui.location.SelectLocationActivity;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeModule;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector.StreamSelectorActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.walls.StatWallView;
import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent;
import com.gc.androidbats.tournamenthome.di.TournamentHomeModule;
import com.gc.androidbats.userhome.ui.account.ChangeSubscriptionActivity;
import com.gc.androidbats.userhome.ui.account.CurrentSubscriptionActivity;
import com.gc.androidbats.userhome.ui.account.SubscriptionHasMovedActivity;
import com.gc.androidbats.userhome.ui.account.UserAccountActivity;
import com.gc.androidbats.util.livegames.LiveGamesActivity;

import app.lifecycle.Scope;
import app.injector.ui.ActivityModule;
import app.injector.main.MainActivityInjector;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import app.sync.SyncScheduler;
import app.game.sync.TeamRepository;

public interface AppComponent {

    /**
     * Returns the TeamRepository binding; like the next two accessors, its name does not match its
     * return type, so go by the type.
     */
    TeamRepository getAppConfig();

    SyncScheduler getDataSource();

    AuthHashInterceptor getApiService();

    PushTokenRegistrar getPushService();

    /**
     * Each child-component method takes its module as an argument, so the caller must construct
     * that module, with any screen-specific values, before opening the child graph.
     */
    GameStreamComponent gameStreamComponent(GameStreamModule module);

    TeamHomeComponent teamHomeComponent(TeamHomeModule module);

    //sub components
    MainActivityInjector activityInjector(ActivityModule module);

    TeamDataSource getDataStore();

    /**
     * Each inject overload is picked by the argument's static type at compile time. A subclass
     * passed as itself resolves to the closest listed supertype, and a type with no listed
     * supertype does not compile.
     */
    void inject(CheckoutActivity checkActivity);

    /**
     * As AppModule.provideTearDown builds it, this Scope calls tearDown on the TeamDataSource only
     * when it is run, not when it is obtained.
     */
    Scope<AppModule> tearDownProvider();

    void inject(HelpActivity helpActivity);

    void inject(SelectLocationActivity selectLocationActivity);

    void inject(SelectUsersActivity selectUsersActivity);

    /**
     * Returns the user id, a bare String binding.
     */
    String getUserId();

    void inject(StreamSelectorActivity streamSelectorActivity);

    /**
     * Not every target is an activity: StatWallView, a view, is injected through this component
     * too.
     */
    void inject(StatWallView statWallView);

    /**
     * Opens the post-game stats child graph, and below it the tournament home one, each from a
     * module the caller builds.
     */
    AdminPostGameStatsComponent gameStatsComponent(AdminPostGameStatsModule module);

    void inject(ChangeSubscriptionActivity changeSubscriptionActivity);

    void inject(CurrentSubscriptionActivity currentSubscriptionActivity);

    void inject(SubscriptionHasMovedActivity subscriptionHasMovedActivity);

    void inject(UserAccountActivity userAccountActivity);

    void inject(LiveGamesActivity liveGamesActivity);

    TournamentHomeComponent tournamentComponent(TournamentHomeModule tournamentHomeModule);
}
