package com.gc.androidbats.shared.ui.linescore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import app.util.ListUtils;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom table used to display inning-by-inning linescore.
 */
public class LinescoreInningTable extends LinescoreTable {

    /**
     * Number of inning columns shown by default.
     */
    private int inningCount;

    public LinescoreInningTable(Context context) {
        super(context);
        init(context, null);
    }

    public LinescoreInningTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Writes the header label for column largestValue - 1, and the base table adds any missing
     * columns in every row first.
     */
    private void ensureColumns(int largestValue) {

        setCellText(0, largestValue - 1, Integer.toString(largestValue));
    }

    /**
     * Fill the empty cells of the home and away rows up to the farthest inning.
     * @param startInning first unfilled column of the home row.
     * @param endInning first unfilled column of the away row.
     * @param filler character to fill empty cells.
     */
    private void fillRange(int startInning, int endInning, char filler) {

        // The filler reaches at least inningCount, so the default innings are always covered even
        // when neither team has scored.
        int farthestInning = MathUtils.max(new int[]{inningCount, startInning, endInning});

        // Fill in rows
        fillCells(startInning, farthestInning, 2, filler);
        fillCells(endInning, farthestInning, 1, filler);
    }

    private void fillCells(int start, int end, int row, char filler) {

        for (int i = start; i < end; i++) {
            setCellTextColor(row, i, String.valueOf(filler), R.color.cool_gray);
        }
    }

    /**
     * A null score list leaves the row unchanged.
     */
    private void setScores(int row, List<Integer> scores) {

        if(scores == null) {
            return;
        }

        for (int i = 0; i < scores.size(); i++) {

            // Dynamically add inning columns if required
            if(i >= inningCount) {
                // Columns past the default count get a header first, so the header row stays in
                // line with the score rows.
                ensureColumns(i + 1);
            }

            setCellText(row, i, scores.get(i).toString());
        }
    }

    private void addBlankRow(int row, boolean borderShown) {

        // Blank cells for empty rows
        List<String> cells = new ArrayList<>();
        for(int i = 0; i < inningCount; i++) {
            cells.add("");
        }

        addRow(row, cells, R.dimen.text_small_body, false, borderShown);
    }

    private void init(Context context, AttributeSet attrs) {
        // When there are no attributes, the table shows six innings.
        int columns = 6;

        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HighlightTableCell);
            columns = a.getInt(0, 6);
            a.recycle();
        }

        setDefaultInningCount(columns);
        // The header goes in at row 0 before the blank rows take indices 1 and 2.
        collectRows();

        addBlankRow(1, false);
        addBlankRow(2, false);
    }

    private void collectRows() {
        // Add inning number headers
        List<String> strings = new ArrayList<>();
        for(int i = 1; i <= inningCount; i++) {
            strings.add(Integer.toString(i));
        }

        addRow(strings, R.dimen.text_xsmall_body, true, true);
    }

    private void populate(List<Integer> homeScores, List<Integer> awayScores) {

        // Row 1 is away and row 2 is home, the same as in the other tables.
        setScores(1, awayScores);
        setScores(2, homeScores);

        // Any previous highlight is cleared, so only one cell is marked after updateInning.
        clearHighlights();
    }

    public void setLinescore(List<Integer> homeScores, List<Integer> awayScores) {
        populate(homeScores, awayScores);
        fillRange(ListUtils.size(homeScores), ListUtils.size(awayScores), 'X');
    }

    /**
     * This adds the current inning's 0 to the lists passed in, so the caller's lists change too.
     */
    public void updateInning(List<Integer> homeScores, List<Integer> awayScores, int currentInning, InningHalf currentInningHalf) {
        // If the away team has no score yet for the current inning, start it at zero.
        if(currentInning > awayScores.size()) {
            awayScores.add(0);
        }
        // In the bottom half, if the home team has no score yet for the current inning, start it at zero.
        if(currentInning > homeScores.size() && currentInningHalf == InningHalf.BOTTOM) {
            homeScores.add(0);
        }

        populate(homeScores, awayScores);

        fillRange(ListUtils.size(homeScores), ListUtils.size(awayScores), ' ');

        // Highlight row depending on the inning half.
        if(currentInningHalf == InningHalf.TOP) {
            // currentInning starts at 1, so inning 3 marks column 2.
            highlightCell(1, currentInning - 1); // Away team row.
        } else {
            highlightCell(2, currentInning - 1); // Home team row.
        }
    }

    /**
     * On the first call the header row does not exist yet and setCellText does nothing;
     * inningCount still changes.
     */
    public void setDefaultInningCount(int count) {
        for(int i = 0; i < count; i++) {
            setCellText(0, i, Integer.toString(i + 1));
        }

        this.inningCount = count;

    }
}
