/*
 * Wraps a GameSettings and exposes the values scorekeeping reads: innings per game, two pitch
 * limits and the short fielder type. Each getter forwards straight to the wrapped object and
 * caches nothing.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.shared.ui.settings.GameSettings;

public final class ScorekeepingSettings {

    private final GameSettings gameSettings;

    public ScorekeepingSettings(GameSettings gameSettings) {
        this.gameSettings = gameSettings;
    }

    public final GameSettings getGameSettings() {
        return this.gameSettings;
    }

    public final int getInningsPerGame() {
        return this.gameSettings.getInningsPerGame();
    }

    public final Integer getPitchLimit1() {
        return this.gameSettings.getPitchLimit1();
    }

    public final Integer getPitchLimit2() {
        return this.gameSettings.getPitchLimit2();
    }

    public final Team.ShortFielderType getShortFielderType() {
        return gameSettings.getShortFielderType();
    }
}
