/*
 * An R/H/E totals table with a bold, bordered header, away totals in row 1 and home totals in row
 * 2, each written as text from a LinescoreTotals.
 */
package com.gc.androidbats.shared.ui.linescore;

import android.content.Context;
import android.util.AttributeSet;

import com.gc.android.R;

import java.util.Arrays;

public class LinescoreSummaryTable extends LinescoreTable {

    public LinescoreSummaryTable(Context context) {
        super(context);
        collectRows();
    }

    public LinescoreSummaryTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        collectRows();
    }

    /**
     * This private method is separate from LinescoreTable's own collectRows, which has already run
     * in the super constructor; the header goes in first so rows 1 and 2 can be inserted at their
     * indices.
     */
    private void collectRows() {
        addRow(Arrays.asList("R", "H", "E"), R.dimen.text_xsmall_body, true, true);
        addRow(1, Arrays.asList("", "", ""), R.dimen.text_small_body, true, false);
        addRow(2, Arrays.asList("", "", ""), R.dimen.text_small_body, true, false);
    }

    public void setAwayTeamSummaries(LinescoreTotals summary) {
        setCellText(1, 0, summary.runs + "");
        setCellText(1, 1, summary.hits + "");
        setCellText(1, 2, summary.errors + "");
    }

    public void setHomeTeamSummaries(LinescoreTotals summary) {
        setCellText(2, 0, summary.runs + "");
        setCellText(2, 1, summary.hits + "");
        setCellText(2, 2, summary.errors + "");
    }
}
