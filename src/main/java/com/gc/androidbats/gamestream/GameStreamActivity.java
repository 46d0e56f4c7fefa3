/*
 * Shows one game's stream screen: a scoreboard, inning and status header over a tab pager, plus a
 * radio button and several dialogs. On create it reads the game id, team id and admin flag from
 * the intent, gets a per-game component to inject the presenters, and builds the tabs. It then
 * either draws cached values passed as extras or, for a deep link, asks the presenter to open the
 * game by id. After that the presenter drives the screen through the view callbacks, chiefly
 * updateRecord, which re-renders every tab from each GameUpdate. The shared gameState field
 * decides which tab set is shown, and isReadOnly gates the radio button and feedback prompt.
 * Actions from the event details and box score tabs come back through Rx subscriptions held in
 * compositeSubscription.
 */
package com.gc.androidbats.gamestream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.core.ui.OutdatedSabertoothDialog;
import com.gc.androidbats.gamestream.di.GameStreamComponent;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.gamestream.pitch.GameStatus;
import com.gc.androidbats.gamestream.pitch.GameUpdate;
import com.gc.androidbats.gamestream.pitch.Toggle;
import com.gc.androidbats.gamestream.tabs.Tab;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.gamestream.ui.scoreboard.InningView;
import com.gc.androidbats.gamestream.ui.scoreboard.ScoreboardView;
import com.gc.androidbats.gamestream.ui.scoreboard.StatusView;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Recap;
import com.gc.androidbats.repository.models.basic.Scorer;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ScorekeepingListener;
import com.gc.androidbats.scorekeeping.ScorekeepingNavigatorImpl;
import com.gc.androidbats.scorekeeping.ScorekeepingPresenter;
import com.gc.androidbats.scorekeeping.ui.model.HalfInning;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesActivity;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeHelper;
import com.gc.androidbats.teammanagement.ui.teamhome.presenter.MembershipPresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.presenter.TeamHomePresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.presenter.TeamHomePresenterImpl;
import com.gc.androidbats.teammanagement.ui.teamhome.presenter.TeamHomeView;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGameActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsActivity;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.injector.main.MainActivityInjector;
import app.util.MapIntents;
import app.util.StringUtils;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowTracker;
import app.analytics.schedule.RadioEvents;
import app.analytics.schedule.TeamFeedEvents;
import app.rating.RatingController;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class GameStreamActivity extends BaseLoginActivity implements GameStreamView, ScorekeepingListener {
    /**
     * Request codes let onActivityResult tell an upgrade result from an edit, dismiss or
     * add-location result; any other code is offered to the radio presenter.
     */
    private static final int REQUEST_UPGRADE_ACCOUNT = 100;
    private static final int ADD_EDIT_GAME_REQUEST = 101;
    /**
     * Extra keys shared by the intent builders and readExtras; the score, inning, half, bases,
     * status and recap keys are only set by createGameIntent when the game has an account.
     */
    private static final String EXTRA_AWAY_TEAM_NAME = "EXTRA_AWAY_TEAM_NAME";
    private static final String EXTRA_HOME_TEAM_NAME = "EXTRA_HOME_TEAM_NAME";
    private static final String EXTRA_AWAY_SCORE = "EXTRA_AWAY_SCORE";
    private static final String EXTRA_HOME_SCORE = "EXTRA_HOME_SCORE";
    private static final String EXTRA_INNING = "EXTRA_INNING";
    private static final String EXTRA_INNING_HALF = "EXTRA_INNING_HALF";
    private static final String EXTRA_BASES = "EXTRA_BASES";
    private static final String EXTRA_STATUS = "EXTRA_STATUS";
    private static final String EXTRA_START_DATE = "EXTRA_START_DATE";
    private static final String EXTRA_GAME_ID = "EXTRA_GAME_ID";
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    private static final String EXTRA_IS_DEEP_LINK = "EXTRA_IS_DEEP_LINK";
    private static final String EXTRA_IS_ADMIN = "EXTRA_IS_ADMIN";
    private static final String EXTRA_IS_SOFTBALL = "EXTRA_IS_SOFTBALL";
    private static final String EXTRA_RECAP_AVAILABLE = "EXTRA_RECAP_AVAILABLE";

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager_container)
    RelativeLayout viewPagerContainer;

    @BindView(R.id.scoreboard)
    ScoreboardView scoreboard;

    @BindView(R.id.status_view)
    StatusView statusView;

    @BindView(R.id.inning_view)
    InningView inningView;

    @BindView(R.id.radio_fab)
    FloatingActionButton radioFab;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created by the field initialiser, so it exists even when onCreate finishes early, but it is
     * only registered once injection has succeeded.
     */
    private final AudioNoisyReceiver audioNoisyReceiver = new AudioNoisyReceiver(this);
    /**
     * Built in setupViewPager; every method that reaches a tab goes through it, so none of them
     * may run before onCreate has built it.
     */
    private StreamViews tabs;
    /**
     * Only created when the intent carries a team id, hence the null checks around every use.
     */
    private TeamHomePresenter teamEventController;
    private TeamHomeView teamHomeState;
    /**
     * Starts as PREGAME so the first tab list is the empty one; applyGameState and updateRecord
     * overwrite it.
     */
    private GameStatus gameState = GameStatus.PREGAME;
    @Inject
    public GameStreamPresenter2 presenter;

    private String gameId;
    private String teamId;
    private Boolean isAdmin;
    /**
     * Defaults to read-only so the radio button stays hidden and no feedback prompt appears until
     * setLive reports otherwise.
     */
    private boolean isReadOnly = true;
    /**
     * Saved in onSaveInstanceState so the feedback prompt is not asked again after the activity is
     * recreated.
     */
    private boolean hasWatchedGame = false;

    @Inject
    ScorekeepingPresenter radio;
    @Inject
    TeamRepository eventDetailsHelper;

    /**
     * Used when the last save time is not in the past; a non-null scorer name appends a space and
     * by plus the name, a null name ends the sentence after live.
     */
    private static String buildLiveMessage(String scorerName) {
        StringBuilder b = new StringBuilder();
        b.append(String.format(Locale.US, "Currently being scored live"));
        if (scorerName != null) {
            b
                    .append(' ')
                    .append(String.format(Locale.US, "by %1$s", scorerName));
        }
        return b.toString();
    }

    /**
     * True only while the game is LIVE or DELAYED and the viewer is not read-only; updateState
     * uses it to show or hide the radio button.
     */
    private Boolean initSession() {
        return (gameState == GameStatus.LIVE || gameState == GameStatus.DELAYED) && !isReadOnly;
    }

    /**
     * Must run after setupViewPager, since it subscribes to the box score and event details tabs'
     * action streams; the subscriptions are kept in compositeSubscription.
     */
    private void subscribeToEvents() {
        compositeSubscription.add(tabs.getBoxScoreView().get().subscribe(boxScoreAction -> {
            switch (boxScoreAction) {
                case EDIT_STATS:
                    // For non-admins the edit action does nothing.
                    if (isAdmin) {
                        presenter.showAlert(gameId, teamId);
                    }
                    break;
                case FULL_STATS:
                    openPostGameStats();
                    break;
            }
        }));

        compositeSubscription.add(tabs.getEventDetailsView().get().subscribe(this::handleEventAction));

    }

    /**
     * Read from the intent each time; deep-link intents and intents for games without an account
     * never carry it, so it is false for them.
     */
    private boolean isRecapAvailable() {
        return getIntent().getBooleanExtra(EXTRA_RECAP_AVAILABLE, false);
    }

    /**
     * Fetches event details for the current ids and opens the post-game stats screen with them on
     * the main thread; errors are only logged.
     */
    private void openPostGameStats() {
        compositeSubscription.add(
                presenter
                        .observeEventDetails(gameId, teamId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e -> {
                            Intent intent = AdminPostGameStatsActivity.createIntent(this, e);
                            startActivity(intent);
                        }, Timber::e));
    }

    private void bindRadioButton() {
        // The radio button's click is handed to presenter.dismissDialog; the listener is set again
        // on each applyGameState.
        radioFab.setOnClickListener(view -> presenter.dismissDialog());
    }

    private void setupToolbar() {
        toolbar.setTitle("");
        // The cancel icon serves as navigation and closes the screen.
        setupToolbar(toolbar, R.drawable.ic_cancel_blue, R.color.blue);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Builds the tab list from the current gameState, which still holds its PREGAME default when
     * onCreate calls this; later changes go through updateTabs.
     */
    private void setupViewPager() {

        StreamViews.ViewState tabSpec = createTabSpec();

        tabs = new StreamViews(this);

        TabsPagerAdapter adapter = new TabsPagerAdapter(tabs.getViewsFor(tabSpec));
        // Keeps every tab page alive off screen, so hidden tabs keep their views while they
        // receive updates.
        viewPager.setOffscreenPageLimit(tabs.getAllViews().size());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private boolean isFinalWithRecap() {
        return gameState == GameStatus.FINAL && isRecapAvailable();
    }

    /**
     * PREGAME maps to the Empty spec; every other status gets HasStream, whose flag is true only
     * for a FINAL game with a recap.
     */
    private StreamViews.ViewState createTabSpec() {
        if (gameState == GameStatus.PREGAME) {
            return StreamViews.ViewState.Empty.INSTANCE;
        } else {
            return new StreamViews.ViewState.HasStream(isFinalWithRecap());
        }
    }


    /**
     * Also called from onPostResume, so the tab set is rechecked each time the screen returns.
     */
    private void refreshUi() {
        updateTabs();
        if (isFinalWithRecap()) {
            presenter.showEmptyState();
        }
    }

    /**
     * Recomputes the tab list from gameState and swaps the adapter's list only when it differs, so
     * repeated updates with the same status leave the current page alone.
     */
    private void updateTabs() {
        tabLayout.setVisibility(gameState == GameStatus.PREGAME ? View.GONE : View.VISIBLE);
        TabsPagerAdapter adapter = (TabsPagerAdapter) viewPager.getAdapter();

        StreamViews.ViewState tabSpec = createTabSpec();

        List<Tab> tabData = tabs.getViewsFor(tabSpec);

        // Comparison relies on Tab equality; when the set changes, admins land on event details
        // and everyone else on the live tab.
        if (!tabData.equals(adapter.getTabs())) {
            adapter.setTabs(tabData);
            adapter.notifyTabsChanged();
            selectTab(isAdmin.booleanValue() ? tabs.getEventDetailsView() : tabs.getLiveView());
        }
    }

    /**
     * Scores, inning, status, bases and the recap flag are added only when the game has an
     * account. Without them, readExtras falls back to -1 scores, inning 1 and empty bases. The
     * home name comes from homeTeam and the away name from awayTeam.
     */
    public static Intent createGameIntent(Context context, final GameWithTeams e, boolean isAdmin) {
        // Softball is decided by the away team's sport alone.
        Intent intent =
                new Intent(context, GameStreamActivity.class)
                        .putExtra(EXTRA_GAME_ID, e.game.getId())
                        .putExtra(EXTRA_TEAM_ID, e.myTeamId)
                        .putExtra(EXTRA_AWAY_TEAM_NAME, e.awayTeam.getName())
                        .putExtra(EXTRA_HOME_TEAM_NAME, e.homeTeam.getName())
                        .putExtra(EXTRA_START_DATE, e.game.getStartDate())
                        .putExtra(EXTRA_IS_ADMIN, isAdmin)
                        .putExtra(EXTRA_IS_SOFTBALL, e.awayTeam.getSport() == Sport.SOFTBALL);
        com.gc.androidbats.repository.models.basic.Game.Account account = e.account;
        if (account != null) {
            // Stored as separate inning and half extras, which readExtras reads back as an int and
            // a Serializable.
            HalfInning halfInning = account.getHalfInning();

            intent
                    .putExtra(EXTRA_AWAY_SCORE, account.awayScore)
                    .putExtra(EXTRA_HOME_SCORE, account.homeScore)
                    .putExtra(EXTRA_INNING, halfInning.inning)
                    .putExtra(EXTRA_INNING_HALF, halfInning.half)
                    .putExtra(EXTRA_STATUS, account.getEffectiveStatus())
                    .putExtra(EXTRA_BASES, toBaseArray(account.occupiedBases))
                    .putExtra(EXTRA_RECAP_AVAILABLE, !StringUtils.isBlank(e.game.getRecapTitle()));
        }

        return intent;
    }

    /**
     * Carries only ids and the deep-link flag, so onCreate takes the login path and nothing is
     * drawn from extras; the admin flag falls back to false.
     */
    public static Intent createDeepLinkIntent(Context context, String gameId, String teamId) {
        return new Intent(context, GameStreamActivity.class)
                .putExtra(EXTRA_GAME_ID, gameId)
                .putExtra(EXTRA_TEAM_ID, teamId)
                .putExtra(EXTRA_IS_DEEP_LINK, true);
    }

    /**
     * Picks the unit for the last-scored message; FOREVER marks a save more than a day old and has
     * neither a count nor a name.
     */
    private enum ElapsedUnit {
        SECONDS,
        MINUTES,
        HOURS,
        FOREVER;

        /**
         * Whole units by integer division: 150 seconds gives 150 in SECONDS, 2 in MINUTES and 0 in
         * HOURS; FOREVER returns null.
         */
        Long elapsedIn(Duration elapsed) {
            long duration;
            switch (this) {
                case SECONDS:
                    duration = elapsed.getSeconds();
                    break;
                case MINUTES:
                    duration = elapsed.getSeconds() / 60L;
                    break;
                case HOURS:
                    duration = elapsed.getSeconds() / 3600L;
                    break;
                default:
                    return null;
            }
            return duration;
        }

        /**
         * Only seconds and hours are pluralised; minutes always read min, so one minute prints as
         * Scored 1 min ago.
         */
        String unitName(long elapsed) {
            switch (this) {
                case SECONDS:
                    return elapsed == 1L ? "second" : "seconds";
                case MINUTES:
                    return "min";
                case HOURS:
                    return elapsed == 1L ? "hour" : "hours";
                default:
                    return null;
            }
        }
    }

    /**
     * Thresholds are strict: 60 seconds stays SECONDS, 61 becomes MINUTES, 3600 is still MINUTES
     * (60 min), 86400 is HOURS (24 hours) and 86401 is FOREVER. Zero or negative elapsed time, a
     * save time at or after the device clock, throws.
     */
    private static ElapsedUnit chooseTimeUnit(Instant timestamp) {

        Duration elapsed = Duration.between(timestamp, Instant.now());
        if (elapsed.getSeconds() > 86400L) {
            return ElapsedUnit.FOREVER;
        } else if (elapsed.getSeconds() > 3600L) {
            return ElapsedUnit.HOURS;
        } else if (elapsed.getSeconds() > 60L) {
            return ElapsedUnit.MINUTES;
        } else if (elapsed.getSeconds() > 0L) {
            return ElapsedUnit.SECONDS;
        } else {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is not in the past", timestamp.toString()));
        }
    }

    /**
     * Joins both names with a space when both exist; if only the last name is present it is
     * returned, and with neither the result is null, which drops the by clause from the messages.
     */
    private static String getScorerName(Scorer s) {
        if (s.getFirstName() != null && s.getLastName() != null) {
            return s.getFirstName() + " " + s.getLastName();
        } else if (s.getFirstName() != null) {
            return s.getFirstName();
        } else {
            return s.getLastName();
        }
    }

    /**
     * Produces text such as Scored 2 hours ago, followed by a space, by and the name when a name
     * is given.
     */
    private static String formatScoredAgo(Long elapsed, String unitName, String scorerName) {
        StringBuilder b = new StringBuilder();
        b
                .append(String.format(Locale.US, "Scored %1$d %2$s ago", elapsed, unitName));
        if (scorerName != null) {
            b
                    .append(' ')
                    .append(String.format(Locale.US, "by %1$s", scorerName));
        }
        return b.toString();
    }

    /**
     * Elapsed time is measured twice, once to pick the unit and once to count, so the count is
     * taken a moment after the unit is chosen.
     */
    private static String formatLastScored(String scorerName, Instant timestamp) {

        ElapsedUnit elapsedUnit;
        Long elapsed;

        try {
            elapsedUnit = chooseTimeUnit(timestamp);
            elapsed = elapsedUnit.elapsedIn(Duration.between(timestamp, Instant.now()));
        } catch (IllegalArgumentException e) {
            return buildLiveMessage(scorerName);
        }

        // For example a save 7200 seconds ago picks HOURS and counts 2, giving Scored 2 hours ago;
        // anything over a day falls to the unscored message.
        if (elapsedUnit == ElapsedUnit.FOREVER || elapsed == null) {
            return buildUnscoredMessage(scorerName);
        } else {
            return formatScoredAgo(elapsed, elapsedUnit.unitName(elapsed), scorerName);
        }

    }

    /**
     * Non deep-link start: draws the header from cached extras at once, then asks the presenter to
     * load; it needs isAdmin, gameId and teamId already read in onCreate.
     */
    private void restoreFromIntent(Intent intent) {
        presenter.navigateTo(GameStreamPresenter2.StreamTarget.ACTIVITY);
        readExtras(intent);
        presenter.setLoading(isAdmin);
        presenter.showNotice(gameId, teamId);
    }

    /**
     * Pushes one GameState to the header views and all stream tabs; handleUpdate calls it with the
     * previous state and then the current one.
     */
    private void updateState(GameStatus status, GameDataSource dataSource, GameState state) {
        statusView.setStatus(status);
        tabs.getBoxScoreView().setAllowStatsEdit(status == GameStatus.FINAL);
        inningView.setGameStatus(status, dataSource.getStartDate(), state.getFrame());
        scoreboard.updateGame(status, dataSource, state);
        tabs.getLiveView().showGame(status, dataSource, state);
        tabs.getPlayByPlayView().showGame(status, dataSource, state);
        tabs.getBoxScoreView().showGame(status, dataSource, state);
        // Ask for feedback once, after a viewer has followed a live game past the third inning
        if (!hasWatchedGame && state.getFrame().getInning() > 3 && status == GameStatus.LIVE && !isReadOnly) {
            // Set before prompting so later updates in the same activity skip the prompt.
            hasWatchedGame = true;
            RatingController feedbackClient = GameChangerApp.getInstance(this).getFeedbackClient();
            feedbackClient.onEventOccurred();
            feedbackClient.showIfNeeded(this);
        }
        // Evaluated on every update, so for a viewer who is not read-only the radio button appears
        // when the game turns LIVE or DELAYED and hides for any other status.
        if (initSession()) {
            radioFab.show();
        } else {
            radioFab.hide();
        }
    }

    /**
     * Does nothing when the tab is not in the adapter's current list, for example under the Empty
     * pregame spec.
     */
    private void selectTab(Tab tab) {
        int tabIndex = ((TabsPagerAdapter) viewPager.getAdapter()).getTabs().indexOf(tab);

        if (tabIndex >= 0) {
            viewPager.setCurrentItem(tabIndex);
        }
    }

    /**
     * Dispatches one action from the event details tab; the edit, dismiss and add-location screens
     * return under ADD_EDIT_GAME_REQUEST, which resets the presenter target in onActivityResult.
     */
    private void handleEventAction(EventDetailsAction eventDetailsAction) {
        Intent intent;

        if (eventDetailsAction instanceof EventDetailsAction.EditAction) {
            intent = AddEditGameActivity.editIntent(this, gameId, teamId);

            startActivityForResult(intent, ADD_EDIT_GAME_REQUEST);

        } else if (eventDetailsAction instanceof EventDetailsAction.ResetAction) {
            // This action is tracked as a share-game tap and then opens an email built from the
            // current event details.
            SnowplowTracker.fromContext(this).track(TeamFeedEvents.getSHARE_GAME_TAPPED(), teamId, isAdmin);

            compositeSubscription.add(
                    presenter
                            .observeEventDetails(gameId, teamId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((e) -> {
                                TeamHomeHelper.sendEmail(this, e);
                            }, Timber::e));

        } else if (eventDetailsAction instanceof EventDetailsAction.GetDirectionsAction) {
            // Fetches the game only for its geocoded location and hands it to the maps helper;
            // errors are only logged.
            compositeSubscription.add(
                    presenter
                            .observeGame(gameId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((game) -> {
                                MapIntents.openInMaps(this, game.getGeocodedLocation());
                            }, Timber::e));
        } else if (eventDetailsAction instanceof EventDetailsAction.ScoreGameAction) {
            // Scoring starts through the radio presenter's onGameSelected; this activity is that
            // presenter's listener, and onScorekeepingFinished reloads the game.
            compositeSubscription.add(
                    presenter
                            .observeEventDetails(gameId, teamId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onGameSelected, Timber::e));
        } else if (eventDetailsAction instanceof EventDetailsAction.DismissAction) {
            intent = AddEditGameActivity.dismissIntent(this, gameId, teamId);

            startActivityForResult(intent, ADD_EDIT_GAME_REQUEST);
        } else if (eventDetailsAction instanceof EventDetailsAction.AddLocationAction) {
            intent = AddEditGameActivity.addLocationIntent(this, gameId, teamId);

            startActivityForResult(intent, ADD_EDIT_GAME_REQUEST);
        } else if (eventDetailsAction instanceof EventDetailsAction.ViewInvitedAction) {

            intent = EventInviteesActivity.Companion.createIntent(this, teamId, gameId, ((EventDetailsAction.ViewInvitedAction) eventDetailsAction).getGroup());

            startActivity(intent);
        } else if (eventDetailsAction instanceof EventDetailsAction.UpdateInviteAction) {
            EventDetailsAction.UpdateInviteAction e = (EventDetailsAction.UpdateInviteAction) eventDetailsAction;

            RSVPService.Invite invite = e.getInvite();

            // Actions that carry no invite are ignored.
            if (invite != null) {
                presenter.showInviteDialog(teamId, invite, e.getChangeTo());
            }

        } else if (eventDetailsAction instanceof EventDetailsAction.PracticeAction) {
            // Practice and invite actions are dropped when there is no team id, because the
            // controller was never created.
            if (teamEventController != null) {
                teamEventController.checkYouthPlayers();
            }
        } else if (eventDetailsAction instanceof EventDetailsAction.InviteAction) {
            if (teamEventController != null) {
                teamEventController.setRefreshing(false);
            }
        }
    }

    private void onGameSelected(GameWithTeams e) {
        radio.onGameSelected(e);
    }

    /**
     * Shared rendering path for cached intent values and for snapshots from showStreamEvent;
     * gameState is set first because renderStatus, the tab content and refreshUi all read the new
     * value.
     */
    private void applyGameState(String awayTeamName, String homeTeamName, int awayScore, int homeScore, int inning, InningHalf inningHalf, Game.PlayStatus playStatus, boolean[] bases, Date startDate, boolean isSoftball) {
        this.gameState = GameStatus.fromPlayStatus(playStatus);

        scoreboard
                .updateGameFromValues(gameState, awayTeamName, homeTeamName, awayScore, homeScore, bases, startDate);

        inningView.setGameStatus(gameState, startDate, GameState.GameFrame.of(inning, inningHalf));

        renderStatus(gameState);

        tabs.getBoxScoreView().setAdminMode(isAdmin);


        // PREGAME blanks three stream tabs; a FINAL game only marks the live tab ended, and other
        // statuses leave tab content to later updates.
        if (gameState == GameStatus.PREGAME) {
            tabs.getLiveView().showPregame();
            tabs.getPlayByPlayView().showPregame();
            tabs.getBoxScoreView().showPregame();
        } else if (gameState == GameStatus.FINAL) {
            tabs.getLiveView().showGameEnded();
        }

        if (isSoftball) {
            tabs.getLiveView().setSoftballMode();
        }

        // Runs after gameState is set, so a game that has already started leaves the Empty tab set
        // here.
        refreshUi();
        bindRadioButton();
    }

    /**
     * The half, status and date casts give null when their extras are absent; the other defaults
     * are those stated on createGameIntent.
     */
    private void readExtras(Intent intent) {
        String awayTeamName = intent.getStringExtra(EXTRA_AWAY_TEAM_NAME);
        String homeTeamName = intent.getStringExtra(EXTRA_HOME_TEAM_NAME);

        int awayScore = intent.getIntExtra(EXTRA_AWAY_SCORE, -1);
        int homeScore = intent.getIntExtra(EXTRA_HOME_SCORE, -1);
        int inning = intent.getIntExtra(EXTRA_INNING, 1);
        InningHalf inningHalf = (InningHalf) intent.getSerializableExtra(EXTRA_INNING_HALF);
        Game.PlayStatus state = (Game.PlayStatus) intent.getSerializableExtra(EXTRA_STATUS);

        boolean[] bases = intent.getBooleanArrayExtra(EXTRA_BASES);

        if (bases == null) {
            // Three slots for first, second and third base, all empty.
            bases = new boolean[]{false, false, false};
        }

        Date startDate = (Date) intent.getSerializableExtra(EXTRA_START_DATE);
        boolean isSoftball = intent.getBooleanExtra(EXTRA_IS_SOFTBALL, false);

        applyGameState(awayTeamName, homeTeamName, awayScore, homeScore, inning, inningHalf, state, bases, startDate, isSoftball);
    }

    /**
     * Maps occupied bases to fixed slots; for example FIRST and THIRD give true, false, true. Base
     * values other than these three are not looked at.
     */
    private static boolean[] toBaseArray(List<Base> bases) {
        return new boolean[]{bases.contains(Base.FIRST), bases.contains(Base.SECOND), bases.contains(Base.THIRD)};
    }

    /**
     * Its signature fits the paywall click callback; the result comes back as
     * REQUEST_UPGRADE_ACCOUNT, which restarts the stream.
     */
    private void openUpgrade(View view) {
        Intent upgradeIntent = new Intent(this, UpgradeActivity.class);
        startActivityForResult(upgradeIntent, REQUEST_UPGRADE_ACCOUNT);
    }

    /**
     * Deep-link start: nothing is drawn from extras; the presenter is asked to open the game by
     * its ids and to show its notice.
     */
    private void login(String gameId, String teamId) {
        presenter.openLink(gameId, teamId);
        presenter.showNotice(gameId, teamId);
    }

    /**
     * Reloads the game once scoring has been handed to the scoring screen, since starting to score
     * gives the game its stream.
     */
    private void refreshSession() {
        presenter.openLink(gameId, teamId);
    }

    /**
     * Holds one loaded game with both teams and an optional account; showStreamEvent reads it.
     */
    static class GameSnapshot {
        private final Game.Account account;
        public final Team homeTeam;
        public final Team awayTeam;
        public final Game game;

        GameSnapshot(Game game, Team teamHome, Team teamAway, Game.Account account) {
            this.game = game;
            this.homeTeam = teamHome;
            this.awayTeam = teamAway;
            this.account = account;
        }

        /**
         * Falls back to the first of the game's accounts when none was given, and to null when
         * that list is empty.
         */
        public Game.Account getAccount() {
            if (account != null) {
                return account;
            }

            List<Game.Account> accounts = game.getAccounts();

            return accounts.size() > 0 ? accounts.get(0) : null;
        }
    }


    /**
     * Builds, without running, a three-step sequence: render the previous state, let the live tab
     * apply the update, then render the current state. A terminal update skips the last step, so
     * updateState only sees the previous state.
     */
    private Completable handleUpdate(GameUpdate update) {

        Completable init = Completable.fromAction(() -> {
            if (update.isTerminal()) {
                Timber.d("Received terminal update");
            } else {
                // getEvent is only read for non-terminal updates.
                Timber.d("Received update: { event=%s }", update.getEvent().toString());
            }

            updateState(update.getStatus(), update.getDataSource(), update.getPreviousState());
        });

        Completable update1 = tabs.getLiveView().applyUpdate(update);

        Completable updateState = Completable.fromAction(() -> {
            updateState(update.getStatus(), update.getDataSource(), update.getCurrentState());
        });

        // concat subscribes each step only after the one before completes, so the order holds even
        // when applyUpdate finishes later.
        return Completable.concat(
                init,
                update1,
                update.isTerminal() ? Completable.complete() : updateState);
    }

    /**
     * Shows the last-scored text from onStatusViewClicked in the live indicator layout with a
     * single OK button.
     */
    private void showReloginDialog(String elapsed) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        builder.customView(R.layout.dialog_live_indicator, false);
        builder.positiveText("OK");

        MaterialDialog dialog = builder.build();

        ((TextView) dialog.getCustomView().findViewById(R.id.live_indicator_dialog_message)).setText(elapsed);
        dialog.show();
    }

    /**
     * Used for saves more than a day old, with the scorer's name in parentheses before hasn't
     * officially marked it as final when a name is known.
     */
    private static String buildUnscoredMessage(String scorerName) {
        StringBuilder b = new StringBuilder();
        b
                .append(String.format(Locale.US, "This game hasn't been scored in a while but the scorekeeper"));
        if (scorerName != null) {
            b
                    .append(' ')
                    .append(String.format(Locale.US, "(%1$s)", scorerName));
        }
        b
                .append(' ')
                .append(String.format(Locale.US, "hasn't officially marked it as final"));
        return b.toString();
    }

    @Override
    public void onScorekeepingFinished() {
        refreshSession();
    }

    /**
     * Called for each GameUpdate; gameState is replaced before updateTabs so the tab list matches
     * the new status, and the old value is kept to spot a game leaving PREGAME.
     */
    @Override
    public Completable updateRecord(GameUpdate update) {

        GameStatus previousStatus = this.gameState;

        gameState = update.getStatus();

        updateTabs();

        // Non-admins are moved to the live tab when the game starts; admins keep the event details
        // tab chosen in updateTabs.
        if (previousStatus == GameStatus.PREGAME &&
                gameState != GameStatus.PREGAME &&
                !isAdmin) {
            selectTab(tabs.getLiveView());
        }

        return handleUpdate(update);
    }

    @Override
    public void showStreamEvent(GameSnapshot game) {
        // Softball here comes from the game's own sport, unlike createGameIntent which checks the
        // away team; without an account the defaults are no runners, scores of -1, top of the
        // first and NEW.
        String awayTeamName = game.awayTeam.getName();
        String homeTeamName = game.homeTeam.getName();
        Date startDate = game.game.getStartDate();
        boolean isSoftball = game.game.getSport() != null && game.game.getSport() == Sport.SOFTBALL;
        boolean[] bases = new boolean[]{false, false, false};
        int awayScore = -1;
        int homeScore = -1;
        int inning = 1;
        InningHalf half = InningHalf.TOP;
        Game.PlayStatus status = Game.PlayStatus.NEW;
        Game.Account account = game.getAccount();
        if (account != null) {
            awayScore = account.awayScore;
            homeScore = account.homeScore;
            inning = account.inning;
            half = account.getHalf();
            status = account.playStatus;
            List<Base> basesOccupied = account.occupiedBases;

            // A null base list keeps all three slots empty.
            if(basesOccupied != null) {
                bases = toBaseArray(basesOccupied);
            }
        }

        applyGameState(awayTeamName, homeTeamName, awayScore, homeScore, inning, half, status, bases, startDate, isSoftball);
        presenter.navigateTo(GameStreamPresenter2.StreamTarget.ACTIVITY);
    }

    @Override
    public void showStreamState(Toggle state) {
        switch (state) {
            case ON:
                SnowplowTracker.fromContext(this).track(RadioEvents.getRADIO_ON(), teamId, isAdmin);
                break;
            case OFF:
                SnowplowTracker.fromContext(this).track(RadioEvents.getRADIO_OFF(), teamId, isAdmin);
                break;
        }

        updateRadioIcon(state);
    }


    @Override
    public void showRecap(Recap recap) {
        tabs.getRecapView().setRecap(recap);
    }

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    /**
     * Posted to the UI thread so it can be called from any thread; stats editing is only allowed
     * once the game is FINAL.
     */
    public void renderStatus(GameStatus value) {

        runOnUiThread(() -> {
            statusView.setStatus(value);
            tabs.getBoxScoreView().setAllowStatsEdit(value == GameStatus.FINAL);
        });
    }

    /**
     * Toggle values other than ON and OFF leave the icon unchanged.
     */
    public void updateRadioIcon(Toggle state) {
        FloatingActionButton fab = radioFab;
        int iconResId;
        switch (state) {
            case ON:
                iconResId = R.drawable.ic_radio_on;
                break;
            case OFF:
                iconResId = R.drawable.ic_radio_off;
                break;
            default:
                return;
        }
        fab.setImageResource(iconResId);
    }

    @Override
    public void setEventDetails(EventDetails data, boolean isAdmin) {
        tabs.getEventDetailsView().setEvent(data, isAdmin);
    }

    @Override
    public void showStatusMessage(String awayTeamName, String homeTeamName) {
        scoreboard.setTeamNames(awayTeamName, homeTeamName);
    }


    /**
     * Sets the icon and tells the presenter the new state; onDestroy uses it to switch the radio
     * off.
     */
    public void setRadioState(Toggle state) {
        updateRadioIcon(state);
        presenter.showStreamData(state);
    }

    @Override
    public void setLive(boolean readOnly) {
        isReadOnly = readOnly;
        tabs.getRecapView().setPaywallVisible(readOnly, this::openUpgrade);
        tabs.getLiveView().setPaywallVisible(readOnly, this::openUpgrade);
        tabs.getPlayByPlayView().setPaywallVisible(readOnly, this::openUpgrade);
        tabs.getBoxScoreView().setPaywallVisible(readOnly, this::openUpgrade);
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void onFailure() {
        TeamHomeHelper.showNoNetworkToast(GameStreamActivity.this);
    }

    @Override
    public void refreshStream() {

        // Both handled choices close the screen, the upgrade choice first opening the store
        // listing of the app.
        compositeSubscription.add(OutdatedSabertoothDialog
                .newInstance(false)
                .showAndObserve(getSupportFragmentManager(), OutdatedSabertoothDialog.TAG)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selection -> {
                    switch (selection) {
                        case EXIT_GAME:
                            break;
                        case UPGRADE_APP:
                            startActivity(BaseActivity.playStoreIntent());
                            break;
                        default:
                            throw new RuntimeException("Unexpected selection " + selection);
                    }
                    finish();
                }, Timber::e));
    }

    @Override
    public void onUrlReady(String url) {
        TeamHomeHelper.openUrl(this, url);
    }

    @Override
    protected void showNoInternetSnackbar() {
        // Also marks the status view as offline.
        super.showNoInternetSnackbar();
        statusView.showNoConnection();
    }

    @Override
    public void showPlaybackError() {

        // The dialog cannot be cancelled; the positive button opens a store page for a
        // text-to-speech app and the negative button only dismisses.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Text-to-speech unavailable");
        builder.content("GameStream Radio requires a text-to-speech app to be enabled to function properly. You may download the free Google Text-to-speech app in the Play Store to fix this issue.");
        builder.cancelable(false);
        builder.negativeText("NO THANKS");
        builder.positiveText("OPEN PLAY STORE APP");
        builder.onPositive((dialog, which) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")));
        });
        builder.stackingBehavior(StackingBehavior.ALWAYS);
        MaterialDialog dialog = builder.build();

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The toolbar is set up again on every result before the request code is examined.
        setupToolbar();
        switch (requestCode) {
            case REQUEST_UPGRADE_ACCOUNT:
                presenter.startStream();
                break;
            case ADD_EDIT_GAME_REQUEST:
                presenter.setTarget(GameStreamPresenter2.StreamTarget.ACTIVITY);
                break;
            default:
                // Other codes go to the radio presenter first; a false return means it did not
                // handle them.
                if (!radio.onActivityResult(this, requestCode, resultCode, data)) {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ids are read before the component lookup, injection comes before
        // setupViewPager, and the tabs exist before the presenter is attached and the first render
        // runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_stream);
        ButterKnife.bind(this);

        // The screen stays on while the stream is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupToolbar();

        Intent intent = getIntent();

        gameId = intent.getStringExtra(EXTRA_GAME_ID);
        teamId = intent.getStringExtra(EXTRA_TEAM_ID);
        isAdmin = intent.getBooleanExtra(EXTRA_IS_ADMIN, false);

        GameStreamComponent component = GameChangerApp.getInstance(this).getGameStreamComponent(this.teamId, this.gameId);

        // Without a component for these ids nothing is injected, so the activity closes at once
        // and onDestroy meets a null presenter.
        if (component == null) {
            finish();
            return;
        }

        component.inject(this);

        setupViewPager();
        subscribeToEvents();

        presenter.attachView(this);


        // The radio presenter gets a navigator bound to this activity and reports back through the
        // ScorekeepingListener methods here.
        radio.attachView(new ScorekeepingNavigatorImpl(this));

        radio.setListener(this);

        teamHomeState = new MembershipPresenter(this, getSupportFragmentManager(), false);

        if (teamId != null) {
            this.teamEventController = new TeamHomePresenterImpl(teamId, eventDetailsHelper);
        }

        if (savedInstanceState != null) {
            // Restored before the first render, so a recreated activity does not prompt again.
            hasWatchedGame = savedInstanceState.getBoolean("WatchedGame", false);
        }

        // Only the presence of the key is checked, not its value.
        if (intent.hasExtra(EXTRA_IS_DEEP_LINK)) {
            login(gameId, teamId);
        } else {
            restoreFromIntent(intent);
        }

        // Registered last, after injection, so onDestroy can take a non-null presenter as proof of
        // registration.
        registerReceiver(audioNoisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

    }

    @Override
    public void onDestroy() {
        // Each step copes with the early finish in onCreate; the game stream component is torn
        // down either way.
        if (presenter != null) {
            presenter.setTarget(GameStreamPresenter2.StreamTarget.ACTIVITY);
            presenter.detachView();
        }
        if (radio != null) {
            radio.dispose();
        }
        GameChangerApp.getInstance(this).tearDownGameStream();

        // Without a presenter onCreate ended early and the receiver was never registered
        if (presenter != null) {
            unregisterReceiver(audioNoisyReceiver);

            // Switches the radio off after the receiver is removed, updating the icon and telling
            // the presenter.
            setRadioState(Toggle.OFF);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the team controller while hidden; onResume attaches it again with the
        // membership presenter.
        if (teamEventController != null) {
            teamEventController.release();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        refreshUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (teamEventController != null && teamHomeState != null) {
            teamEventController.attach(teamHomeState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // The key must match the one onCreate reads.
        savedInstanceState.putBoolean("WatchedGame", hasWatchedGame);
    }

    /**
     * Handles a status view tap: loads event details, ignores a game without an account and shows
     * how long ago, and by whom, it was last scored.
     */
    public void onStatusViewClicked() {
        compositeSubscription.add(presenter.observeEventDetails(gameId, teamId)
                .map(g -> g.account)
                .filter(acct -> acct != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(acct -> {
                    // The saved time is read as whole seconds since the epoch.
                    Instant timestamp = Instant.ofEpochSecond((long) acct.savedAtSecondsSince1970);

                    String scorerName = getScorerName(acct.scorer);

                    showReloginDialog(formatLastScored(scorerName, timestamp));
                }, Timber::e));
    }


    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    @Override
    public void scrollToLatest() {

        // Shows a radio error dialog with a single OK button aligned to the end.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("GameStream Radio Error");
        builder.content("Sorry, GameStream Radio has stopped. Please email help@support.example if this continues to be an issue.");
        builder.neutralText("OK");
        builder.buttonsGravity(GravityEnum.END);
        MaterialDialog dialog = builder.build();

        dialog.show();
    }

    /**
     * Reacts to the audio becoming noisy broadcast, sent for example when headphones are
     * unplugged, by logging a radio interrupted event and switching the radio off.
     */
    private class AudioNoisyReceiver extends BroadcastReceiver {
        private Context appContext;

        AudioNoisyReceiver(Context context) {
            // Holds the activity passed by the field initialiser and uses it only to reach the
            // analytics tracker.
            appContext = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                SnowplowTracker
                        .fromContext(appContext)
                        .track(RadioEvents.getRADIO_INTERRUPTED(), GameStreamActivity.this.teamId, GameStreamActivity.this.isAdmin);

                GameStreamActivity.this.presenter.showStreamData(Toggle.OFF);
            }
        }
    }
}
