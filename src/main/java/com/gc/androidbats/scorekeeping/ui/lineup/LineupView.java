/*
 * A view contract driven by LineupPresenter; the list methods feed the adapters shown beside it.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.NonHittingPlayer;
import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;

import java.util.List;

/**
 * One team's lineup screen in scorekeeping, driven by LineupPresenter.
 */
public interface LineupView extends MvpView {

    /** Shows the team name. */
    void showMessage(String message);

    /** Receives the id of the team the screen shows. */
    void showError(String teamId);

    /** True for an orphan team, which may add lineup placeholders. */
    void setLoading(boolean isLoading);

    void showDpFlexState(DpFlexState dpFlexState);

    /**
     * These items are what RosterAdapter binds.
     */
    void showRoster(List<PlayerStatusItem> statusItems);

    /**
     * batterIndex is boxed, so it can carry null.
     */
    void showLineup(List<PlayerInLineup> upcomingLineup, Integer batterIndex);

    /**
     * These items are what NotInLineupAdapter binds.
     */
    void showNonHitting(List<NonHittingPlayer> upcomingNonHitting);

    /** Opens the batter substitution for an empty lineup slot. */
    void showTitle(int lineupSlot);

    /** Asks to squash the slot; newLineUpSize is the lineup length afterwards. */
    void showSwap(int lineupSlot, int newLineUpSize);

    /** Opens adding players from the bench at the given lineup length. */
    void showDhSlot(Integer dhSlot);
}
