/*
 * Drives a card for one player of one team: it shows where the player bats and fields, their
 * DP/flex role and whom the DH map links them to, and turns card actions into baseball events.
 * setPlayer must come first, since playerId and teamId feed every lookup and event. Each load
 * caches the card info plus the DP and flex ids and batting indexes; DP/flex validation, position
 * filtering and role changes read these cached values, so they need a card loaded while a view was
 * attached. User choices arrive as Observables from the view, and their subscriptions join the
 * inherited compositeSubscription.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.PlayerCardInfo;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import rx.Subscriber;
import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerCardPresenter extends BasePresenter<PlayerCardView> implements PlayerCardMarker {
    private ScorekeepingView eventSender;
    private ScorekeepingUpdateAccessor updateAccessor;
    /**
     * Set by setPlayer; null until then.
     */
    private String playerId;
    private String teamId;
    /**
     * Last card shown; stays null until loadPlayerCard runs with a view attached, yet DP/flex
     * handling and allowedPositions dereference it.
     */
    private PlayerCardInfo cardInfo;
    /**
     * These four are cached by loadPlayerCard; an index is null when no such player is assigned or
     * that player is not in the batting order.
     */
    private Integer dpBattingIndex;
    private Integer flexBattingIndex;
    private String dpPlayerId;
    private String flexPlayerId;

    PlayerCardPresenter(
            ScorekeepingView eventSender,
            ScorekeepingUpdateAccessor updateAccessor) {
        this.eventSender = eventSender;
        this.updateAccessor = updateAccessor;
    }

    public void onScorekeepingUpdate(ScorekeepingUpdate update) {
        refreshCard(update);
    }

    /**
     * Stores the target and loads the card from the last update right away.
     */
    public void setPlayer(String playerId, String teamId) {
        this.playerId = playerId;
        this.teamId = teamId;
        refreshCard(updateAccessor.lastUpdate());
    }

    /**
     * With no current batter the player goes to the end of the order and is made current;
     * lineupLength is read twice before either event is sent, so both name the same index, e.g. 9
     * for a nine-man lineup. Otherwise FillLineup leaves slot choice to the event.
     */
    public void addToLineup() {
        if (currentState().currentBatterIndex(teamId) == null) {
            eventSender.addEvents(
                    Arrays.asList(
                            new BaseballEvent.FillLineupIndex(
                                    teamId,
                                    playerId,
                                    currentState().lineupLength(teamId)
                            ),
                            new BaseballEvent.GotoLineupIndex(
                                    teamId,
                                    currentState().lineupLength(teamId))));
        } else {
            eventSender.addEvent(new BaseballEvent.FillLineup(teamId, playerId));
        }
    }

    public void bindDpFlexState() {
        PlayerCardView view = getView();
        if (view == null) return;

        // Errors are logged, not rethrown, and the subscription is kept in the inherited
        // compositeSubscription.
        Subscription subscription =
                view.observeDpFlexState()
                        .subscribe(this::onDpFlexSelected, Timber::e);

        compositeSubscription.add(subscription);
    }

    public void bindPositions() {
        PlayerCardView view = getView();
        if (view == null) return;

        // The allowed list is computed once, at bind time, from the current state and cardInfo;
        // later changes do not alter the offered positions until bindPositions runs again.
        Subscription subscription =
                view.observeAllowedPositions(allowedPositions())
                        .subscribe(this::fillPosition, Timber::e);

        compositeSubscription.add(subscription);
    }

    public void swapDpFlex() {
        BaseballEvent event = new BaseballEvent.SwapDPFlexEvent(teamId);
        eventSender.addEvent(event);
    }

    public void showPlayerDetails() {
        PlayerCardView view = getView();
        if (view != null && cardInfo != null && cardInfo.player != null) {
            view.showPlayerDetails(cardInfo.player);
        }
    }

    private void rejectDhChange() {
        PlayerCardView view = getView();
        if (view != null) {
            view.showDhRestriction();
        }
    }

    /**
     * Turns both a null id and the state's -1 result into null.
     */
    private Integer findBattingIndex(ScorekeepingState state, String playerId) {
        if (playerId == null) {
            return null;
        } else {
            int index = state.battingIndexOfPlayer(teamId, playerId);
            return index == -1 ? null : index;
        }
    }

    private ScorekeepingState currentState() {
        return updateAccessor.lastUpdate().getState();
    }

    private Observable<DpFlexDialogs.DpFlexChoice> checkDpFlexState(DpFlexState state) {
        // Clearing a role, or a player outside the batting order, needs no check.
        boolean valid = state == DpFlexState.NEITHER || cardInfo.lineupIndex == null;

        if (valid) {
            return Observable.just(DpFlexDialogs.DpFlexChoice.VALID);
        } else {
            // Taking DP is fine when this player already is the flex or the flex does not bat, and
            // the reverse holds for FLEX; making a batter DP while a different flex bats falls
            // through to the view's dialog.
            if ((state == DpFlexState.DP &&
                    (playerId.equals(flexPlayerId) || flexBattingIndex == null))
                    || (state == DpFlexState.FLEX &&
                    (playerId.equals(dpPlayerId) || dpBattingIndex == null))) {
                return Observable.just(DpFlexDialogs.DpFlexChoice.VALID);
            } else if (isViewAttached()) {
                return getView().validateDpFlexState(state);
            } else {
                // onDpFlexSelected ignores a null choice, so with no view nothing changes.
                return Observable.just(null);
            }
        }
    }

    private void applyDpFlexState(DpFlexState playerDpFlexState, DpFlexDialogs.DpFlexChoice choice) {
        // Clear events for the old role are queued first so the new assignment replaces it.
        DpFlexState previousState = cardInfo.dpFlexState;
        List<BaseballEvent> events = new ArrayList<>();

        // Undo whatever we were before.
        switch (previousState) {
            case DP:
                events.add(new BaseballEvent.ClearDPEvent(teamId));
                break;
            case FLEX:
                events.add(new BaseballEvent.ClearFlexEvent(teamId));
                break;
            case NEITHER:
            default:
                break;
        }

        // Now do what we are
        if (cardInfo.position == Position.DESIGNATED_HITTER
                && playerDpFlexState != DpFlexState.NEITHER) {
            rejectDhChange();
            return;
        }

        switch (playerDpFlexState) {
            case DP:
                events.add(new BaseballEvent.AssignDPEvent(teamId, playerId));
                break;
            case FLEX:
                events.add(new BaseballEvent.AssignFlexEvent(teamId, playerId));
                break;
            case NEITHER:
            default:
                break;
        }

        // REMOVE_BATTER also empties the player's batting slot, and an extra hitter is given F10
        // in the same batch.
        if (choice == DpFlexDialogs.DpFlexChoice.REMOVE_BATTER) {
            events.add(new BaseballEvent.ClearLineupIndex(teamId, cardInfo.lineupIndex));
            if (cardInfo.position == Position.EXTRA_HITTER) {
                events.add(new BaseballEvent.FillPosition(teamId, playerId, Position.F10));
            }
        }

        eventSender.addEvents(events);
    }

    private void fillPosition(Position position) {
        eventSender.addEvent(new BaseballEvent.FillPosition(teamId, playerId, position));
    }

    private void loadPlayerCard(ScorekeepingState state, PlayerReadStore playerReadStore, Sport sport) {
        if (!isViewAttached()) return;

        Position position = state.positionOfPlayer(teamId, playerId);

        // The int is boxed so -1 can become null, matching findBattingIndex.
        Integer batterIndex = state.battingIndexOfPlayer(teamId, playerId);
        if (batterIndex == -1) batterIndex = null;

        boolean isCurrentBatter = playerId.equals(state.currentBatterId());

        // These cached ids and indexes are what checkDpFlexState reads later.
        dpPlayerId = state.getDpFlexMap().getDpId(teamId);
        dpBattingIndex = findBattingIndex(state, dpPlayerId);
        flexPlayerId = state.getDpFlexMap().getFlexId(teamId);
        flexBattingIndex = findBattingIndex(state, flexPlayerId);

        DpFlexState dpFlexState = DpFlexState.fromState(state, teamId, playerId);
        // True when this player holds DP while the flex bats, or holds flex while the DP bats.
        boolean needsOtherPlayerInLineup =
                (dpFlexState == DpFlexState.DP && flexBattingIndex != null)
                        || (dpFlexState == DpFlexState.FLEX && dpBattingIndex != null);

        // Resolves the id the team's DH map returns for this player into a UIPlayer for the card.
        String dhId = state.getDhsMap().get(teamId).getDhFor(playerId);
        UIPlayer dhFor = playerReadStore.getPlayer(dhId);

        cardInfo = new PlayerCardInfo(
                position,
                batterIndex,
                isCurrentBatter,
                playerReadStore.getPlayer(playerId),
                sport,
                dpFlexState,
                needsOtherPlayerInLineup,
                dhFor
        );

        getView().showPlayerCard(cardInfo);
    }

    private void refreshCard(ScorekeepingUpdate update) {
        // Sport always comes from the owned team, even when teamId names the opponent.
        loadPlayerCard(update.getState(), update.getPlayerReadStore(), update.getOwnedTeam().getSport());
    }

    private void onDpFlexSelected(DpFlexState state) {
        // Re-selecting the current role does nothing.
        if (state == cardInfo.dpFlexState) return;

        Subscription subscription =
                checkDpFlexState(state).subscribe(
                        new Subscriber<DpFlexDialogs.DpFlexChoice>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                            }

                            @Override
                            public void onNext(DpFlexDialogs.DpFlexChoice dpFlexChoice) {
                                // Null arrives when no view could confirm; any other choice, VALID
                                // included, applies the change.
                                if (dpFlexChoice != null) {
                                    applyDpFlexState(state, dpFlexChoice);
                                }
                            }
                        }
                );
        compositeSubscription.add(subscription);
    }

    /**
     * F10 is offered only when a DP or flex is assigned or F10 is already filled, SHORT_FIELDER
     * unless settings disable it, DH and extra hitter only for a batter with no DP/flex role, and
     * every other position always.
     */
    private List<Position> allowedPositions() {
        List<Position> options = new ArrayList<>();
        for (Position position : Position.values()) {
            switch (position) {
                case F10:
                    if (currentState().getDpFlexMap().getDpId(teamId) != null
                            || currentState().getDpFlexMap().getFlexId(teamId) != null
                            || currentState().currentFielder(teamId, Position.F10) != null) {
                        options.add(position);
                    }
                    break;
                case SHORT_FIELDER:
                    if (updateAccessor
                            .lastUpdate()
                            .getScorekeepingSettings()
                            .getShortFielderType() != Team.ShortFielderType.DISABLED) {
                        options.add(position);
                    }
                    break;
                case DESIGNATED_HITTER:
                case EXTRA_HITTER:
                    if (cardInfo.lineupIndex != null && cardInfo.dpFlexState == DpFlexState.NEITHER) {
                        options.add(position);
                    }
                    break;
                default:
                    options.add(position);
                    break;
            }
        }

        return options;
    }
}
