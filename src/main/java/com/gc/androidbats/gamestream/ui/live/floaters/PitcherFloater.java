/*
 * Shows the pitcher on the field and their pitch count in a player floater titled for pitching.
 * Each update takes the pitcher id from the fielders and picks the pitching team from the inning
 * half. It then reads the defense stat "#P" for that player and team.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.content.Context;
import android.util.AttributeSet;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import app.util.DefaultValues;

public class PitcherFloater extends PlayerFloater {
    public PitcherFloater(Context context, AttributeSet attrs) {
        super(context, attrs);
        title.setText(R.string.pitching);
    }

    void update(GameDataSource gameDataSource, GameState gameState) {
        String pitcher = gameState.getFielders().get(Position.PITCHER);
        String pitcherText = "";

        if (pitcher != null) {
            String pitchingTeam;

            GameState.Inning.InningPart inningStart = gameState.getInning().getInningPart();
            // Pitching is the opposite of batting: in the top half the home team fields, and in
            // any other half the away team fields.
            if (inningStart.getInningHalf() == InningHalf.TOP) {
                pitchingTeam = gameDataSource.getHomeTeamId();
            } else {
                pitchingTeam = gameDataSource.getAwayTeamId();
            }
            SabertoothStats stats = gameState.getStatsSnapshot().stats;

            // A missing stat is shown as 0 pitches.
            int pitcherPitches = DefaultValues.orDefault(stats.getPlayerStat("#P",
                    SabertoothStats.StatCategory.DEFENSE,
                    pitcher,
                    pitchingTeam),
                    0);

            playerName.setText(gameDataSource.getPlayerNames().get(pitcher));
            pitcherText = getResources().getString(R.string.x_pitches, pitcherPitches);
        } else {
            // With no pitcher, a placeholder name shows and the detail ends up empty because
            // pitcherText keeps its initial value.
            playerName.setText(R.string.pitcher_not_set);
        }

        detail.setText(pitcherText);
    }
}
