package com.gc.androidbats.gamestream.ui.live.floaters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;

/**
 * Hosts all floaters and decides which show: line score and due-up between at-bats, pitcher and
 * batter during one.
 */
public class FloaterContainerLayout extends RelativeLayout {
    LineScoreFloater lineScoreFloater;
    PitcherFloater pitcherFloater;
    BatterFloater batterFloater;
    DueUpFloater dueUpFloater;
    UpgradeFloater upgradeFloater;

    public FloaterContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.partial_floaters_gs, this);
        ButterKnife.bind(this);
    }

    public void update(GameDataSource gameDataSource, GameState gameState) {
        // Due-up must update before its visibility is read below, since update sets VISIBLE or
        // GONE from the data.
        dueUpFloater.update(gameDataSource, gameState);
        lineScoreFloater.update(gameDataSource, gameState);
        pitcherFloater.update(gameDataSource, gameState);
        batterFloater.update(gameDataSource, gameState);

        // between at-bats the floaters show the line score;
        // during an at-bat they show pitcher and batter info.
        boolean betweenAtBats = gameState.getInning().getInningPart().isBetweenAtBats();

        lineScoreFloater.setVisibility(betweenAtBats ? VISIBLE : GONE);

        // if the upgrade floater is visible, no dueup
        if (upgradeFloater.getVisibility() == VISIBLE) {
            dueUpFloater.setVisibility(GONE);
        } else {
            // the upcoming batters only display when there is no atbat
            dueUpFloater.setVisibility(
                    betweenAtBats ? dueUpFloater.getVisibility() : GONE);
        }

        // the atbat stats floaters only display during atbat
        pitcherFloater.setVisibility(betweenAtBats ? GONE : VISIBLE);
        batterFloater.setVisibility(betweenAtBats ? GONE : VISIBLE);
    }

    public void setUpgradeVisible(boolean visible, OnClickListener clickListener) {
        upgradeFloater.setVisibility(visible ? VISIBLE : GONE);
        upgradeFloater.setOnLearnMoreClickedListener(clickListener);
    }
}
