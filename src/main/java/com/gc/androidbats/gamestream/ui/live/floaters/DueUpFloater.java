/*
 * Lists the offensive team's due-up batters, one row each, as a bold name followed by hits and
 * at-bats. The row views come from a layout inflated into the base floater's content frame and
 * bound by ButterKnife. Update picks the team from the inning part, clears every row, then fills
 * rows in order. It makes the floater visible only if at least one batter id is present.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import java.util.List;

public class DueUpFloater extends InfoFloater {
    /**
     * Row views filled by the generated binding; row i shows the i-th due-up batter id.
     */
    List<TextView> batters;

    public DueUpFloater(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.partial_floater_due_up, contentFrame);
        ButterKnife.bind(this);
    }

    /**
     * TOP and END count as the away team batting; every other inning part is treated as the home
     * half.
     */
    private static boolean isBottomHalf(GameState.Inning.InningPart inningPart) {
        switch (inningPart) {
            case TOP:
            case END:
                return false;
            default:
                return true;
        }
    }

    public void update(GameDataSource gameDataSource, GameState gameState) {
        GameState.Inning.InningPart inningStart = gameState.getInning().getInningPart();
        boolean isBottomHalf = isBottomHalf(inningStart);
        String teamHeaderId = isBottomHalf ? gameDataSource.getHomeTeamId() : gameDataSource.getAwayTeamId();
        // if players to display are from top of innings, offense is visiting team, otherwise home team
        String offenseTeamName = isBottomHalf ? gameDataSource.getHomeTeamName() : gameDataSource.getAwayTeamName();
        title.setText(getResources().getString(R.string.due_up, offenseTeamName));

        // Hidden until the loop meets a non-null batter id, so an empty or leading-null due-up
        // list keeps the floater gone.
        setVisibility(GONE);

        List<String> upNext = gameState.getDueUpBatterIds();

        for (TextView textView : batters) {
            textView.setText("");
        }

        for (int i = 0; i < upNext.size(); i++) {
            // A null id ends the list and later rows stay blank; for example, ids [a, null, c]
            // fill only the first row.
            if (upNext.get(i) == null) {
                break;
            }

            setVisibility(VISIBLE);

            String playerId = upNext.get(i);

            SpannableStringBuilder nameAndStats = new SpannableStringBuilder();
            CharSequence playerName = gameDataSource.getPlayerNames().get(playerId);
            nameAndStats.append(playerName != null ? playerName : "");
            nameAndStats.append(",  ");
            // The bold span covers only the name and separator appended so far. Because the span
            // is exclusive at its end, the counts appended next stay in normal weight.
            nameAndStats.setSpan(new StyleSpan(Typeface.BOLD), 0, nameAndStats.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SabertoothStats stats = gameState.getStatsSnapshot().stats;
            nameAndStats.append(BatterCounts.batterCountText(
                    getResources(), stats, playerId, teamHeaderId));

            batters.get(i).setText(nameAndStats);
        }
    }
}
