/*
 * Lists the display operations a substitution presenter can drive on its screen, on top of
 * MvpView. Player groups are shown as lists of UIPlayer or PlayerAndPosition. Single-player forms
 * place one player at a position or at a batting slot.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.List;

public interface SubstitutionView extends MvpView {
    void showIneligiblePlayer(UIPlayer selected);

    void showPartiallyAssignedPlayers(List<UIPlayer> players);

    void showPartiallyAssignedPlayer(UIPlayer fielder);

    void showNoSubstitution();

    void showNonHittingFielders(List<PlayerAndPosition> fielders);

    void showFielders(List<PlayerAndPosition> fielders);

    void showPlayerAtPosition(UIPlayer player, Position position);

    void showBench(List<UIPlayer> players);

    void showEmptyLineup();

    void showLineupPositions(List<PlayerAndPosition> positions);

    void showBattingOrderAt(UIPlayer player, int battingOrder);

    /**
     * Keyed by a position string, not the Position enum that showPlayerAtPosition uses.
     */
    void setPlayerEnabled(String position, boolean enabled);

    void highlightBase(Base base);

    void showPlayerDetails(UIPlayer player);

    void showSelectedPlayer(UIPlayer player);

    void showEditPlayer(UIPlayer player);

    /**
     * Takes the player and runner ids as strings and the base as an int, unlike highlightBase,
     * which takes a Base.
     */
    void showRunnerAdvance(String playerID, String runnerID, int base);
}
