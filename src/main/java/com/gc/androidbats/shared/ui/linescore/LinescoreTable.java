package com.gc.androidbats.shared.ui.linescore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.core.content.ContextCompat;

import com.gc.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for the tables in a LineScoreLayout. Holds the table's rows and cells as a grid.
 */
public class LinescoreTable extends TableLayout {

    /**
     * Width of cells in this table.
     */
    private int cellWidth;

    private int cellHeight;

    /**
     * A collection of cell rows currently held by this table.
     */
    private List<TableRow> rows;

    /**
     * A 2D grid containing every cell in this table.
     */
    private List<List<HighlightTableCell>> cellGrid;

    public LinescoreTable(Context context) {
        super(context);
        initGrid();
    }

    public LinescoreTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGrid();
    }

    /**
     * Dynamically add columns to each row of this table so that the column at index minColumns exists after calling.
     * @param minColumns the column index that must exist after calling this function.
     */
    private void ensureColumns(int minColumns) {

        // No need to add columns, the grid is already big enough.
        if(minColumns < cellGrid.get(0).size()) {
            return;
        }

        for(int i = 0; i < cellGrid.size(); i++) {

            List<HighlightTableCell> columnRow = cellGrid.get(i);
            TableRow row = rows.get(i);
            // Row 0 must already hold at least one cell, because new cells copy their styling from
            // it.
            HighlightTableCell initialCell = columnRow.get(0);
            // The loop runs up to and including minColumns; for example, with size 6 and
            // minColumns 8 it adds columns 6, 7 and 8.
            for(int j = columnRow.size(); j <= minColumns; j++) {

                HighlightTableCell newCell = new HighlightTableCell(getContext());
                newCell.setLayoutParams(new TableRow.LayoutParams(cellWidth, cellHeight));

                // Inherit styling from the initial (leftmost) cell in this row
                newCell.setTextSize(initialCell.getTextSize());
                newCell.setBold(initialCell.isBold());
                newCell.setBottomBorderShown(initialCell.isBottomBorderShown());
                newCell.isBottomBorderShown();

                columnRow.add(newCell);
                row.addView(newCell);
            }
        }
    }

    /**
     * Only TableRow children that exist at construction time are picked up; rows added later go
     * through addRow.
     */
    private void collectRows() {
        // Parse out table rows and cells from child views
        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if(view instanceof TableRow) {
                TableRow row = (TableRow) view;
                rows.add(row);

                // Prepare list for cells in this row
                List<HighlightTableCell> cells = new ArrayList<>();
                cellGrid.add(cells);

                for(int j = 0; j < row.getChildCount(); j++) {
                    View child = row.getChildAt(j);
                    if(child instanceof HighlightTableCell) {
                        cells.add((HighlightTableCell) child);
                    }
                }
            }
        }
    }

    private void initGrid() {

        rows = new ArrayList<>();
        cellGrid = new ArrayList<>();

        cellWidth = getResources().getDimensionPixelSize(R.dimen.table_cell_standard_width);
        cellHeight = getResources().getDimensionPixelSize(R.dimen.table_cell_standard_height);

        collectRows();
    }

    public void clearHighlights() {
        for (List<HighlightTableCell> cells : cellGrid) {
            for (HighlightTableCell cell : cells) {
                cell.setHighlighted(false);
            }
        }
    }

    public void highlightCell(int row, int column) {

        // Basic boundary checks to make sure we don't bump into any edges of the grid
        if(row > (cellGrid.size() - 1) || column > (cellGrid.get(0).size())) {
            return;
        }

        ensureColumns(column);

        HighlightTableCell cell = cellGrid.get(row).get(column);
        cell.setHighlighted(true);
    }

    public void setCellText(int row, int column, String text) {
        setCellTextColor(row, column, text, R.color.off_black);
    }

    public void setCellTextColor(int row, int column, String text, int colorRes) {

        // A row index that does not exist yet is ignored; a missing column is created.
        if(row > (cellGrid.size() - 1)) {
            return;
        }

        ensureColumns(column);

        HighlightTableCell cell = cellGrid.get(row).get(column);
        cell.setText(text);
        cell.setTextColorRes(colorRes);
    }

    public void addRow(int rowIndex, List<String> values, int textSizeRes, boolean bold, boolean showBottomBorder) {
        TableRow row = new TableRow(getContext());
        // Inserting at rowIndex moves later entries in rows and cellGrid down, but addView always
        // adds the row view at the end.
        rows.add(rowIndex, row);
        addView(row);

        List<HighlightTableCell> cells = new ArrayList<>();
        cellGrid.add(rowIndex, cells);

        for(String s : values) {
            HighlightTableCell cell = new HighlightTableCell(getContext());
            cell.setLayoutParams(new TableRow.LayoutParams(cellWidth, cellHeight));
            cell.setTextSizeRes(textSizeRes);
            cell.setBold(bold);
            cell.setBottomBorderShown(showBottomBorder);
            cell.setText(s);
            cell.setHighlighted(false);

            row.addView(cell);

            cells.add(cell);
        }
    }

    public void addRow(List<String> rowValues, int textSizeRes, boolean bold, boolean showBottomBorder) {
        addRow(0, rowValues, textSizeRes, bold, showBottomBorder);
    }

    /**
     * This affects only cells created afterwards; existing cells keep their size.
     */
    public void setCellSize(int width, int height) {
        this.cellWidth = width;
        this.cellHeight = height;
    }

    public void setRowBackground(int rowIndex, int colorRes) {
        rows.get(rowIndex).setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
