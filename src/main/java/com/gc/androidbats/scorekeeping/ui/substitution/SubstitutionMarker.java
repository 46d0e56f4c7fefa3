/*
 * Defines the input side of substitution handling, and no method returns a value. Many methods
 * name a team by id and pick a target by lineup index, base, fielding position or player id.
 * Others take a UIPlayer or Position alone, and onUpdate takes a ScorekeepingUpdate.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;

/**
 * What the substitution screen asks of its presenter: start an action, pick players and
 * positions, confirm.
 */
public interface SubstitutionMarker {
    void onUpdate(ScorekeepingUpdate update);

    void selectPlayer(UIPlayer player);

    void selectPosition(Position position);

    void selectBatter(String teamId, int lineupIndex);

    void selectRunnerBase(String teamId, Base base);

    void selectFielder(String teamId, Position position);

    void assignDp(String teamId);

    void assignFlex(String teamId);

    void assignDh(String teamId, String dhId);

    void assignDhee(String teamId, String dheeId);

    void selectCourtesyRunner(String teamId, String playerId);

    void selectPinchRunner(String teamId, String playerId);

    void substituteAll(String teamId, String playerId);

    void confirmSubstitution();

    void unlockSelection();

    void applyFielderPosition();

    void unlockSelectionOnCancel();

    void submitSubPlayersOnly();
}
