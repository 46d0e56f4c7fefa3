/*
 * Shows the game's line score inside a floater with no title or separator. The score view is built
 * in code and refilled from the game state on each update.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.gamestream.ui.boxscore.LineScoreBinder;
import com.gc.androidbats.shared.ui.linescore.LineScoreLayout;

public class LineScoreFloater extends InfoFloater {
    LineScoreLayout lineScore;

    public LineScoreFloater(Context context, AttributeSet attrs) {
        super(context, attrs);

        title.setVisibility(GONE);
        separator.setVisibility(GONE);

        lineScore = new LineScoreLayout(context);
        FrameLayout.LayoutParams lineScoreLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-content size with horizontal gravity keeps the score centered when it is narrower
        // than the content frame.
        lineScoreLp.gravity = Gravity.CENTER_HORIZONTAL;
        lineScore.setLayoutParams(lineScoreLp);
        lineScore.setHeaderTint(R.color.white);
        contentFrame.addView(lineScore);
    }

    void update(GameDataSource gameDataSource, GameState gameState) {
        // All score data is bound by LineScoreBinder from the same source and state the container
        // passes to every floater.
        LineScoreBinder.bindLineScore(
                lineScore,
                gameDataSource,
                gameState,
                false);
    }
}
