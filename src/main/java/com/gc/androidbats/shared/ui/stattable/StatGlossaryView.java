/*
 * Glossary of stat keys and titles laid out in two equal-width text columns. setCategories merges
 * the columns of the given table types into one map keyed by stat key, sorts them by key and fills
 * the columns top to bottom, then left to right. Until a caller chooses another category, it shows
 * BATTING_SEASON_STANDARD.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gc.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatGlossaryView extends LinearLayout {
    List<TextView> columnViews;

    public StatGlossaryView(Context context) {
        super(context);
        setupColumns();
    }

    public StatGlossaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupColumns();
    }

    public StatGlossaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupColumns();
    }

    private void setupColumns() {
        setOrientation(HORIZONTAL);
        int padding = (int) getResources().getDimension(R.dimen.xsmall);
        // Vertical padding is twice the horizontal padding.
        setPadding(padding, padding * 2, padding, padding * 2);

        columnViews = new ArrayList<>();
        // populateColumns reads the column count from columnViews.size(), so this constant alone
        // sets the layout.
        final int numberOfColumns = 2;

        for (int i = 0; i < numberOfColumns; i++) {
            TextView textView = new TextView(getContext());
            // With weight 1 each in a horizontal layout, the columns split the width evenly.
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            textView.setPadding(padding, 0, padding, 0);
            textView.setLineSpacing(getResources().getDimension(R.dimen.xxsmall), 1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.off_black));
            addView(textView);
            columnViews.add(textView);
        }

        setCategory(StatTableType.BATTING_SEASON_STANDARD);
    }

    private void populateColumns(List<StatColumn> availableStats) {
        int numberOfColumns = columnViews.size();
        // Rounds up: 5 stats in 2 columns gives (5 + 1) / 2 = 3 rows, so column 0 holds items 0 to
        // 2 and column 1 holds items 3 and 4. With no stats there are 0 rows, and every column is
        // set to empty text.
        int rows = (availableStats.size() + numberOfColumns - 1) / numberOfColumns;

        for (int i = 0; i < columnViews.size(); i++) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            for (int j = 0; j < rows; j++) {
                // Column-major index: column i starts at i * rows.
                int index = (i * rows) + j;
                if (index >= availableStats.size()) {
                    break;
                }

                StatColumn stat = availableStats.get(index);

                int start = builder.length();
                builder.append(stat.getKey());
                // Only the key is bold; the separator and title appended next are outside the
                // span.
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Every entry, the last included, ends in a newline.
                builder.append(" - ").append(stat.getTitle()).append("\n");
            }

            columnViews.get(i).setText(builder);
        }
    }

    private boolean shouldAddStat(Map<String, StatColumn> allStats, StatColumn statColumn, StatTableType category) {
        // The first column seen for a key is kept unless the current table type is in the OFFENSE
        // group, which always overwrites. Example: DEFENSE then OFFENSE for one key keeps the
        // offense column; OFFENSE then DEFENSE also keeps it.
        return !allStats.containsKey(statColumn.getKey()) || category.getGroup() == StatValues.StatCategory.OFFENSE;
    }

    public void setCategories(StatTableType[] tableTypes) {
        Map<String, StatColumn> allStats = new HashMap<>();

        for (StatTableType tableType : tableTypes) {
            for (String column : tableType.getColumns()) {
                StatColumn stat = StatLookup.find(column, tableType.getGroup());
                if (shouldAddStat(allStats, stat, tableType)) {
                    allStats.put(stat.getKey(), stat);
                }
            }
        }

        // HashMap values come in no fixed order, so the sort gives a stable key order on the page.
        List<StatColumn> availableStats = new ArrayList<>(allStats.values());
        Collections.sort(availableStats, StatColumn::compareByKey);
        populateColumns(availableStats);
    }

    public void setCategory(StatTableType tableType) {
        setCategories(new StatTableType[]{tableType});
    }
}
