/*
 * Drives the scoreboard screen from each scorekeeping update and turns its clicks into actions.
 * updateScoreboard writes scores and team names to the attached view and enables at most one of
 * the DP/flex swap buttons. It then returns a Completable that resolves the batter, the pitcher
 * and a "#P" stat value before posting the participants on the main thread. The state from the
 * last update is kept in a field that swapDpFlex and the click handlers read, so they rely on
 * updateScoreboard having run with a view attached. Clicks go to the view's action delegate, while
 * swapDpFlex posts an event to the ScorekeepingView.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

import app.util.DefaultValues;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.presenter.StatsDataSource;
import com.gc.androidbats.scorekeeping.ui.model.ScoreboardParticipants;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter to handle UI events for the scoreboard screen.
 */
public class ScoreboardPresenter extends BasePresenter<ScoreboardContract> implements ScoreboardListener {

    /**
     * Receives the swap event built by swapDpFlex.
     */
    private ScorekeepingView eventBus;
    /**
     * Snapshot from the latest updateScoreboard; it is null until that runs with a view attached,
     * and the click handlers dereference it.
     */
    private ScorekeepingState state;

    public ScoreboardPresenter(ScorekeepingView eventBus) {
        this.eventBus = eventBus;
    }

    // Stores the pitcher's pitch count on the participants and hands them back
    static ScoreboardParticipants applyPitchCount(ScoreboardParticipants participants, Double pitchCount) {
        // intValue truncates, so a value of 12.9 is stored as 12.
        participants.setPitchCount(pitchCount.intValue());
        return participants;
    }

    private void updateSwapButtons(ScoreboardContract scoreboard, ScorekeepingState state) {
        // Both flags are cleared first so that a button enabled for an earlier batter does not
        // stay on when one of the early returns below fires.
        scoreboard.setCanSwapToDp(false);
        scoreboard.setCanSwapToFlex(false);

        String batterId = state.currentBatterId();
        if (batterId == null) {
            return;
        }
        // Update flex/dp toggle button state
        String battingTeamId = state.battingTeamId();
        String dpId = state.getDpFlexMap().getDpId(battingTeamId);
        String flexId = state.getDpFlexMap().getFlexId(battingTeamId);
        // Without both a DP and a flex on the batting team, no swap applies and both buttons stay
        // off.
        if (dpId == null || flexId == null) {
            return;
        }
        boolean isCurrentBatterDp = batterId.equals(dpId);
        boolean isCurrentBatterFlex = batterId.equals(flexId);

        // DP can only swap to flex if the flex is in the field and not in the batting order
        boolean shouldShowFlexSwapButton = isCurrentBatterDp && isSwapEligible(state, battingTeamId, flexId);
        // Flex can only swap to dp if the dp is in the field and not in the batting order
        boolean shouldShowDpSwapButton = isCurrentBatterFlex && isSwapEligible(state, battingTeamId, dpId);
        // The else branch keeps at most one button enabled; the flex swap wins if both conditions
        // hold.
        if (shouldShowFlexSwapButton) {
            scoreboard.setCanSwapToFlex(true);
        } else {
            if (shouldShowDpSwapButton) {
                scoreboard.setCanSwapToDp(true);
            }
        }
    }

    private boolean isSwapEligible(ScorekeepingState state, String teamId, String playerId) {
        boolean onField = state.getFielders().get(teamId).fieldersSet().contains(playerId);
        int batterIndex = state.battingIndexOfPlayer(teamId, playerId);
        // battingIndexOfPlayer reports absence with -1, so the player qualifies only when fielding
        // and missing from the order.
        boolean inBattingOrder = batterIndex != -1;

        return onField && !inBattingOrder;
    }

    private Single<ScoreboardParticipants> loadParticipants(ScorekeepingUpdate update) {
        ScorekeepingState state = update.getState();
        StatsDataSource stateAccessor = update.getStateAccessor();
        PlayerReadStore playerReadStore = update.getPlayerReadStore();

        ScoreboardParticipants uiState = new ScoreboardParticipants();
        // Shows a one-based slot, so index 0 becomes 1; a null index stays null instead of failing
        // on unboxing.
        uiState.setLineupPosition(state.currentBatterIndex() != null ? state.currentBatterIndex() + 1 : null);
        uiState.setLineupSize(state.currentLineupDisplayLength());
        uiState.setInningHalf(state.inningHalf());
        UIPlayer batter = playerReadStore.getPlayer(state.currentBatterId());
        UIPlayer pitcher = playerReadStore.getPlayer(state.currentFielder(Position.PITCHER));
        uiState.setBatter(batter);
        uiState.setPitcher(pitcher);

        final Single<Double> pitcherGames;
        // With no pitcher resolved, the "#P" value is read at team level for the fielding team;
        // otherwise it is read for that pitcher within the fielding team.
        if (pitcher == null) {
            pitcherGames = stateAccessor.getStatValue(state.fieldingTeamId(), SabertoothStats.StatCategory.DEFENSE, "#P");
        } else {
            pitcherGames = stateAccessor.getTeamStatValue(
            state.fieldingTeamId(),
            pitcher.id,
            SabertoothStats.StatCategory.DEFENSE,
            "#P"
            );
        }

        // DefaultValues.orZero runs on the stat before ScoreboardParticipantsMapper combines it
        // with the uiState built above.
        return pitcherGames
                .map(DefaultValues::orZero)
                .map(new ScoreboardParticipantsMapper(uiState));
    }

    private Completable bindParticipants(final ScorekeepingUpdate state) {
        // Results are observed on the Android main thread so the view is touched only there, and
        // the attach check drops the result if the view went away while loading.
        return loadParticipants(state)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(
                        participants -> {
                            if (isViewAttached()) {
                                getView().setScoreboardParticipants(participants);
                            }
                        })
                .toCompletable();
    }

    @Override
    public void swapDpFlex() {
        // Builds the swap event for the batting team of the stored state and hands it to eventBus.
        eventBus.addEvent(new BaseballEvent.SwapDPFlexEvent(state.battingTeamId()));
    }

    @Override
    public void openSubstitution() {
        if (isViewAttached()) {
            getView().getActionDelegate().openSubstitution();
        }
    }

    public Completable updateScoreboard(final ScorekeepingUpdate state) {
        ScoreboardContract view = getView();
        // With no view, nothing is stored or drawn and the returned Completable finishes at once,
        // so state keeps its previous value.
        if (view == null) {
            return Completable.complete();
        }
        // Stored before the view is updated so that updateSwapButtons and later clicks see this
        // update.
        this.state = state.getState();

        view.setHomeScore(state.getState().homeScore());
        view.setAwayScore(state.getState().awayScore());
        view.setHomeTeamName(state.getHomeTeam().getName());
        view.setAwayTeamName(state.getAwayTeam().getName());
        updateSwapButtons(view, this.state);
        return bindParticipants(state);
    }

    @Override
    public void onCurrentBatterClick() {
        if (isViewAttached()) {
            String batterId = state.currentBatterId();
            getView().getActionDelegate().onPlayerClick(batterId);
        }
    }

    @Override
    public void onPitcherClick() {
        if (isViewAttached()) {
            String pitcherId = state.currentFielder(Position.PITCHER);
            getView().getActionDelegate().onPlayerClick(pitcherId);
        }
    }

    @Override
    public void onBattingTeamClick() {
        if (isViewAttached()) {
            getView().getActionDelegate().openBattingTeam();
        }
    }

    @Override
    public void onFieldingPitcherClick() {
        if (isViewAttached()) {
            getView().getActionDelegate().selectPosition(
            state.fieldingTeamId(),
            Position.PITCHER
            );
        }
    }

    @Override
    public void onLineupClick() {
        if (isViewAttached()) {
            getView().getActionDelegate().openLineup();
        }
    }

    @Override
    public void onBatterIndexClick() {
        if (isViewAttached()) {
            // With no current batter, the index passed on is the lineup length, one past the last
            // zero-based slot: a nine-player order gives 9.
            int batterIndex = state.currentBatterIndex() != null ? state.currentBatterIndex() : state.battingLineupLength();
            getView().getActionDelegate().selectBatterIndex(
            state.battingTeamId(),
            batterIndex
            );
        }
    }

    @Override
    public void onFieldingClick() {
        if (isViewAttached()) {
            // Selects the fielding team's pitcher position, the same action as
            // onFieldingPitcherClick.
            getView().getActionDelegate().selectPosition(
                    state.fieldingTeamId(),
                    Position.PITCHER
            );
        }
    }
}
