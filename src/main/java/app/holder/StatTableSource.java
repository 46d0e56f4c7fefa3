/*
 * Serves stat table data from precomputed maps: per-team StatValues keyed by team, a total
 * StatValues, and the column lists returned by getBIPs, keyed by category name.
 */
package app.holder;

import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.androidbats.shared.ui.stattable.StatValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StatTableSource implements StatTableModel.StatSource
{
    public final StatValues totalStats;
    public final Map<String, StatValues> statsByTeam;
    public final Map<String, List<StatTableModel.StatColumn>> bipsByType;

    public StatTableSource(String tournId, StatValues totalStats, Map<String, StatValues> statsByTeam,
        Map<String, List<StatTableModel.StatColumn>> bipsByType)
    {
        this.totalStats = totalStats;
        this.statsByTeam = statsByTeam;
        this.bipsByType = bipsByType;
    }

    @Override
    public List<String> getAllIds(StatTableType tab)
    {
        // Returns a new list of every key in statsByTeam regardless of tab; its order follows the
        // map's iteration.
        return new ArrayList<>(statsByTeam.keySet());
    }

    @Override
    public List<StatTableModel.StatColumn> getBIPs(StatValues.StatCategory stat)
    {
        // Looks up by the category's enum name, so a category with no entry yields an empty list
        // rather than null.
        List<StatTableModel.StatColumn> statTableColumns = bipsByType.get(stat.name());
        return statTableColumns == null ? Collections.emptyList() : statTableColumns;
    }

    @Override
    public Double getStat(String id, StatValues.StatCategory stat, String key)
    {
        // key picks the StatValues in statsByTeam and must be present there, since a missing key
        // makes get return null; id and stat are passed on.
        return statsByTeam.get(key).getValue(id, stat);
    }

    @Override
    public Double getStatTotal(String id, StatValues.StatCategory stat)
    {
        // Same lookup against the totals, independent of any team key.
        return totalStats.getValue(id, stat);
    }
}
