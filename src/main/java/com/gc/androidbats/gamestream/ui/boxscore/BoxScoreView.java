/*
 * Game-stream box-score tab: the line score, the away team's box score on top, the home team's
 * below, a stat glossary, a paywall and admin buttons. ButterKnife binds the views after the
 * layout is inflated. showPregame and showGame switch the spinner and pregame views, and showGame
 * also fills both team panels. get() turns clicks on the two admin buttons into BoxScoreAction
 * values. When the nested scroll view stops scrolling, the same precomputed offset is pushed into
 * both team panels' tables.
 */
package com.gc.androidbats.gamestream.ui.boxscore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.gamestream.pitch.GameStatus;
import com.gc.androidbats.gamestream.tabs.Tab;
import com.gc.androidbats.gamestream.ui.paywall.PayWallLayout;
import com.gc.androidbats.shared.ui.linescore.LineScoreLayout;
import com.gc.androidbats.shared.ui.stattable.ResponsiveNestedScrollView;
import com.gc.androidbats.shared.ui.stattable.StatGlossaryView;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public class BoxScoreView extends RelativeLayout implements Tab {

    /**
     * Actions emitted by get() when an admin button is clicked.
     */
    public enum BoxScoreAction {
        EDIT_STATS,
        FULL_STATS
    }

    /**
     * This and the view fields below are assigned by BoxScoreView_ViewBinding and stay null until
     * ButterKnife.bind runs.
     */
    LineScoreLayout lineScoreLayout;

    ViewGroup spinner;

    ViewGroup pregame;

    TeamBoxScoreView topTeamBoxScore;

    TeamBoxScoreView bottomTeamBoxScore;

    PayWallLayout paywall;

    ViewGroup paywallSpinner;

    StatGlossaryView glossary;

    View buttonsBar;

    View editStats;

    View fullStats;

    public BoxScoreView(Context context) {
        this(context, null);
    }

    public BoxScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come before binding, because binding looks up these ids in the inflated
        // layout.
        inflate(getContext(), R.layout.partial_box_score_game_stream, this);
        ButterKnife.bind(this);

        // The glossary explains every table shown in the team panels: batting, extra batting,
        // extra fielding, pitching and extra pitching.
        StatTableType[] categories = new StatTableType[] {
                StatTableType.BATTING_BOX_SCORE,
                StatTableType.BATTING_BOX_SCORE_EXTRA,
                StatTableType.FIELDING_BOX_SCORE_EXTRA,
                StatTableType.PITCHING_BOX_SCORE,
                StatTableType.PITCHING_BOX_SCORE_EXTRA
        };

        glossary.setCategories(categories);

        // The admin bar stays hidden until setAdminMode(true), and editing stays disabled until
        // setAllowStatsEdit(true).
        buttonsBar.setVisibility(View.GONE);
        setAllowStatsEdit(false);

        // Register scroll events
        ResponsiveNestedScrollView nestedScrollView = findViewById(R.id.nested_stat_scroll_view);
        syncScrollOffsets(nestedScrollView);
    }

    public void showPregame() {
        spinner.setVisibility(View.GONE);
        pregame.setVisibility(View.VISIBLE);

        setAllowStatsEdit(false);
    }

    public void showGame(GameStatus gameStatus, GameDataSource gameDataSource, GameState gameState) {
        spinner.setVisibility(GONE);
        // The pregame view stays visible only when the status is PREGAME.
        pregame.setVisibility(gameStatus == GameStatus.PREGAME ? VISIBLE : GONE);

        // populate the linescore
        LineScoreBinder.bindLineScore(lineScoreLayout, gameDataSource, gameState, gameStatus == GameStatus.FINAL);

        // Display each team's boxscore
        String awayTeamID = gameDataSource.isTeamAway() ? gameDataSource.getTeamId() : gameDataSource.getOpponentId();
        // The away team goes on top; for example, when isTeamAway is false, the top panel shows
        // the opponent and the bottom panel shows the data source's own team.
        String homeTeamID = gameDataSource.isTeamAway() ? gameDataSource.getOpponentId() : gameDataSource.getTeamId();
        topTeamBoxScore.setTeam(awayTeamID, gameDataSource, gameState);
        bottomTeamBoxScore.setTeam(homeTeamID, gameDataSource, gameState);
    }

    /**
     * Adds the status bar, toolbar, navigation bar and scoreboard heights in pixels; for example,
     * 72 + 168 + 144 + 200 gives an offset of 584. A system dimension that cannot be found
     * (identifier 0) counts as zero. The offset is computed once, when the listener is registered.
     */
    public void syncScrollOffsets(ResponsiveNestedScrollView nestedScrollView) {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        int navBarHeight = 0;
        resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        TypedArray tv = getContext().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        // Falls back to -1 if the attribute does not resolve, which lowers the offset by one.
        int toolbarHeight = tv.getDimensionPixelSize(0, -1);
        tv.recycle();

        // add back the scoreboard height
        int offset = statusBarHeight + toolbarHeight + navBarHeight + (int) getResources().getDimension(R.dimen.game_stream_scoreboard_height);
        // Tables are updated only when a scroll ends, and both panels receive the same offset.
        nestedScrollView.setOnScrollListener(new ResponsiveNestedScrollView.OnScrollEndListener() {
            @Override
            public void onScrollEnd() {
                topTeamBoxScore.setTableOffset(offset);
                bottomTeamBoxScore.setTableOffset(offset);
            }
        });
    }

    /**
     * The paywall is brought to the front so that it covers the tab content when visible. Its
     * spinner is hidden either way, and each call replaces the dismiss listener.
     */
    public void setPaywallVisible(boolean visible, OnClickListener dismissClickListener) {
        paywall.setDismissClickListener(dismissClickListener);
        paywall.bringToFront();
        paywall.setVisibility(visible ? VISIBLE : GONE);
        paywallSpinner.setVisibility(GONE);
    }

    /**
     * Subscribing installs the click listeners on both buttons, and the merged stream tags each
     * click with its action.
     */
    public Observable<BoxScoreAction> get() {
        return Observable.merge(
            RxView.clicks(editStats).map(__ -> BoxScoreAction.EDIT_STATS),
            RxView.clicks(fullStats).map(__ -> BoxScoreAction.FULL_STATS)
        );
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.tab_box_score);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setAdminMode(boolean isInAdminMode) {
        buttonsBar.setVisibility(isInAdminMode ? View.VISIBLE : View.GONE);
    }

    public void setAllowStatsEdit(boolean isAllowed) {
        editStats.setEnabled(isAllowed);
    }
}
