/*
 * Pairs a stat source with a table type and keeps the row id and name lists handed in; callers ask
 * it for the ball-in-play columns of the type's group.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;

import java.util.List;

/**
 * One player's stats seen as one table type, with the rows the table lists; the spray charts read
 * the balls in play of the type's category from it.
 */
public class StatTableWrapper {
    private final StatTableModel.StatSource source;
    private final StatTableType type;
    private final List<?> rowIds;
    private final List<?> rowNames;

    /**
     * Stores the given references as they are; the lists are not copied, so later changes made by
     * the caller show through.
     */
    public StatTableWrapper(StatTableModel.StatSource source, StatTableType type, List<?> rowIds, List<?> rowNames) {
        this.source = source;
        this.type = type;
        this.rowIds = rowIds;
        this.rowNames = rowNames;
    }

    /**
     * The balls-in-play columns of the table type's category; empty when the source has none.
     */
    public List<StatTableModel.StatColumn> getStats() {
        return source.getBIPs(type.getGroup());
    }
}
