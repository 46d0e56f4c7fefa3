/*
 * Sets up the shared stat container for team season stats. It chooses the season batting and
 * pitching table types and the content layout, and turns spray charts off. It also forwards data
 * models to its DataTable. After each scroll end, the fragment has it tell the table how much
 * screen height the system bars and action bar take.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.androidbats.shared.ui.stattable.StatsViewContainer;

public class TeamSeasonStatsView extends StatsViewContainer {

    public TeamSeasonStatsView(Context context) {
        super(context);
    }

    public TeamSeasonStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamSeasonStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TeamSeasonStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.partial_team_season_stats_view;
    }

    @Override
    protected StatTableType getStandardBattingCategory() {
        return StatTableType.BATTING_SEASON_STANDARD;
    }

    @Override
    protected StatTableType getAdvancedBattingCategory() {
        return StatTableType.BATTING_SEASON_ADVANCED;
    }

    @Override
    protected StatTableType getStandardPitchingCategory() {
        return StatTableType.PITCHING_SEASON_STANDARD;
    }

    /**
     * Turns off the container's spray chart option for this screen.
     */
    @Override
    protected boolean showSprayCharts() {
        return false;
    }

    // passes the combined status bar, action bar and navigation bar height to the table
    public void setupBattingToggles() {
        // If the actionBarSize attribute is missing, the read yields -1, which lowers the sum by
        // one pixel.
        int[] attributes = new int[]{R.attr.actionBarSize};
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attributes);

        // dimension of actionBarSize is in pixels
        int actionBarHeight = styledAttributes.getDimensionPixelSize(0, -1);
        // The size must be read before recycling returns the TypedArray to the system.
        styledAttributes.recycle();

        // getIdentifier returns 0 when the platform lacks this dimen, and the height then counts
        // as 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;

        resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;

        // For example, a 24 px status bar, a 56 px action bar and a 48 px navigation bar give 128
        // px.
        int scrollHeight = statusBarHeight + actionBarHeight + navBarHeight;
        statTable.onVerticalScroll(scrollHeight);
    }

    /**
     * Filled by TeamSeasonStatsView_ViewBinding; setupBattingToggles and setStats need it bound.
     */
    DataTable statTable;

    /**
     * Replaces the table's whole data source with the given model.
     */
    public void setStats(StatTableModel model) {
        statTable.setDataSource(model);
    }
}
