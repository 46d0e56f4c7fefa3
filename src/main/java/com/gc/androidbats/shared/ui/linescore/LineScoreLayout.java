/*
 * A linescore strip that inflates team-name, inning and R/H/E tables from a layout, appends one
 * more table built in code, and routes presenter updates to them. Row 0 of each table is the
 * header, row 1 the away team and row 2 the home team. setTeams or setTeamInfo must run before
 * setLinescore or setFinalLinescore, because those look up each team's per-inning scores by the
 * stored ids.
 */
package com.gc.androidbats.shared.ui.linescore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.base.presenter.ScoreboardView2;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.state.stats.Linescore;

import java.util.Arrays;

public class LineScoreLayout extends LinearLayout implements ScoreboardView2 {

    LinescoreInningTable linescoreInningTable;

    LinescoreSummaryTable summary;

    LinescoreTeamNamesTable teamNames;

    /**
     * Keys into Linescore, set only through setTeamInfo.
     */
    private String homeTeamId;
    private String awayTeamId;

    LinescoreTable table;

    public LineScoreLayout(Context context) {
        super(context);
        init();
    }

    public LineScoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineScoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LineScoreLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.partial_linescore_layout, this);
        ButterKnife.bind(this);

        buildTable(R.dimen.xxsmall);
    }

    /**
     * cellWidth is a dimension resource id; setCellSize has to come before addRow because each
     * cell gets its layout size when it is created.
     */
    private void buildTable(int cellWidth) {
        table = new LinescoreTable(getContext());

        int cellWidthPx = getResources().getDimensionPixelSize(cellWidth);
        int cellHeightPx = getResources().getDimensionPixelSize(R.dimen.table_cell_standard_height);
        table.setCellSize(cellWidthPx, cellHeightPx);

        // Add header row
        table.addRow(Arrays.asList(""), R.dimen.xxsmall, true, true);

        // Add "away" and "home" rows
        table.addRow(1, Arrays.asList(""), R.dimen.xxsmall, false, false);
        // Rows are inserted by list index, so row 1 must exist before row 2 can go in at index 2.
        table.addRow(2, Arrays.asList(""), R.dimen.xxsmall, false, false);

        addView(table);
    }

    @Override
    public void setTeams(Team home, Team away) {
        setTeamInfo(home.getId(), home.getShortCode(), away.getId(), away.getShortCode());
    }

    @Override
    public void setLinescore(Linescore linescore, int currentInning, InningHalf currentInningHalf) {

        // updateInning may append a zero to these lists for an inning that has no score yet, then
        // highlights the cell for the half being played.
        linescoreInningTable.updateInning(linescore.get(homeTeamId), linescore.get(awayTeamId), currentInning, currentInningHalf);
    }

    public void setTeamInfo(String homeTeamId, String homeShortCode, String awayTeamId, String awayShortCode) {
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;

        teamNames.setTeamNames(homeShortCode, awayShortCode);
    }

    @Override
    public void showHomeLinescore(LinescoreTotals homeTotals) {
        summary.setHomeTeamSummaries(homeTotals);
    }

    @Override
    public void showAwayLinescore(LinescoreTotals awayTotals) {
        summary.setAwayTeamSummaries(awayTotals);
    }

    @Override
    public void setDefaultInningCount(int inningCount) {
        linescoreInningTable.setDefaultInningCount(inningCount);
    }

    public void setFinalLinescore(Linescore linescore) {
        // Unlike setLinescore, this highlights nothing and fills unplayed innings, up to the
        // default count, with X.
        linescoreInningTable.setLinescore(linescore.get(homeTeamId), linescore.get(awayTeamId));
    }

    /**
     * tint is a color resource id; all four tables get it on their header row.
     */
    public void setHeaderTint(int tint) {

        teamNames.setRowBackground(0, tint);
        linescoreInningTable.setRowBackground(0, tint);
        summary.setRowBackground(0, tint);
        table.setRowBackground(0, tint);
    }
}
