/*
 * Models a stat table whose rows are ordered by a date looked up for each row's playerId, with
 * columns taken from the BIP entries of the current category's group. The constructor keeps the
 * base table data and the date map. defaultComparator reads that map through dateComparator on
 * every comparison. getSortColumn and isSortAscending report -1 and false rather than a real
 * column.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import android.content.Context;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DateStatTableModel extends StatTableModel implements StatTableModel.ColumnProvider {
    /**
     * Dates keyed by row playerId; PlayerStatsPresenter fills it with game start dates keyed by
     * game id.
     */
    private final Map<String, Date> playerDates;

    public DateStatTableModel(
            StatSource source,
            StatTableType category,
            Map<String, String> playerIdToPlayerName,
            Map<String, Date> playerIdToDate) {
        super(source, category, playerIdToPlayerName);
        playerDates = playerIdToDate;
    }

    @Override
    public String getEmptyMessage(Context context) {
        return String.format(context.getString(R.string.no_stats_player), getCategory().getTitle(context).toLowerCase());
    }

    @Override
    protected Comparator<PlayerRow> defaultComparator(boolean descending) {
        // Inverts the flag, so a descending request sorts by newest date first.
        return dateComparator(!descending);
    }

    @Override
    public Integer getSortColumn() {
        // -1 names no column; row order comes from defaultComparator instead.
        return -1;
    }

    @Override
    public boolean isSortAscending() {
        return false;
    }

    @Override
    public List<StatTableModel.StatColumn> getColumns() {
        return source.getBIPs(getCategory().getGroup());
    }

    @Override
    public String getTitle() {
        return "Date";
    }

    private Comparator<PlayerRow> dateComparator(boolean ascending) {
        return (left, right) -> {
            if (ascending) {
                // Every row's playerId needs an entry here: a missing key gives null, and
                // compareTo on it throws.
                return playerDates.get(left.playerId).compareTo(playerDates.get(right.playerId));
            } else {
                return playerDates.get(right.playerId).compareTo(playerDates.get(left.playerId));
            }
        };
    }
}
