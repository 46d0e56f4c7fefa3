/*
 * Adapts the shared add/edit player presenter to substitutions: it loads players from the latest
 * scorekeeping update, saves them through the ScorekeepingView, and runs a DP/Flex check before
 * the superclass hands out the current player. setLookupId reads the player from
 * accessor.lastUpdate() and pushes it to the view if one is attached. currentPlayer calls
 * checkDpFlex for any player whose dpFlexState is not NEITHER. It then lets the superclass
 * continue, marks the player fielding-only first, or fails with PlayerException. Game state is
 * read from accessor.lastUpdate() at call time, so the results follow the most recent update.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.lineup.DpFlexDialogs;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.addeditplayer.AddEditPlayerPresenter;
import com.gc.androidbats.shared.ui.addeditplayer.AddEditPlayerView;
import com.gc.androidbats.shared.ui.addeditplayer.PlayerException;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import rx.Observable;
import rx.functions.Func1;

/**
 * A presenter for the add/edit player dialog that checks DP/Flex assignments against the
 * current lineup.
 */
public class SubstitutionEditPlayerPresenter extends AddEditPlayerPresenter {
    private final Sport sport;
    private final ScorekeepingUpdateAccessor accessor;
    private final ScorekeepingView repository;

    /**
     * The constructor is package-private; instances come from
     * SubstitutionEditPlayerPresenter_Factory in this package.
     */
    SubstitutionEditPlayerPresenter(Sport sport, ScorekeepingUpdateAccessor accessor, ScorekeepingView repository) {
        this.sport = sport;
        this.accessor = accessor;
        this.repository = repository;
    }

    /**
     * Finds the batting index of the given player, or null if the player is not in the batting
     * order.
     */
    private Integer battingIndexOf(ScorekeepingState state, String teamId, String playerId) {
        if (playerId == null) {
            return null;
        }

        // battingIndexOfPlayer signals absence with -1, which becomes null so callers can test
        // presence with a null check.
        int index = state.battingIndexOfPlayer(teamId, playerId);
        return index == -1 ? null : index;
    }

    /**
     * Checks whether the updated player is a legal DP or flex. If not, asks the view to resolve
     * it. Returns the choice made, or an Observable with a null item if no view is attached.
     */
    private Observable<DpFlexDialogs.DpFlexChoice> checkDpFlex(DpFlexState state) {
        // Team and player come from getPlayer2(), the player being edited, while the DP and Flex
        // ids come from the DpFlex map of the last state. The check therefore compares the edit
        // against the lineup as it currently stands.
        ScorekeepingState scState = accessor.lastUpdate().getState();
        String teamId = getPlayer2().teamId;
        String playerId = getPlayer2().id;

        Integer dpIndex = battingIndexOf(scState, teamId, scState.getDpFlexMap().getDpId(teamId));
        Integer flexIndex = battingIndexOf(scState, teamId, scState.getDpFlexMap().getFlexId(teamId));

        // A conflict needs both roles in the batting order. A new DP passes while the team's Flex
        // id is unset or not batting, and a new Flex passes while the DP is not batting. For
        // example, marking a player DP while the Flex holder is in the batting order falls to the
        // else branch and asks the view.
        if (state == DpFlexState.NEITHER) {
            return Observable.just(DpFlexDialogs.DpFlexChoice.VALID);
        } else if (state == DpFlexState.DP && (flexIndex == null)) {
            return Observable.just(DpFlexDialogs.DpFlexChoice.VALID);
        } else if (state == DpFlexState.FLEX && (dpIndex == null)) {
            return Observable.just(DpFlexDialogs.DpFlexChoice.VALID);
        } else {
            if (isViewAttached()) {
                return getView().selectDpFlex(state);
            } else {
                // The explicit type argument makes just(null) an Observable<DpFlexChoice>;
                // currentPlayer turns that null item into a PlayerException.
                return Observable.<DpFlexDialogs.DpFlexChoice>just(null);
            }
        }
    }

    @Override
    protected Observable<UIPlayer> currentPlayer() {
        // Players with no DP/Flex role skip the check and go straight to the superclass.
        if (getPlayer2().dpFlexState == DpFlexState.NEITHER) {
            return super.currentPlayer();
        } else {
            return checkDpFlex(getPlayer2().dpFlexState)
                    .flatMap(new Func1<DpFlexDialogs.DpFlexChoice, Observable<UIPlayer>>() {
                        @Override
                        public Observable<UIPlayer> call(DpFlexDialogs.DpFlexChoice result) {
                            if (result == null) {
                                return Observable.error(new PlayerException());
                            } else if (result == DpFlexDialogs.DpFlexChoice.REMOVE_BATTER) {
                                setPlayer(getPlayer2().playerWithIsFieldingOnly(true));
                            }

                            return SubstitutionEditPlayerPresenter.super.currentPlayer();
                        }
                    });
        }
    }

    @Override
    protected Observable<Void> persist(UIPlayer ui) {
        // Saving is delegated to ScorekeepingView.savePlayer, and its Observable is returned
        // unchanged.
        return repository.savePlayer(ui);
    }

    @Override
    protected Sport getSport() {
        return sport;
    }

    @Override
    public void setLookupId(String id) {
        // super.setLookupId runs first. The player is then read from the last update's player
        // store and stored with setPlayer before the view check, so the presenter holds the player
        // even with no view attached.
        super.setLookupId(id);

        UIPlayer player = accessor.lastUpdate().getPlayerReadStore().getPlayer(id);
        setPlayer(player);
        AddEditPlayerView view = getView();
        if (view == null) {
            return;
        }

        view.showPlayer(player);
    }
}
