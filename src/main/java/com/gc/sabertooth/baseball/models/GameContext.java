/*
 * Bundles per-game settings: player names in a map keyed by string, the sport, the age group and
 * the innings per game. The constructor stores the map reference as passed, without copying it.
 */
package com.gc.sabertooth.baseball.models;

import com.gc.sabertooth.baseball.models.enums.AgeGroup;
import com.gc.sabertooth.baseball.models.enums.Sport;

import java.util.Map;

public class GameContext {
    private Map<String, PlayerName> playerNames;
    private Sport sport;
    private AgeGroup ageGroup;
    private Integer inningsPerGame;

    public GameContext(Map<String, PlayerName> playerNames, Sport sport, AgeGroup ageGroup, Integer inningsPerGame) {
        this.playerNames = playerNames;
        this.sport = sport;
        this.ageGroup = ageGroup;
        this.inningsPerGame = inningsPerGame;
    }
}
