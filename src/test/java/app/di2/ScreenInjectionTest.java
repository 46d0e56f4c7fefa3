/*
 * Robolectric test that opens app screens against a running harness and reports every screen that
 * crashes on start or whose injected fields stay null. The @Before step seeds two teams and a
 * game, runs the splash flow and creates a team, keeping the game and team ids that the intents
 * below need. Both tests push problems into one shared failures list instead of failing fast, then
 * assert it empty at the end, so a single run names every broken screen. Injected fields are found
 * by reflection plus an ASM scan of the generated members-injector bytecode.
 */
package app.di2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gc.androidbats.core.models.enums.LaunchEvent;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.models.enums.TeamType;
import com.gc.androidbats.core.services.roster.RosterService;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.gamestream.GameStreamActivity;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.accountcreate.AccountCreateActivity;
import com.gc.androidbats.onboarding.ui.accountcreate.RoleSplitActivity;
import com.gc.androidbats.onboarding.ui.deeplink.DeeplinkedSplashActivity;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
import com.gc.androidbats.onboarding.ui.login.LoginActivity;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.retirement.BlockTeamCreateActivity;
import com.gc.androidbats.retirement.GCRetirementActivity;
import com.gc.androidbats.scorekeeping.ScorekeepingManager;
import com.gc.androidbats.scorekeeping.model.PracticeScorekeepingFixture;
import com.gc.androidbats.scorekeeping.ui.finalizegame.FinalizeGameActivity;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupFragment;
import com.gc.androidbats.scorekeeping.ui.lineup.PlayerCardActivity;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesActivity;
import com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesFragment;
import com.gc.androidbats.scorekeeping.ui.messagefans.MessageFansActivity;
import com.gc.androidbats.scorekeeping.ui.messagefans.MessageFansFragment;
import com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchCountsActivity;
import com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchCountsBreakdownActivity;
import com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchSmartActivity;
import com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringFragment;
import com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartsActivity;
import com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartsFragment;
import com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsFragment;
import com.gc.androidbats.scorekeeping.ui.substitution.FieldingPositionActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupPlaceholdersActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupSubForFielderActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SKAddEditPlayerActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SkipBatterActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionActivity;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.shared.ui.checkout.CheckoutActivity;
import com.gc.androidbats.shared.ui.checkout.SubscriptionDetailsActivity;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesActivity;
import com.gc.androidbats.shared.ui.help.AboutActivity;
import com.gc.androidbats.shared.ui.help.HelpActivity;
import com.gc.androidbats.shared.ui.location.SelectLocationActivity;
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerActivity;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersActivity;
import com.gc.androidbats.shared.ui.settings.GameSettingsActivity;
import com.gc.androidbats.shared.ui.settings.ScorekeepingSettingsActivity;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamcreate.BlockingSeasonRenewalActivity;
import com.gc.androidbats.teammanagement.ui.teamcreate.DetailsFormFragment;
import com.gc.androidbats.teammanagement.ui.teamcreate.LocationFormFragment;
import com.gc.androidbats.teammanagement.ui.teamcreate.RosterSelectionFragment;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UILocation;
import com.gc.androidbats.teammanagement.ui.teamcreate.TeamCreateActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.feed.AnnouncementActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.feed.FeedFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.AddToLineupActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupSubActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupsFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.SingleLineupActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.TMAddEditPlayerActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.PlayerStatsActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGameActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.ScheduleFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice.PracticeEventDetailsActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector.StreamSelectorActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.stats.TeamSeasonStatsFragment;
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
import com.gc.androidbats.userhome.ui.account.alerts.AlertsActivity;
import com.gc.androidbats.userhome.ui.account.alerts.delivery.AlertDeliveryActivity;
import com.gc.androidbats.userhome.ui.account.alerts.teamplayer.TeamsPlayersActivity;
import com.gc.androidbats.userhome.ui.teams.TeamsFragment;
import com.gc.androidbats.userhome.ui.userprofile.UserProfileActivity;
import com.gc.androidbats.util.featuretags.FeatureTagActivity;
import com.gc.androidbats.util.livegames.LiveGamesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.holder.GameWithTeams;

import testsupport.AppHarness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * With a signed-in session, every registered activity and every fragment that asks the graph for
 * its members is started the way the app starts it; each must come up with its injected fields set.
 * A screen's injected fields are its @Inject fields and the fields its generated members injector
 * (and the base-class injectors that one calls) assigns.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenInjectionTest {
    /**
     * Started in start() and stopped in stop(). It supplies the app context, the server and the
     * idle and wait helpers that every step here uses.
     */
    private final AppHarness harness = new AppHarness();
    /**
     * Collects one line per problem. JUnit builds a new test instance per test method, so each
     * test starts with an empty list.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * Id of the team created at the end of start(). Team screens and fragment hosts get it as an
     * extra or a factory argument.
     */
    private String teamId;
    /**
     * Id of the Hawks versus Owls game seeded in start(). The game stream deep link and several
     * team screens use it.
     */
    private String gameId;

    @Before
    public void start() throws Exception {
        // Must run first, because the seed and every Robolectric activity below rely on the
        // harness being up.
        harness.start();
        StreamSeed seed = new StreamSeed(harness, "coach@example.com", "secret123");
        String hawks = seed.team("Hawks");
        gameId = seed.game(hawks, seed.team("Owls"), null, "2024-05-01T17:00:00.000Z");
        // Starting the splash screen runs the app's launch flow with the seeded data already in
        // place.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits up to 15,000 ms for the splash to start another activity. A null result fails
        // setup, so the test never runs.
        assertNotNull(harness.nextStartedActivity(15_000));
        // Created only after the splash has moved on. Its id feeds teamScreens and the fragment
        // hosts.
        teamId = TeamScreens.createTeam(harness, "Sharks");
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void everyRegisteredActivityGetsItsInjectedFields() throws Exception {
        // Holds fully qualified class names in start order, the same form as ActivityInfo.name
        // below, so the two can be compared directly.
        Set<String> started = new LinkedHashSet<>();
        for (Intent intent : sessionScreens()) {
            // Recorded before check runs, so a screen that crashes is reported once as a crash and
            // not again as never started.
            started.add(intent.getComponent().getClassName());
            check(intent);
        }
        // The team's screens run in the graph team home builds, so it opens first.
        for (Intent intent : teamScreens()) {
            started.add(intent.getComponent().getClassName());
            check(intent);
        }
        // Scorekeeping screens run in the scoring session the scoring screen starts.
        ScorekeepingManager.startPractice(harness.app, Sport.BASEBALL);
        for (Intent intent : scorekeepingScreens()) {
            started.add(intent.getComponent().getClassName());
            check(intent);
        }
        // Every activity declared in the app's manifest; GET_ACTIVITIES is the flag that fills
        // this array.
        ActivityInfo[] registered = harness.app.getPackageManager()
                .getPackageInfo(harness.app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : registered) {
            // Any declared activity missing from the three intent lists fails the test, so a new
            // activity needs an intent added to one of them.
            if (!started.contains(info.name)) {
                failures.add(info.name + ": registered but not started here");
            }
        }
        // The message lists every failure on its own line; the test passes only when none were
        // recorded.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void everyInjectedFragmentGetsItsInjectedFields() throws Exception {
        // Fragment keeps identity equals, so each new instance is its own key. Insertion order
        // sets the order in which the fragments are hosted.
        Map<Fragment, Intent> hosted = new LinkedHashMap<>();
        hosted.put(TeamsFragment.newInstance(null), UserHomeActivity.createIntent(harness.app, null));
        // One intent serves as host for three fragments. checkHosted starts a fresh activity from
        // it each time, so each fragment gets its own host.
        Intent teamCreate = TeamCreateActivity.newIntent(harness.app, null);
        hosted.put(RosterSelectionFragment.Companion.newInstance("roster", teamId, teamId), teamCreate);
        hosted.put(DetailsFormFragment.newInstance("details", new DetailsFormConfig(Sport.BASEBALL, TeamType.OTHER, null, false)), teamCreate);
        hosted.put(LocationFormFragment.newInstance("location", LocationFormFragment.SchoolType.NO_SCHOOL, new UILocation("US")), teamCreate);
        Intent teamHome = TeamHomeActivity.newIntent(harness.app, teamId, "Sharks", true);
        hosted.put(FeedFragment.newInstance(), teamHome);
        hosted.put(ScheduleFragment.newInstance(), teamHome);
        hosted.put(LineupsFragment.newInstance(), teamHome);
        hosted.put(CommunityFragment.newInstance(), teamHome);
        hosted.put(TeamSeasonStatsFragment.newInstance(), teamHome);
        // Roster share is hosted in the opponent search screen for the created team. It is given a
        // GC team identity for that same team and baseball spring 2024 roster properties.
        hosted.put(RosterShareFragment.FACTORY.newInstance(new OpponentSearchContract.Team(new OpponentSearchContract.TeamIdentity(
                OpponentSearchContract.TeamIdentity.Type.GC, teamId), "Sharks", "", null, null), new RosterService.RosterProperties(
                teamId, RosterService.Sport.BASEBALL, RosterService.Level.ANY, new RosterService.SeasonYear(2024, RosterService.Season.SPRING))),
                OpponentSearchActivity.createIntent(harness.app, teamId));
        for (Map.Entry<Fragment, Intent> entry : hosted.entrySet()) {
            checkHosted(entry.getKey(), entry.getValue());
        }
        // Same order as the first test: the practice session starts before the scoring screen that
        // runs in it.
        ScorekeepingManager.startPractice(harness.app, Sport.BASEBALL);
        Intent scoring = BaseActivity.practiceScorekeepingIntent(harness.app, Sport.BASEBALL);
        ScorekeepingActivity activity = Robolectric.buildActivity(ScorekeepingActivity.class, scoring).setup().get();
        // Waits up to 20,000 ms for the scoring tab. This result is asserted directly, so a tab
        // that never appears stops the test here instead of being collected.
        assertTrue(harness.waitFor(() -> PracticeScoring.scoringTab(activity) != null, 20_000));
        // The scoring tab is checked as the activity created it, not as a fragment hosted by the
        // test.
        checkFields(PracticeScoring.scoringTab(activity));
        // These fragments are all added to the one scorekeeping activity, one after another, into
        // its root content view.
        for (Fragment fragment : new Fragment[] {LineupFragment.newInstance(true), PlayByPlayFragment.newInstance(),
                ScorekeepingStatsFragment.newInstance(),
                SprayChartsFragment.Companion.newInstance(PracticeScorekeepingFixture.AWAY_ID, null, true),
                ManualOverridesFragment.Companion.newInstance(),
                MessageFansFragment.newInstance("Casey")}) {
            host(activity, fragment);
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Screens started with only the session behind them. Plain intents carry no extras, while the
     * factory methods build the intents those screens define.
     */
    private List<Intent> sessionScreens() {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(harness.app, SplashActivity.class));
        intents.add(new Intent(harness.app, DeeplinkedSplashActivity.class));
        intents.add(new Intent(harness.app, LandingActivity.class));
        intents.add(new Intent(harness.app, LoginActivity.class));
        intents.add(new Intent(harness.app, RoleSplitActivity.class));
        intents.add(AccountCreateActivity.createIntent(harness.app, UserRole.Role.ADMIN));
        intents.add(new Intent(harness.app, FeatureTagActivity.class));
        intents.add(UserHomeActivity.createIntent(harness.app, LaunchEvent.LAUNCH_TEAM_SEARCH_IF_NO_TEAM));
        intents.add(new Intent(harness.app, UserAccountActivity.class));
        intents.add(new Intent(harness.app, UserProfileActivity.class));
        intents.add(new Intent(harness.app, AlertsActivity.class));
        intents.add(new Intent(harness.app, AlertDeliveryActivity.class));
        intents.add(new Intent(harness.app, TeamsPlayersActivity.class));
        intents.add(new Intent(harness.app, CurrentSubscriptionActivity.class));
        intents.add(new Intent(harness.app, ChangeSubscriptionActivity.class));
        intents.add(new Intent(harness.app, SubscriptionHasMovedActivity.class));
        intents.add(new Intent(harness.app, UpgradeActivity.class));
        intents.add(new Intent(harness.app, CheckoutActivity.class));
        intents.add(new Intent(harness.app, SubscriptionDetailsActivity.class));
        intents.add(HelpActivity.createIntent(harness.app));
        intents.add(new Intent(harness.app, AboutActivity.class));
        intents.add(new Intent(harness.app, BlockTeamCreateActivity.class));
        intents.add(new Intent(harness.app, GCRetirementActivity.class));
        intents.add(new Intent(harness.app, LiveGamesActivity.class));
        intents.add(TeamSearchActivity.createIntent(harness.app));
        intents.add(TeamCreateActivity.newIntent(harness.app, null));
        intents.add(new Intent(harness.app, BlockingSeasonRenewalActivity.class));
        // The tournament is created on the harness server first, and the returned value is passed
        // as the tournament argument together with the admin role.
        intents.add(TournamentHomeActivity.createIntent(harness.app,
                harness.server.addTournament("Spring Classic", "BASEB", "coach@example.com"), com.gc.androidbats.tournamenthome.di.TournamentHomeComponent.UserRole.Admin.INSTANCE));
        intents.add(TournamentGameActivity.Companion.newIntent(harness.app, Collections.emptyList(),
                Collections.emptyList(), null, new Date()));
        // Deep link into the game seeded in start().
        intents.add(GameStreamActivity.createDeepLinkIntent(harness.app, gameId, null));
        return intents;
    }

    /**
     * Screens tied to the created team. Most carry teamId as the EXTRA_TEAM_ID extra or as a
     * factory argument, and several also reuse gameId.
     */
    private List<Intent> teamScreens() {
        List<Intent> intents = new ArrayList<>();
        intents.add(TeamHomeActivity.newIntent(harness.app, teamId, "Sharks", true));
        intents.add(new Intent(harness.app, AnnouncementActivity.class).putExtra("EXTRA_DATE", new Date().getTime())
                .putExtra("EXTRA_TITLE", "Practice moved").putExtra("EXTRA_BODY", "Now at six."));
        intents.add(SingleLineupActivity.newIntent(harness.app, teamId, -1, "Game day"));
        intents.add(new Intent(harness.app, AddToLineupActivity.class).putExtra("EXTRA_TEAM_ID", teamId)
                .putStringArrayListExtra("EXTRA_LINEUP", new ArrayList<>()));
        intents.add(new Intent(harness.app, LineupSubActivity.class).setAction("ACTION_SUB").putExtra("EXTRA_TEAM_ID", teamId)
                .putStringArrayListExtra("EXTRA_LINEUP", new ArrayList<>()).putExtra("EXTRA_PLAYER_NAME", "Jo"));
        intents.add(new Intent(harness.app, TMAddEditPlayerActivity.class)
                .setAction(BaseAddEditPlayerActivity.ACTION_FULL_ENTRY).putExtra(BaseAddEditPlayerActivity.EXTRA_TEAM_ID, teamId));
        intents.add(ManagePlayerActivity.FACTORY.createIntent(harness.app, teamId, null));
        intents.add(SelectUsersActivity.FACTORY.createIntent(harness.app, 1, teamId, true));
        intents.add(PlayerStatsActivity.createIntent(harness.app, teamId, "none"));
        intents.add(new Intent(harness.app, AddEditGameActivity.class).setAction("ACTION_ADD_PRACTICE").putExtra("EXTRA_TEAM_ID", teamId));
        intents.add(SelectLocationActivity.intents.startIntent(harness.app, teamId, null));
        intents.add(OpponentSearchActivity.createIntent(harness.app, teamId));
        intents.add(StreamSelectorActivity.createIntent(harness.app, teamId, gameId));
        intents.add(PracticeEventDetailsActivity.Companion.createIntent(harness.app, "none", teamId));
        intents.add(new Intent(harness.app, EventInviteesActivity.class).putExtra("team_id", teamId)
                .putExtra("event_id", gameId));
        intents.add(TeamSettingsLandingActivity.createIntent(harness.app, teamId));
        intents.add(new Intent(harness.app, TeamInfoActivity.class).putExtra("EXTRA_TEAM_ID", teamId));
        intents.add(new Intent(harness.app, StatSettingsActivity.class).putExtra("EXTRA_TEAM_ID", teamId));
        // Sharks uses the created team's id while Owls gets the literal id "owls". That is the
        // same id passed to the Game beside teamId, so GameWithTeams pairs the game with both of
        // its teams.
        Team sharks = new Team(teamId, "Sharks", "Sharks", Team.Status.ACTIVE, Sport.BASEBALL, "spring-2024");
        Team owls = new Team("owls", "Owls", "Owls", Team.Status.ACTIVE, Sport.BASEBALL, "spring-2024");
        intents.add(AdminPostGameStatsActivity.createIntent(harness.app, new GameWithTeams(new Game(gameId, Game.Status.ACTIVE,
                Sport.BASEBALL, teamId, "owls", "2024-05-01T17:00:00.000Z", null, null, null, null, null, null, null, null, null,
                null, null), sharks, owls, teamId, null)));
        intents.add(new Intent(harness.app, GameSettingsActivity.class).putExtra("EXTRA_TEAM_ID", teamId));
        return intents;
    }

    /**
     * Screens that run inside the practice scoring session. Team and player ids come from
     * PracticeScorekeepingFixture, so they refer to the fixture's away team and one of its
     * players.
     */
    private List<Intent> scorekeepingScreens() {
        String away = PracticeScorekeepingFixture.AWAY_ID;
        // The player id is the fixture base with "1" appended; every player-specific intent below
        // uses this same id.
        String player = PracticeScorekeepingFixture.PLAYER_ID_BASE + "1";
        List<Intent> intents = new ArrayList<>();
        // Listed first so the scoring screen is started before the rest of this list.
        intents.add(BaseActivity.practiceScorekeepingIntent(harness.app, Sport.BASEBALL));
        intents.add(new Intent(harness.app, FinalizeGameActivity.class));
        intents.add(new Intent(harness.app, ScorekeepingSettingsActivity.class));
        intents.add(ManualOverridesActivity.Companion.createIntent(harness.app));
        intents.add(new Intent(harness.app, PitchCountsActivity.class));
        intents.add(new Intent(harness.app, PitchCountsBreakdownActivity.class).putExtra("EXTRA_TEAM_ID", away)
                .putExtra("EXTRA_PLAYER_ID", player).putExtra("EXTRA_PLAYER_NAME", "Jo"));
        intents.add(new Intent(harness.app, PitchSmartActivity.class));
        intents.add(SprayChartsActivity.createIntent(harness.app, away, player, new ArrayList<>(Collections.singletonList(player)), true));
        // Fully qualified because the imported AddToLineupActivity is the team management one with
        // the same simple name. The two count separately in the started set.
        intents.add(new Intent(harness.app, com.gc.androidbats.scorekeeping.ui.substitution.AddToLineupActivity.class)
                .putExtra("EXTRA_TEAM_ID", away));
        intents.add(new Intent(harness.app, FieldingPositionActivity.class).putExtra(FieldingPositionActivity.EXTRA_PLAYER_ID, player));
        intents.add(new Intent(harness.app, LineupPlaceholdersActivity.class).putExtra("EXTRA_TEAM_ID", away));
        intents.add(new Intent(harness.app, SubstitutionActivity.class).putExtra("EXTRA_TEAM_ID", away)
                .setAction("ACTION_SUB_BATTER").putExtra("EXTRA_BATTER_INDEX", 0));
        intents.add(new Intent(harness.app, SKAddEditPlayerActivity.class)
                .setAction(BaseAddEditPlayerActivity.ACTION_FULL_ENTRY).putExtra(BaseAddEditPlayerActivity.EXTRA_TEAM_ID, away));
        intents.add(new Intent(harness.app, SkipBatterActivity.class));
        intents.add(new Intent(harness.app, LineupSubForFielderActivity.class)
                .putExtra(LineupSubForFielderActivity.EXTRA_TEAM_ID, away).putExtra(LineupSubForFielderActivity.EXTRA_PLAYER_ID, player));
        // Parcels.wrap turns the UIPlayer into a Parcelable so it can travel as an intent extra.
        intents.add(new Intent(harness.app, PlayerCardActivity.class)
                .putExtra(PlayerCardActivity.EXTRA_PLAYER_KEY, Parcels.wrap(new UIPlayer(player, away, "7", "Jo", "Lee"))));
        intents.add(MessageFansActivity.createIntent(harness.app));
        return intents;
    }

    /** Starts the screen and lets its start-up work run; a crash is a failure too. */
    private Activity start(Intent intent) {
        try {
            // The class is resolved from the intent's component name, so every intent here must
            // name a concrete Activity class. The unchecked cast is limited to this line.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through create, start and resume, so code in those
            // callbacks has run before get returns.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            harness.idle(300);
            return activity;
        } catch (Throwable e) {
            // Walks to the innermost cause, so the reported line shows the deepest exception
            // rather than any wrapper around it.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            failures.add(intent.getComponent().getShortClassName() + ": crashed: " + cause);
            // Null tells callers to skip field checks; the crash line is already recorded.
            return null;
        }
    }

    private void check(Intent intent) throws IOException {
        // A screen that crashed yields only the crash line, not a second batch of unset-field
        // lines.
        Activity activity = start(intent);
        if (activity != null) {
            checkFields(activity);
        }
    }

    private void checkHosted(Fragment fragment, Intent hostIntent) throws IOException {
        // Each hosted fragment gets a freshly started host. The cast below sits outside any catch,
        // so a host intent must start a FragmentActivity or the test throws.
        Activity host = start(hostIntent);
        if (host != null) {
            host((FragmentActivity) host, fragment);
        }
    }

    private void host(FragmentActivity host, Fragment fragment) throws IOException {
        try {
            // commitNow adds the fragment synchronously to android.R.id.content, the activity's
            // root content view, so it is attached before the idle and the field check.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            harness.idle(300);
        } catch (Throwable e) {
            // Unlike start, this records the exception as thrown rather than unwrapped. Returning
            // skips the field check.
            failures.add(fragment.getClass().getSimpleName() + " in " + host.getClass().getSimpleName() + ": crashed: " + e);
            return;
        }
        checkFields(fragment);
    }

    /** Waits for the screen's injected fields (some screens inject once their graph is ready), then reports the unset ones. */
    private void checkFields(Object screen) throws IOException {
        // Computed once, before polling; the field set does not change while waiting.
        Set<Field> fields = injectedFields(screen.getClass());
        List<String> unset = new ArrayList<>();
        // Polls for up to 15,000 ms. The result is ignored because whatever remains unset after
        // the last poll is recorded below.
        harness.waitFor(() -> {
            // Cleared each round so only the latest poll's unset fields are kept.
            unset.clear();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    // Field.get boxes primitives, so a primitive field never counts as unset; only
                    // null references do.
                    if (field.get(screen) == null) {
                        unset.add(screen.getClass().getSimpleName() + "." + field.getName() + " not injected");
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
            return unset.isEmpty();
        }, 15_000);
        // Empty on success, so this adds nothing when every field was set.
        failures.addAll(unset);
    }

    private static Set<Field> injectedFields(Class<?> type) throws IOException {
        // Walks the screen's class and all its superclasses, so @Inject fields declared on base
        // screens are checked too. The set drops repeats.
        Set<Field> fields = new LinkedHashSet<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    fields.add(field);
                }
            }
        }
        // The most derived class with a generated injector names the fields the graph sets.
        for (Class<?> c = type; c != null && c.getName().startsWith("com.gc."); c = c.getSuperclass()) {
            // Two injector names are tried for each class, for example
            // com.gc.x.FooActivity_MembersInjector and then com.gc.x.FooActivityMembersInjector.
            // The loop climbs only while the class name starts with com.gc., so framework base
            // classes are never searched.
            for (String injector : new String[] {c.getName() + "_MembersInjector", c.getName() + "MembersInjector"}) {
                // Looked up as a class-file resource through the screen's class loader, so the
                // injector only has to be on the classpath; it is never loaded.
                if (type.getClassLoader().getResource(injector.replace('.', '/') + ".class") != null) {
                    // The screen's own type is passed, not c, so fields the injector writes are
                    // matched against the screen's whole hierarchy. A null method scans every
                    // method of that injector.
                    written(type, injector.replace('.', '/'), null, fields, new LinkedHashSet<>());
                    // The first injector found ends the search; base-class injectors are reached
                    // only through the calls it makes.
                    return fields;
                }
            }
        }
        // With no injector found, the result is just the @Inject fields.
        return fields;
    }

    /** Adds the fields of type that the injector's methods (all, or the one named) assign. */
    private static void written(Class<?> type, String injector, String method, Set<Field> fields, Set<String> seen)
            throws IOException {
        // Keyed by injector and method name, with null standing for a whole-class scan. An
        // injector method reached along two call paths is read once, and recursive calls cannot
        // loop.
        if (!seen.add(injector + "." + method)) {
            return;
        }
        // Filled while the class is read and followed only afterwards, so the input stream is
        // closed before any nested injector is opened.
        List<String[]> calls = new ArrayList<>();
        try (InputStream in = type.getClassLoader().getResourceAsStream(injector + ".class")) {
            // SKIP_DEBUG drops debug attributes such as line numbers, since only instructions are
            // needed here.
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                    // Matches by name only, so every overload with that name is scanned. Returning
                    // null makes ASM skip the method body.
                    if (method != null && !method.equals(name)) {
                        return null;
                    }
                    return new MethodVisitor(Opcodes.ASM9) {
                        @Override
                        public void visitFieldInsn(int opcode, String owner, String field, String desc) {
                            // Only instance field writes count; PUTSTATIC and field reads are
                            // ignored.
                            if (opcode == Opcodes.PUTFIELD) {
                                // The owner is an internal name with slashes. It is turned into a
                                // dotted name and matched against each class in the screen's
                                // hierarchy, and the field is taken from the class that declares
                                // it.
                                for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                                    if (c.getName().equals(owner.replace('/', '.'))) {
                                        try {
                                            // A missing field fails the test outright through
                                            // AssertionError rather than adding a failure line.
                                            fields.add(c.getDeclaredField(field));
                                        } catch (NoSuchFieldException e) {
                                            throw new AssertionError(e);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void visitMethodInsn(int opcode, String owner, String name, String desc, boolean itf) {
                            // Static calls into any class whose name ends in MembersInjector are
                            // kept as owner and method name. This is how one injector's call into
                            // a base-class injector gets followed.
                            if (opcode == Opcodes.INVOKESTATIC && owner.endsWith("MembersInjector")) {
                                calls.add(new String[] {owner, name});
                            }
                        }
                    };
                }
            }, ClassReader.SKIP_DEBUG);
        }
        // Each recorded call scans just that method of the called injector, sharing the same
        // fields and seen sets.
        for (String[] call : calls) {
            written(type, call[0], call[1], fields, seen);
        }
    }
}
