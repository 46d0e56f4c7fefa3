/*
 * Immutable value handed to scorekeeping consumers and built through an AutoValue builder. It
 * carries the current and previous ScorekeepingState, the stats and player stores to query, the
 * settings, both teams and the triggering event. Which team is owned is not stored but derived
 * from isHomeTeamOpponent.
 */
package com.gc.androidbats.scorekeeping.model;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.presenter.StatsDataSource;
import com.gc.androidbats.scorekeeping.ui.model.ScorekeepingSettings;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.bridge.SabertoothEvent;
import com.google.auto.value.AutoValue;

@AutoValue
@Keep
public abstract class ScorekeepingUpdate {

    public static Builder builder() {
        // build() throws if any property not marked @Nullable was never set. The previous state,
        // event and batter out type may be left out.
        return new AutoValue_ScorekeepingUpdate.Builder();
    }

    public abstract UpdateType getUpdateType();

    public abstract StatsDataSource getStateAccessor();

    public abstract PlayerReadStore getPlayerReadStore();

    public abstract ScorekeepingState getState();

    /**
     * Null when no earlier state has been recorded, as for the first updates a
     * ScorekeepingUpdateFactory builds.
     */
    @Nullable
    public abstract ScorekeepingState getPreviousState();

    public abstract ScorekeepingSettings getScorekeepingSettings();

    public abstract boolean isHomeTeamOpponent();

    public abstract Team getHomeTeam();

    public abstract Team getAwayTeam();

    public Team getOwnedTeam() {
        // Example: with isHomeTeamOpponent true, the owned team is the away team and
        // getOpponentTeam returns the home team.
        return isHomeTeamOpponent() ? getAwayTeam() : getHomeTeam();
    }

    public Team getOpponentTeam() {
        return isHomeTeamOpponent() ? getHomeTeam() : getAwayTeam();
    }

    @Nullable
    public abstract SabertoothEvent getSabertoothEvent();


    @Nullable
    public abstract BatterOutType getBatterOutType();


    @Keep
    public enum UpdateType {
        INITIAL_STATE,
        STATE_UPDATE,
        UNDO,
        PLAYER_UPDATE,
        TRANSACTION_COMPLETE,
        SETTINGS_UPDATE,
        ;

    }


    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setUpdateType(UpdateType updateType);

        public abstract Builder setStateAccessor(StatsDataSource stateAccessor);

        public abstract Builder setPlayerReadStore(PlayerReadStore playerReadStore);

        public abstract Builder setState(ScorekeepingState scorekeepingState);

        public abstract Builder setPreviousState(ScorekeepingState scorekeepingState);

        public abstract Builder setHomeTeam(Team home);

        public abstract Builder setAwayTeam(Team away);

        public abstract Builder setHomeTeamOpponent(boolean homeTeamOpponent);

        public abstract Builder setSabertoothEvent(SabertoothEvent event);

        public abstract Builder setBatterOutType(BatterOutType type);

        public abstract Builder setScorekeepingSettings(ScorekeepingSettings settings);

        public abstract ScorekeepingUpdate build();
    }
}
