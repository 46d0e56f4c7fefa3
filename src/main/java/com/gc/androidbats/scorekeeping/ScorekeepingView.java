/*
 * Screen contract that the presenter drives. getEvents supplies user actions as ScorekeepingEvent
 * values, and each show or open method presents one outcome of the start-scoring flow.
 */
package com.gc.androidbats.scorekeeping;

import androidx.annotation.NonNull;

import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity.LaunchReason;

import app.holder.GameWithTeams;

import rx.Observable;

public interface ScorekeepingView {

    @NonNull
    Observable<ScorekeepingEvent> getEvents();

    void openScorekeeping(@NonNull GameWithTeams game);

    void showEditGame(@NonNull GameWithTeams game);

    void showScoreGame(@NonNull GameWithTeams game);

    void showTbdOpponent(@NonNull GameWithTeams game);

    void showNewVersion(@NonNull GameWithTeams game);

    void showRetryStream(@NonNull GameWithTeams game, String streamId, LaunchReason launchReason);

    void showScoringConfirm(@NonNull GameWithTeams game);

    /**
     * Takes ids rather than the game object. The reason is NEW_SCORING for a newly created stream;
     * otherwise it is whatever reason the presenter was given.
     */
    void showScoring(String gameId, String myTeamId, String streamId, LaunchReason reason, boolean
            isAutoScoring);
}
