/*
 * Turns the user's substitution choices into baseball events for the scorekeeping event sink. A
 * session begins with one of the select or assign methods, whose start action records the team,
 * the action kind and the outgoing player, shows that player and fills the view with candidate
 * lists. selectPlayer then branches on the recorded action: some branches send events at once,
 * while others wait for selectPosition or a later confirm or apply call. These steps pass values
 * through shared presenter fields such as teamId, outPlayerId, inPlayerId and lineupIndex, so a
 * start method has to run before the selection handlers. onUpdate supplies the state and player
 * store that every handler reads.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.RosterUtils;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Presenter for the substitution screen. Every user choice is wrapped as a PendingAction and runs
 * only once an update with a state has arrived; until then it is queued, so handlers
 * always see a loaded state, roster and player store.
 */
public class SubstitutionPresenterImpl extends BasePresenter<SubstitutionView> implements SubstitutionMarker {
    /**
     * Receives every event this presenter produces, through addEvent or addEvents.
     */
    private ScorekeepingView eventSink;
    private ScorekeepingState scorekeepingState;
    private ScorekeepingUpdate scorekeepingUpdate;
    private PlayerReadStore playerReadStore;
    private SubstitutionAction action;
    private String teamId;
    private String outPlayerId;
    private String inPlayerId;
    /**
     * Zero-based batting slot in play; null means the player is not in the batting order, and
     * event constructors receive that null as is.
     */
    private Integer lineupIndex;
    /**
     * Set by applyDpFlexState so that a later selectPosition knows whether to assign DP or flex.
     */
    private DpFlexState dpFlexState;
    private Position fielderPosition;
    private Base runnerBase;
    /**
     * Set by selectPlayer to drop repeated picks; cleared by unlockSelection,
     * unlockSelectionOnCancel or the next start action.
     */
    private boolean busy = false;
    /**
     * True when the batter slot was chosen while the state had no current batter, so
     * submitBatterChange also moves the lineup to that slot.
     */
    private boolean gotoLineupPending;
    // Actions queued until an update with a state has arrived
    private List<PendingAction> pendingActions;
    /**
     * DH stored by assignDh; it becomes the DH when a player is then picked in that flow.
     */
    private String dhId;
    /**
     * Stored by assignDhee, and overwritten by the picked player in the ASSIGN_DH flow.
     */
    private String dheeId;

    public SubstitutionPresenterImpl(ScorekeepingView eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public void onUpdate(ScorekeepingUpdate update) {
        // All three are overwritten even when the update has no state; later actions then go back
        // to the queue, because queueActionAt tests this stored update.
        this.scorekeepingUpdate = update;
        scorekeepingState = update.getState();
        playerReadStore = update.getPlayerReadStore();
        // The queue is drained only when the update has a state, matching the readiness
        // test in queueActionAt. The list is dropped afterwards so each queued action runs once.
        if ((pendingActions != null) && (update.getState() != null)) {
            for (PendingAction action : pendingActions) {
                action.applyState(scorekeepingState);
            }
            pendingActions = null;
        }
    }

    @Override
    public void selectPlayer(final UIPlayer player) {
        // While busy, further picks are ignored rather than queued, so only the first pick of a
        // session is processed.
        if (busy) { return; }
        busy = true;
        queueAction(state -> {
            // A null player means no one comes in; the submit paths then clear the outgoing player
            // instead.
            inPlayerId = (player != null) ? player.id : null;
            DpFlexState flexState;
            // Every branch except ASSIGN_DP and ASSIGN_FLEX returns; those two break out to
            // applyDpFlexState below.
            switch (action) {
            case ASSIGN_DP:
                flexState = DpFlexState.DP;
                break;
            case ASSIGN_FLEX:
                flexState = DpFlexState.FLEX;
                break;
            case SUB_ALL:
                submitSubAllChange();
                return;
            case FIELDER:
                submitFielderChange();
                return;
            case BATTER:
                submitBatterChange();
                return;
            case PINCH_RUNNER:
                submitSubPlayersEvent();
                notifyView();
                return;
            case COURTESY_RUNNER:
                // The incoming player replaces the outgoing runner directly, with no confirm step.
                eventSink.addEvent(new BaseballEvent.ReplaceRunner(teamId, inPlayerId, outPlayerId));
                notifyView();
                return;
            case PLACE_RUNNER:
                eventSink.addEvent(new BaseballEvent.PlaceRunner(inPlayerId, runnerBase));
                notifyView();
                return;
            case ASSIGN_DHEE:
                assignDheeSelection();
                return;
            case ASSIGN_DH:
                assignDheeFromDh();
                return;
            default:
                return;
            }
            applyDpFlexState(flexState);
        });
    }

    @Override
    public void selectPosition(final Position position) {
        // Second step of the DP/flex and DHee flows: it reuses inPlayerId and dpFlexState stored
        // when the player was picked and adds the chosen position. Other actions ignore it.
        queueAction(state -> {
            switch (action) {
            case ASSIGN_DP:
            case ASSIGN_FLEX:
                assignDpFlex(inPlayerId, dpFlexState, position);
                return;
            case ASSIGN_DHEE:
                assignDheWithPosition(inPlayerId, position);
                return;
            default: // nothing
            }
        });
    }

    @Override
    public void selectBatter(final String teamId, final int lineupIndex) {
        // Stored right away, not inside the queued action, so the display lambda below can read
        // it; slot 0 is shown as batting order 1.
        this.lineupIndex = lineupIndex;
        startAction(teamId, state -> {
            // Runs after startAction resets gotoLineupPending, so this flag survives into
            // submitBatterChange.
            if (state.currentBatterIndex() == null) {
                gotoLineupPending = true;
            }
            return state.batterAtIndex(teamId, lineupIndex);
        }, SubstitutionAction.BATTER, (player, view) -> {
            view.showBattingOrderAt(player, lineupIndex + 1);
            if (player != null) {
                view.showNoSubstitution();
            }
        }, (players, state, view) -> {
            // An empty slot or a plain extra hitter may also be filled by a non-hitting,
            // non-special fielder; otherwise only the bench is offered.
            if (isExtraHitterCandidate(teamId, outPlayerId, state)) {
                addNonSpecialFielderOptions(teamId, players, state, view);
            }
            addBenchOptions(teamId, players, state, view);
        });
    }

    @Override
    public void selectRunnerBase(final String teamId, final Base base) {
        // There is no outgoing player (null id); PlaceRunner puts the chosen player on this base.
        runnerBase = base;
        startActionForPlayer(teamId, null, SubstitutionAction.PLACE_RUNNER,
            (player, view) -> view.highlightBase(base),
            (players, state, view) -> addBatterOptions(teamId, players, state, view));
    }

    @Override
    public void selectFielder(final String teamId, final Position position) {
        fielderPosition = position;
        startAction(teamId, state -> {
            // A fielder who also bats keeps his batting slot in lineupIndex for the runner-advance
            // prompt; -1 means he does not bat and becomes null.
            String playerId = state.currentFielder(teamId, position);
            if (playerId != null) {
                lineupIndex = state.battingIndexOfPlayer(teamId, playerId);
                if (lineupIndex == -1) {
                    lineupIndex = null;
                }
            }
            return playerId;
        }, SubstitutionAction.FIELDER, (player, view) -> {
            view.showPlayerAtPosition(player, position);
            if (player != null) {
                view.showNoSubstitution();
            }
        }, (players, state, view) -> {
            // Batters that have no position yet
            List<UIPlayer> partiallyAssignedPlayers =
                RosterUtils.getBattersWithoutPositions(teamId, players, state);
            if (partiallyAssignedPlayers.size() > 0) {
                view.showPartiallyAssignedPlayers(partiallyAssignedPlayers);
            }

            // Add all assigned fielders
            view.showLineupPositions(RosterUtils.getFieldersWithPositions(teamId, players, state));
            // All remaining players on bench (not currently playing)
            addBenchOptions(teamId, players, state, view);
        });
    }

    @Override
    public void assignDp(final String teamId) {
        startAction(teamId, SubstitutionAction.ASSIGN_DP);
    }

    @Override
    public void assignFlex(final String teamId) {
        startAction(teamId, SubstitutionAction.ASSIGN_FLEX);
    }

    @Override
    public void assignDh(final String teamId, final String dhId) {
        // The DH is the outgoing player here; the picked player becomes its DHee through
        // assignDheeFromDh.
        this.dhId = dhId;
        startActionForPlayer(teamId, dhId, SubstitutionAction.ASSIGN_DH,
            (player, view) -> view.showEditPlayer(player),
            (players, state, view) -> {
            addNonSpecialFielderOptions(teamId, players, state, view);
            addDhBenchOptions(teamId, players, state, view);
        });
    }

    @Override
    public void assignDhee(final String teamId, final String dheeId) {
        // The picked player is then assigned as DH for this DHee, either directly or after a
        // position is chosen.
        this.dheeId = dheeId;
        startActionForPlayer(teamId, dheeId, SubstitutionAction.ASSIGN_DHEE,
            (player, view) -> view.showPartiallyAssignedPlayer(player),
            (players, state, view) -> {
            addNonSpecialFielderOptions(teamId, players, state, view);
            addDhBenchOptions(teamId, players, state, view);
        });
    }

    @Override
    public void selectCourtesyRunner(final String teamId, final String playerId) {
        startActionForPlayer(teamId, playerId, SubstitutionAction.COURTESY_RUNNER,
            (player, view) -> view.showSelectedPlayer(player),
            (players, state, view) -> addBatterOptions(teamId, players, state, view));
    }

    @Override
    public void selectPinchRunner(final String teamId, final String playerId) {
        startActionForPlayer(teamId, playerId, SubstitutionAction.PINCH_RUNNER,
            (player, view) -> view.showPlayerDetails(player),
            (players, state, view) -> addBenchOptions(teamId, players, state, view));
    }

    @Override
    public void substituteAll(final String teamId, final String playerId) {
        startActionForPlayer(teamId, playerId, SubstitutionAction.SUB_ALL,
            (player, view) -> {
            view.showIneligiblePlayer(player);
            view.showNoSubstitution();
        }, (players, state, view) -> {
            // Reads outPlayerId, which startAction sets before this populator runs. A non-batter
            // (-1) is offered only the bench.
            boolean isBatter = state.battingIndexOfPlayer(teamId, outPlayerId) != -1;
            if (isBatter && isExtraHitterCandidate(teamId, outPlayerId, state)) {
                addNonSpecialFielderOptions(teamId, players, state, view);
            }
            addBenchOptions(teamId, players, state, view);
        });
    }

    @Override
    public void confirmSubstitution() {
        queueAction(state -> {
            // Sends the swap and the clearing of the stored batting slot as one batch, in this
            // order.
            List<BaseballEvent> events = new ArrayList<>();
            events.add(new BaseballEvent.SubPlayers(teamId, inPlayerId, outPlayerId, true));
            events.add(new BaseballEvent.ClearLineupIndex(teamId, lineupIndex));
            eventSink.addEvents(events);
            notifyView();
        });
    }

    @Override
    public void unlockSelection() {
        busy = false;
    }

    @Override
    public void applyFielderPosition() {
        queueAction(state -> {
            // With no incoming player the outgoing fielder's position is cleared; otherwise the
            // incoming player takes the fielderPosition stored by selectFielder.
            if (inPlayerId == null) {
                eventSink.addEvent(new BaseballEvent.ClearPositionById(teamId, outPlayerId));
            } else {
                eventSink.addEvent(new BaseballEvent.FillPosition(teamId, inPlayerId, fielderPosition));
            }
            notifyView();
        });
    }

    @Override
    public void unlockSelectionOnCancel() {
        busy = false;
    }

    @Override
    public void submitSubPlayersOnly() {
        queueAction(state -> {
            eventSink.addEvent(new BaseballEvent.SubPlayers(teamId, inPlayerId, outPlayerId, true));
            notifyView();
        });
    }

    private void submitSubPlayersEvent() {
        eventSink.addEvent(new BaseballEvent.SubPlayers(teamId, inPlayerId, outPlayerId, true));
    }

    private void assignDheeFromDh() {
        // dhId holds the DH from assignDh; the picked player becomes its DHee.
        dheeId = inPlayerId;
        assignDheWithPosition(dhId, null);
    }

    private void assignDheeSelection() {
        // Only a player already among the team's fielders can become the DHee directly. Anyone
        // else is enabled in the view so a position can be chosen first.
        boolean isInLineup = scorekeepingState.getFielders()
            .get(teamId)
            .fieldersSet()
            .contains(inPlayerId);
        if (isInLineup) {
            assignDheWithPosition(inPlayerId, null);
        } else {
            if (isViewAttached()) {
                getView().setPlayerEnabled(inPlayerId, true);
            }
        }
    }

    private void submitBatterChange() {
        // Add new player to lineup eventually
        List<BaseballEvent> events = new ArrayList<>();
        BaseballEvent lineupEvent;
        if (outPlayerId == null) {
            // new Addition to lineup
            lineupEvent = new BaseballEvent.FillLineupIndex(teamId, inPlayerId, lineupIndex);
        } else if (inPlayerId == null) {
            // Remove current player from lineup
            events.add(new BaseballEvent.ClearLineupIndex(teamId, lineupIndex));
            lineupEvent = new BaseballEvent.ClearPositionById(teamId, outPlayerId);
        } else if (isNonHittingFielder()) {
            lineupEvent = new BaseballEvent.FillLineupIndex(teamId, inPlayerId, lineupIndex);
        } else {
            lineupEvent = new BaseballEvent.SubPlayers(teamId, inPlayerId, outPlayerId, false);
        }
        events.add(lineupEvent);
        if (gotoLineupPending) {
            // Appended last, after the lineup change.
            events.add(new BaseballEvent.GotoLineupIndex(teamId, lineupIndex));
        }
        eventSink.addEvents(events);
        notifyView();
    }

    private void submitFielderChange() {
        // Without an attached view, nothing is sent at all.
        SubstitutionView view = getView();
        if (view != null) {
            // Local index of the incoming player, shadowing the field that holds the outgoing
            // fielder's slot. Example: the outgoing fielder bats third (this.lineupIndex 2) and a
            // bench player comes in (-1), so the view prompts with slot 2.
            int lineupIndex = scorekeepingState.battingIndexOfPlayer(teamId, inPlayerId);
            if ((this.lineupIndex != null) &&
                (lineupIndex == -1) &&
                (inPlayerId != null) &&
                (outPlayerId != null)) {
                // Prompt if new player joins lineup
                view.showRunnerAdvance(inPlayerId, outPlayerId, this.lineupIndex);
            } else {
                applyFielderPosition();
            }
        }
    }

    private void submitSubAllChange() {
        if (inPlayerId == null) {
            clearLineupPlayer();
        } else {
            if (isNonHittingFielder()) {
                // The incoming fielder takes the outgoing player's batting slot; an outgoing
                // player who does not bat gives -1, which is passed on as null.
                lineupIndex = scorekeepingState.battingIndexOfPlayer(teamId, outPlayerId);
                if (lineupIndex < 0) {
                    lineupIndex = null;
                }
                eventSink.addEvent(new BaseballEvent.FillLineupIndex(teamId, inPlayerId, lineupIndex));
            } else {
                submitSubPlayersEvent();
            }
        }
        notifyView();
    }

    private boolean isNonHittingFielder() {
        // Reads the teamId and inPlayerId fields, so it only holds meaning after startAction and
        // selectPlayer have run.
        return scorekeepingState.nonHittingFielders(teamId).contains(inPlayerId);
    }

    private void applyDpFlexState(final DpFlexState dpFlexState) {
        // Stored for the selectPosition step that follows when the player is not yet a fielder.
        this.dpFlexState = dpFlexState;
        boolean isInLineup = scorekeepingState.getFielders()
            .get(teamId)
            .fieldersSet()
            .contains(inPlayerId);
        if (isInLineup) {
            assignDpFlex(inPlayerId, dpFlexState, null);
        } else {
            if (isViewAttached()) {
                // As in assignDheeSelection, a player outside the fielders is enabled here. The
                // DP/flex flow then waits for selectPosition to assign with a position.
                getView().setPlayerEnabled(inPlayerId, true);
            }
        }
    }

    private void queueAction(PendingAction action) {
        queueActionAt(action, false);
    }

    private void queueActionAt(PendingAction action, boolean front) {
        // Not ready until an update with a state exists. Actions queued before then run
        // in onUpdate, in list order.
        if ((scorekeepingUpdate == null) || (scorekeepingUpdate.getState() == null)) {
            // Created lazily, and set back to null by onUpdate once drained.
            if (pendingActions == null) {
                pendingActions = new LinkedList<>();
            }
            // Start actions go to the front so that their field setup runs before selections
            // queued earlier; two queued start actions therefore run newest first.
            if (front) {
                pendingActions.add(0, action);
            } else {
                pendingActions.add(action);
            }
        } else { // ready
            // Ready: the action runs at once with the current state.
            action.applyState(scorekeepingState);
        }
    }

    interface PendingAction {
        void applyState(ScorekeepingState scorekeepingState);
    }

    private void assignDpFlex(String playerId, DpFlexState dpFlexState, Position position) {
        BaseballEvent baseballEvent;
        List<BaseballEvent> events = new ArrayList<>();
        // Values other than DP or FLEX send nothing and skip notifyView.
        switch (dpFlexState) {
        case DP:
            baseballEvent = new BaseballEvent.AssignDPEvent(teamId, playerId);
            break;
        case FLEX:
            baseballEvent = new BaseballEvent.AssignFlexEvent(teamId, playerId);
            break;
        default: return;
        }
        events.add(baseballEvent);
        // The position event follows the assignment, so the player is assigned before being
        // placed.
        if (position != null) {
            events.add(new BaseballEvent.FillPosition(teamId, playerId, position));
        }
        eventSink.addEvents(events);
        notifyView();
    }

    /**
     * A player id is only resolved against an actual state; a missing state fails here, naming
     * the player.
     */
    static void checkPlayerId(String playerId, ScorekeepingState state) {
        if (state == null) {
            throw new IllegalStateException("No scorekeeping state to resolve player " + playerId);
        }
    }

    /**
     * Returns the outgoing player's id for a state, or null when there is none.
     */
    interface PlayerIdResolver {
        String resolve(ScorekeepingState scorekeepingState);
    }

    private void startAction(final String teamId, final PlayerIdResolver playerIdResolver,
        final SubstitutionAction action,
        final PlayerViewUpdater playerViewUpdater, final OptionsPopulator populator) {
        // Queued at the front (true) so this setup comes before any queued selection.
        queueActionAt(state -> {
            SubstitutionPresenterImpl.this.teamId = teamId;
            SubstitutionPresenterImpl.this.action = action;
            // Reset before the resolver runs, since the resolver may set it again (selectBatter).
            gotoLineupPending = false;
            // Unlocks selection for the new session.
            busy = false;
            // Resolves against the field rather than the lambda parameter; both hold the same
            // state, since every caller of applyState passes the field.
            outPlayerId = playerIdResolver.resolve(scorekeepingState);
            UIPlayer outPlayer = null;
            if (outPlayerId != null) {
                outPlayer = playerReadStore.getPlayer(outPlayerId);
            }
            SubstitutionView view = getView();
            // With no view attached, the fields are still set but no lists are shown.
            if (view != null) {
                playerViewUpdater.applyPlayer(outPlayer, view);
                List<UIPlayer> players = playerReadStore.getRoster(teamId);
                if (outPlayer != null) {
                    // Removes the outgoing player so he is not offered as his own replacement.
                    players.remove(outPlayer);
                }
                populator.apply(players, scorekeepingState, view);
            }
        }, true);
    }

    private void startActionForPlayer(String teamId, String playerId,
        SubstitutionAction action,
        PlayerViewUpdater playerViewUpdater, OptionsPopulator populator) {
        // Wraps a fixed id, which may be null, as the resolver.
        startAction(teamId, new PlayerIdStateFunction(playerId), action, playerViewUpdater, populator);
    }

    // Starts an action without an outgoing player (DP / flex assignment)
    private void startAction(final String teamId, final SubstitutionAction action) {
        // No outgoing player and no player display; the candidates are non-special fielders and
        // the bench.
        startAction(teamId, state -> null, action, (player, view) -> {}, (players, state, view) -> {
            addNonSpecialFielderOptions(teamId, players, state, view);
            addBenchOptions(teamId, players, state, view);
        });
    }

    private boolean isExtraHitterCandidate(String teamId, String playerId, ScorekeepingState state) {
        // An empty slot counts as a candidate. Example: a player at EXTRA_HITTER who is also the
        // team's DP id gives false.
        if (playerId == null) return true;
        boolean isDp = playerId.equals(state.getDpFlexMap().getDpId(teamId));
        boolean isFlex = playerId.equals(state.getDpFlexMap().getFlexId(teamId));
        return state.positionOfPlayer(teamId, playerId) == Position.EXTRA_HITTER &&
            !isDp &&
            !isFlex;
    }

    private void assignDheWithPosition(String dhId, Position position) {
        List<BaseballEvent> events = new ArrayList<>();
        // The position is filled first, so the new DH is a fielder before AssignDHEvent names it;
        // the parameter dhId shadows the field.
        if (position != null) {
            events.add(new BaseballEvent.FillPosition(teamId, dhId, position));
        }
        events.add(new BaseballEvent.AssignDHEvent(teamId, dheeId, dhId));
        eventSink.addEvents(events);
        notifyView();
    }

    private interface PlayerViewUpdater {
        void applyPlayer(UIPlayer player, SubstitutionView view);
    }

    private interface OptionsPopulator {
        void apply(List<UIPlayer> players, ScorekeepingState state, SubstitutionView view);
    }

    private void addBatterOptions(String teamId, List<UIPlayer> players,
        ScorekeepingState state, SubstitutionView view) {
        // Batters who are not on base
        List<UIPlayer> availableNonHittingFielders =
            RosterUtils.getBattersNotOnBase(teamId, players, state);
        if (availableNonHittingFielders.size() > 0) {
            view.showNonHittingFielders(RosterUtils
                .addPositions(teamId, availableNonHittingFielders, state));
        }
        // Non-hitting fielders with their positions
        addNonHittingFielderOptions(teamId, players, state, view);
        // All remaining players on bench (not currently playing)
        addBenchOptions(teamId, players, state, view);
    }

    private void addBenchOptions(String teamId, List<UIPlayer> players,
        ScorekeepingState state, SubstitutionView view) {
        List<UIPlayer> availablePlayers = RosterUtils.getBench(teamId, players, state);
        // Remove players who are on base
        final Collection<String> playersOnBase = state.baserunners().values();
        availablePlayers = ListUtils.filter(availablePlayers,
            player -> !playersOnBase.contains(player.id));
        if (availablePlayers.size() > 0) {
            view.showBench(availablePlayers);
        }
    }

    private void addDhBenchOptions(String teamId, List<UIPlayer> players,
        ScorekeepingState state, SubstitutionView view) {
        List<UIPlayer> availablePlayers = RosterUtils.getBench(teamId, players, state);
        // Current DHees are excluded; baserunners are not filtered here, unlike in
        // addBenchOptions.
        final Set<String> dheeIds =
            new HashSet<>(state.getDhsMap().get(teamId).dhees());
        availablePlayers = ListUtils.filter(availablePlayers,
            player -> !dheeIds.contains(player.id));
        if (availablePlayers.size() > 0) {
            view.showBench(availablePlayers);
        }
    }

    private void addNonHittingFielderOptions(String teamId, List<UIPlayer> players,
        ScorekeepingState state, SubstitutionView view) {
        List<PlayerAndPosition> availableFielders =
            RosterUtils.getNonHittingFieldersWithPositions(teamId, players, state);
        if (availableFielders.size() > 0) {
            view.showFielders(availableFielders);
        }
    }

    private void addNonSpecialFielderOptions(String teamId, List<UIPlayer> players,
        ScorekeepingState state, SubstitutionView view) {
        List<PlayerAndPosition> availableFielders =
            RosterUtils.getNonHittingNonSpecialFieldersWithPositions(teamId, players, state);
        if (availableFielders.size() > 0) {
            view.showFielders(availableFielders);
        }
    }

    private void clearLineupPlayer() {
        // As in submitSubAllChange, -1 (not batting) becomes null; the caller sends notifyView
        // afterwards.
        lineupIndex = scorekeepingState.battingIndexOfPlayer(teamId, outPlayerId);
        if (lineupIndex < 0) {
            lineupIndex = null;
        }
        List<BaseballEvent> events = new ArrayList<>();
        events.add(new BaseballEvent.ClearLineupIndex(teamId, lineupIndex));
        events.add(new BaseballEvent.ClearPositionById(teamId, outPlayerId));
        eventSink.addEvents(events);
    }

    /**
     * Called after every batch of events sent to the sink, and resets the view through
     * showEmptyLineup.
     */
    private void notifyView() {
        if (isViewAttached()) {
            getView().showEmptyLineup();
        }
    }

    /**
     * Set by the start methods; selectPlayer and selectPosition branch on it.
     */
    public enum SubstitutionAction {
        FIELDER,
        BATTER,
        PINCH_RUNNER,
        COURTESY_RUNNER,
        SUB_ALL,
        ASSIGN_DP,
        ASSIGN_FLEX,
        PLACE_RUNNER,
        ASSIGN_DHEE,
        ASSIGN_DH
    }
}
