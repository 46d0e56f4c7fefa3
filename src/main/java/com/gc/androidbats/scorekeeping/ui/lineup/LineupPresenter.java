/*
 * Turns the latest scorekeeping state into lineup, roster and DP/flex displays for one team, and
 * turns lineup edits into baseball events. The team is the opponent or the owned team of the
 * accessor's last update, chosen by the showOpponent flag and looked up again on every call.
 * Display work flows from refreshFromUpdate into four private refresh steps, and each returns
 * early when no view is attached. Edit methods only build events and hand them to the
 * ScorekeepingView sender, in one batch where several belong together.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import app.util.ListUtils;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.RosterUtils;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.NonHittingPlayer;
import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LineupPresenter extends BasePresenter<LineupView> implements LineupMarker {
    private ScorekeepingView eventSender;
    private ScorekeepingUpdateAccessor updateAccessor;
    /**
     * When true, every lookup and event targets the opponent team of the last update instead of
     * the owned team; it is fixed at construction.
     */
    private boolean showOpponent;

    public LineupPresenter(
            ScorekeepingView eventSender,
            ScorekeepingUpdateAccessor updateAccessor,
            boolean showOpponent) {
        this.eventSender = eventSender;
        this.updateAccessor = updateAccessor;
        this.showOpponent = showOpponent;
    }

    @Override public void attachView(LineupView view) {
        super.attachView(view);

        view.showMessage(currentTeam().getName());
        view.showError(currentTeam().getId());
        view.setLoading(currentTeam().isOrphanTeam());
    }

    /**
     * Reads the accessor's last update on every call rather than caching a team, so events always
     * name the team of the most recent update.
     */
    private Team currentTeam() {
        ScorekeepingUpdate lastUpdate = updateAccessor.lastUpdate();

        if (showOpponent) return lastUpdate.getOpponentTeam();
        else return lastUpdate.getOwnedTeam();
    }

    /**
     * Sends a single ReorderLineup event with the indices as given; no range check happens here.
     */
    public void reorderLineup(int fromPosition, int toPosition) {
        BaseballEvent event = new BaseballEvent.ReorderLineup(currentTeam().getId(),
                fromPosition, toPosition);
        eventSender.addEvent(event);
    }

    /**
     * The lineup is built from the store's full player map, while the non-hitting list and roster
     * statuses use only the current team's active players, so inactive players are left out of the
     * roster list.
     */
    public void refreshFromUpdate(ScorekeepingUpdate update) {
        refreshLineup(update.getState(), update.getPlayerReadStore());

        Map<String, UIPlayer> idToPlayer =
                update.getPlayerReadStore().getActivePlayerMap(currentTeam().getId());
        refreshNonHittingPlayers(update.getState(), idToPlayer);
        refreshPlayerStatuses(update.getState(), idToPlayer);
        updateDpFlexState(update.getState());
    }

    private void updateDpFlexState(ScorekeepingState state) {
        if (!isViewAttached()) return;

        String teamId = currentTeam().getId();
        String dpId = state.getDpFlexMap().getDpId(teamId);
        String flexId = state.getDpFlexMap().getFlexId(teamId);

        // A null DP id counts as being at a position, so with no DP assigned this branch cannot
        // fire. Example: a DP who holds no position while the flex bats gives DP; a flex off the
        // field while the DP bats gives FLEX; anything else, including neither assigned, gives
        // NEITHER.
        if (!isAtPosition(state, teamId, dpId) && isInBattingOrder(state, teamId, flexId)) {
            getView().showDpFlexState(DpFlexState.DP);
        } else if (!isAtPosition(state, teamId, flexId) && isInBattingOrder(state, teamId, dpId)) {
            getView().showDpFlexState(DpFlexState.FLEX);
        } else {
            getView().showDpFlexState(DpFlexState.NEITHER);
        }
    }

    private void refreshPlayerStatuses(ScorekeepingState state, Map<String, UIPlayer> idToPlayer) {
        if (!isViewAttached()) return;

        List<PlayerStatusItem> statusItems = new ArrayList<>();
        // Each active player gets exactly one status and batting wins over fielding, so a player
        // who both bats and fields is IN_LINEUP; items follow the map's iteration order.
        for (UIPlayer player : idToPlayer.values()) {
            if (state
                    .getLineups()
                    .get(currentTeam().getId())
                    .battersSet()
                    .contains(player.id)) {
                statusItems.add(new PlayerStatusItem(player, PlayerStatusItem.PlayerStatus.IN_LINEUP));
            } else if (state
                    .getFielders()
                    .get(currentTeam().getId())
                    .fieldersSet()
                    .contains(player.id)) {
                statusItems.add(new PlayerStatusItem(player, PlayerStatusItem.PlayerStatus.IN_FIELD));
            } else {
                statusItems.add(new PlayerStatusItem(player, PlayerStatusItem.PlayerStatus.BENCHED));
            }
        }

        getView().showRoster(statusItems);
    }

    private void refreshLineup(ScorekeepingState state, PlayerReadStore playerReadStore) {
        LineupView view = getView();
        if (view == null) return;

        List<PlayerInLineup> lineup =
                RosterUtils.getOrderedLineup(currentTeam().getId(), playerReadStore.getPlayerMap(), state);

        // Null tells the view to mark no current batter while this team is not at bat.
        Integer currentBatterIndex =
                state.battingTeamId().equals(currentTeam().getId()) ? state.currentBatterIndex() : null;

        view.showLineup(lineup, currentBatterIndex);
    }

    private void refreshNonHittingPlayers(
            ScorekeepingState state, Map<String, UIPlayer> idToPlayer) {
        if (!isViewAttached()) return;

        // DHee players are left out of this first group and appended after it in RosterUtils'
        // order, so they always end the list.
        List<UIPlayer> players = RosterUtils.getActiveNonLineupPlayersExcludeDHee(
                currentTeam().getId(), new ArrayList<>(idToPlayer.values()), state);

        List<NonHittingPlayer> nonHittingPlayers = ListUtils.map(
                RosterUtils.addPositions(currentTeam().getId(), players, state),
                playerAndPosition -> new NonHittingPlayer(playerAndPosition, null)
        );

        nonHittingPlayers.addAll(RosterUtils.getOrderedDheePlayers(currentTeam().getId(), idToPlayer, state));

        getView().showNonHitting(nonHittingPlayers);
    }

    /**
     * Asks the view for a title only when no batter occupies that index in the last update's
     * state.
     */
    public void showEmptyBatterSlot(int lineupIndex) {
        LineupView view = getView();
        if (view == null) return;

        if (updateAccessor
                .lastUpdate()
                .getState()
                .batterAtIndex(currentTeam().getId(), lineupIndex) == null) {
            view.showTitle(lineupIndex);
        }
    }

    public void highlightLineupSlot(int index) {
        LineupView view = getView();
        if (view == null) return;

        // Last valid slot index: a lineup of nine gives 8, an empty lineup gives -1.
        int maxIndex = updateAccessor
                .lastUpdate()
                .getState()
                .lineupLength(currentTeam().getId()) - 1;

        view.showSwap(index, maxIndex);
    }

    /**
     * Appends the player at the end of the batting order and sends all resulting events in one
     * batch, in the order fill, go-to, position, DP/flex.
     */
    public void addPlayerToLineup(UIPlayer player) {
        ScorekeepingUpdate update = updateAccessor.lastUpdate();
        // The current length is the next free index: with nine batters the player goes to index 9.
        int lineupIndex = update.getState().lineupLength(currentTeam().getId());
        List<BaseballEvent> events = new ArrayList<>();

        // Fielding-only players get no batting-order events, only a position and any DP/flex role.
        if (!player.isFieldingOnly) {
            events.add(new BaseballEvent.FillLineupIndex(currentTeam().getId(),
                    player.id,
                    lineupIndex));

            // With no current batter yet, the new slot also becomes the current batter.
            if (update.getState().currentBatterIndex(currentTeam().getId()) == null) {
                events.add(new BaseballEvent.GotoLineupIndex(currentTeam().getId(), lineupIndex));
            }
        }

        // An extra hitter is not given a fielding position here, so no FillPosition is sent.
        if (player.position != Position.EXTRA_HITTER) {
            events.add(new BaseballEvent.FillPosition(currentTeam().getId(),
                    player.id,
                    player.position));
        }

        if (player.dpFlexState == DpFlexState.DP) {
            events.add(new BaseballEvent.AssignDPEvent(currentTeam().getId(), player.id));
        } else if (player.dpFlexState == DpFlexState.FLEX) {
            events.add(new BaseballEvent.AssignFlexEvent(currentTeam().getId(), player.id));
        }

        eventSender.addEvents(events);
    }

    public void squashLineupIndex(int lineupIndex) {
        BaseballEvent event =
                new BaseballEvent.SquashLineupIndex(currentTeam().getId(), lineupIndex);
        eventSender.addEvent(event);
    }

    /**
     * A null id means no such player is assigned and counts as not batting; otherwise -1 from the
     * state marks absence.
     */
    private boolean isInBattingOrder(ScorekeepingState state, String teamId, String playerId) {
        if (playerId == null) {
            return false;
        } else {
            return state.battingIndexOfPlayer(teamId, playerId) != -1;
        }
    }

    /**
     * Unlike isInBattingOrder, null counts as at a position, which keeps an unassigned DP or flex
     * from producing a DP or FLEX result.
     */
    private boolean isAtPosition(ScorekeepingState state, String teamId, String playerId) {
        if (playerId == null) {
            return true;
        } else {
            return state.positionOfPlayer(teamId, playerId) != null;
        }
    }

    /**
     * The lineup length is the index just past the last batter, which is what showDhSlot receives.
     */
    public void showLineupEnd() {
        LineupView view = getView();
        if (view == null) return;

        Integer n = updateAccessor.lastUpdate().getState().lineupLength(currentTeam().getId());
        view.showDhSlot(n);
    }

    /**
     * Clears batting order, positions, flex and DP for the team, sent together as one batch.
     */
    public void clearLineup() {
        String teamId = currentTeam().getId();
        List<BaseballEvent> events = new ArrayList<>();
        events.add(new BaseballEvent.ClearEntireLineup(teamId));
        events.add(new BaseballEvent.ClearAllPositions(teamId));
        events.add(new BaseballEvent.ClearFlexEvent(teamId));
        events.add(new BaseballEvent.ClearDPEvent(teamId));

        eventSender.addEvents(events);
    }
}
