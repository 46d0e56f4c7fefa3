/*
 * A single-column table holding the header cell and the away and home short codes, with away in
 * row 1 and home in row 2.
 */
package com.gc.androidbats.shared.ui.linescore;

import android.content.Context;
import android.util.AttributeSet;

import com.gc.android.R;

import java.util.Arrays;

public class LinescoreTeamNamesTable extends LinescoreTable {

    public LinescoreTeamNamesTable(Context context) {
        super(context);
        collectRows();
    }

    public LinescoreTeamNamesTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        collectRows();
    }

    /**
     * Width is set to wrap content before any row exists, because addRow reads the cell size when
     * it creates each cell; this lets the column grow to fit the longest name.
     */
    private void collectRows() {
        // Column sizing override for team names table
        setCellSize(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.table_cell_standard_height));

        addRow(Arrays.asList(""), R.dimen.text_xsmall_body, true, true);
        addRow(1, Arrays.asList(""), R.dimen.text_small_body, true, false);
        addRow(2, Arrays.asList(""), R.dimen.text_small_body, true, false);
    }

    public void setTeamNames(String homeTeamName, String awayTeamName) {
        setHomeTeam(homeTeamName);
        setAwayTeam(awayTeamName);
    }

    public void setAwayTeam(String teamName) {
        setCellText(1, 0, teamName);
    }

    public void setHomeTeam(String teamName) {
        setCellText(2, 0, teamName);
    }
}
