/*
 * Game-level stats screen built on StatsViewContainer. It supplies the game content layout and the
 * game batting and pitching table types, and it turns spray charts off. Setters fill in the home
 * and away names and data sources and reveal the edit button. alignStats ties a scroll view to
 * both tables, so each scroll change passes them the height of the fixed chrome above them.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gc.android.R;

public class GameStatsView extends StatsViewContainer {
    /**
     * These fields get no initializers because binding assigns them inside the superclass
     * constructor; a Java field initializer runs after that and would reset them to null.
     */
    TextView homeTeamName;

    TextView awayTeamName;

    DataTable homeStats;

    DataTable awayStats;

    ViewGroup editStatsGroup;

    Button editStatsButton;

    public GameStatsView(Context context) {
        super(context);
        setupBackground(null);
    }

    public GameStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBackground(attrs);
    }

    public GameStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupBackground(attrs);
    }

    public GameStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupBackground(attrs);
    }

    private void setupBackground(AttributeSet attrs) {
        // Every constructor ends with the same cool_gray_lighter background.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cool_gray_lighter));
    }

    public void alignStats(ResponsiveNestedScrollView scrollView, boolean withScoreCard) {
        int statusBarHeight = 0;
        // The dimension is looked up by name in the platform's android package; getIdentifier
        // returns 0 when it is absent, and the height then stays 0.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }

        int navigationBarHeight = 0;
        int navigationBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigationBarId > 0) {
            navigationBarHeight = getResources().getDimensionPixelSize(navigationBarId);
        }

        int[] attrs = new int[]{R.attr.actionBarSize};
        TypedArray a = getContext().obtainStyledAttributes(attrs);
        // Falls back to -1 when the theme has no actionBarSize value, which lowers the offset by
        // one pixel.
        int mToolbarHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();

        int scoreCardOffset = (int) getResources().getDimension(R.dimen.post_game_stats_summary_height);
        // Example: toolbar 168, status bar 72 and scorecard 200 give offset 440 with a score card;
        // without one, a navigation bar of 126 gives 366 instead.
        final int offset = mToolbarHeight + statusBarHeight + (withScoreCard ? scoreCardOffset : navigationBarHeight);

        // This replaces any listener already on the scroll view, and the callback runs on every
        // scroll change, not only when scrolling stops.
        scrollView.setOnScrollListener(new ResponsiveNestedScrollView.OnScrollEndListener() {
            @Override
            public void onScrollEnd() {
                if (withScoreCard) {
                    homeStats.onVerticalScroll(offset);
                    awayStats.onVerticalScroll(offset);
                } else {
                    // The tab height is read at scroll time, after layout has measured it; reading
                    // it when alignStats runs could give 0.
                    LinearLayout navigationTabs = findViewById(R.id.stats_view_navigation_container);
                    int navigationTabHeight = navigationTabs.getHeight();

                    homeStats.onVerticalScroll(offset + navigationTabHeight);
                    awayStats.onVerticalScroll(offset + navigationTabHeight);
                }
            }
        });
    }

    public void alignStatsToScrollView(boolean withScoreCard) {
        ResponsiveNestedScrollView nestedScrollView = findViewById(R.id.nested_stat_scroll_view);
        alignStats(nestedScrollView, withScoreCard);
    }

    @Override
    protected boolean showSprayCharts() {
        // false keeps spray chart items out of both the batting and pitching subcategory toggles.
        return false;
    }

    @Override
    protected StatTableType getAdvancedBattingCategory() {
        return StatTableType.BATTING_GAME_ADVANCED;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.partial_game_stats_view;
    }

    @Override
    protected StatTableType getStandardBattingCategory() {
        return StatTableType.BATTING_GAME_STANDARD;
    }

    @Override
    protected StatTableType getStandardPitchingCategory() {
        return StatTableType.PITCHING_GAME_STANDARD;
    }

    public void setAwayStats(DataTable.DataSource awayStats) {
        this.awayStats.setDataSource(awayStats);
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName.setText(awayTeamName);
    }

    public void setHomeStats(DataTable.DataSource homeStats) {
        this.homeStats.setDataSource(homeStats);
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName.setText(homeTeamName);
    }

    public void setOnEditStatsClickListener(OnClickListener onClickListener) {
        // The edit group is shown only once a listener exists, so the button never appears without
        // a click handler.
        editStatsGroup.setVisibility(VISIBLE);
        editStatsButton.setOnClickListener(onClickListener);
    }
}
