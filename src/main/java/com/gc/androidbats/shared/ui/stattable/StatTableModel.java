/*
 * Serves a player-by-stat grid to a DataTable. Each column is a stat code from the category, and
 * each row is a player whose games-played stat is present and nonzero. Cells and totals are
 * fetched from the StatSource and formatted by the column that StatLookup finds for the code and
 * the category's group. Rows are loaded lazily by rows() on first use and sorted once with
 * sortComparator(). onSortChanged later re-sorts that same cached list in place, and every stat
 * sort breaks ties by player name.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.content.Context;

import com.gc.android.R;

import app.util.ComparatorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class StatTableModel implements DataTable.DataSource {

  public interface ColumnProvider {
    List<StatColumn> getColumns();
  }

  public static class PlayerRow {
    private final boolean indented;
    public final String playerId;

    public PlayerRow(String playerId, boolean indented) {
      this.playerId = playerId;
      this.indented = indented;
    }
  }

  /**
   * This nested StatColumn shadows the package's top-level StatColumn inside this file, which is
   * why methods below spell that one out with its full package name.
   */
  public static class StatColumn {
    public final String code;
    public final Range range;

    /**
     * Only providerName and range are kept, and code is taken from providerName.
     */
    public StatColumn(String localName, String providerName, Range range) {
      this.code = providerName;
      this.range = range;
    }

    /**
     * Returns false only for the five codes listed; every other code, including unknown ones,
     * counts.
     */
    public boolean isCounted() {
      switch (code) {
        case "OF":
        case "OL":
        case "OG":
        case "FC":
        case "E":
          return false;
        default:
          return true;
      }
    }

    public boolean isHomeRun() {
      return "HR".equals(code);
    }
  }

  public interface StatSource {
    List<String> getAllIds(StatTableType category);

    List<StatColumn> getBIPs(StatValues.StatCategory group);

    Double getStat(String statName,  StatValues.StatCategory group, String playerId);

    Double getStatTotal(String statName, StatValues.StatCategory group);
  }

  public static class Range {
    /**
     * Both bounds are negative infinity.
     */
    public static final Range UNSET = new Range(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);

    public final double min, max;

    public Range(double min, double max) {
      this.min = min;
      this.max = max;
    }

  }

  protected final StatSource source;

  private final StatTableType category;
  private final StatValues.StatCategory group;
  private final List<String> statCodes;
  /**
   * Only reported through isSortable; the sorting methods here don't check it.
   */
  private boolean sortable = true;
  private final Map<String, String> playerNames;

  /**
   * Null until rows() first loads it; afterwards every sort reorders this list in place.
   */
  private List<PlayerRow> rows;

  /**
   * Create a model for the given category.
   */
  public StatTableModel(StatSource source, StatTableType category, Map<String, String> playerNames) {
    this.source = source;
    this.category = category;
    group = category.getGroup();
    statCodes = category.getColumns();
    this.playerNames = playerNames;
  }

  private String playerName(String playerId) {
    String name = playerNames.get(playerId);
    return name != null ? name : "N/A";
  }

  /**
   * ddir flips the sign of the comparison, so descending order needs no separate comparator.
   */
  private Comparator<PlayerRow> statComparator(final int col, final boolean ascending) {
    final int ddir = ascending ? 1 : -1;
    return new Comparator<PlayerRow>() {
      @Override
      public int compare(PlayerRow a, PlayerRow b) {
        // An out-of-range column makes every pair equal, leaving the order to the next chained
        // comparator.
        if (col < 0 || col >= statCodes.size()) {
          return 0;
        }

        String stat = statCodes.get(col);
        Double v1 = source.getStat(stat, group, a.playerId);
        // A missing value sorts as -1, below zero. For example, values 3, null and 1 sorted
        // ascending give null, 1, 3, and descending reverses that.
        if (v1 == null) {
          v1 = -1d;
        }
        Double v2 = source.getStat(stat, group, b.playerId);
        if (v2 == null) {
          v2 = -1d;
        }

        return ddir * v1.compareTo(v2);
      }
    };
  }

  private List<PlayerRow> rows() {
    if (rows == null) {
      // The field is assigned before sorting because sortRows calls rows() again; if the field
      // were still null, that call would reload and recurse without end.
      rows = loadRows();
      sortRows(sortComparator());
    }
    return rows;
  }

  @Override
  public String getHeaderText(int col) {
    String code = statCodes.get(col);
    // Header text is the key of the column StatLookup finds for this code in the category's group.
    return StatLookup.find(code, group).getKey();
  }

  @Override
  public String getCellText(int tablePos, int col) {
    String statName = statCodes.get(col);
    PlayerRow row = rows().get(tablePos);
    Double value = source.getStat(statName, group, row.playerId);
    return formatValue(StatLookup.find(statName, group), value);
  }

  @Override
  public String getEmptyMessage(Context context) {
    // The category title is lowercased and substituted into the no-players resource string.
    return String.format(context.getString(R.string.no_players_with_stats), category.getTitle(context).toLowerCase());
  }

  /**
   * Overridable hook used by getCellText and getTotalText; by default it defers to the column's
   * own formatter.
   */
  protected String formatValue(com.gc.androidbats.shared.ui.stattable.StatColumn col, Double value) {
    return col.formatValue(value);
  }

  /**
   * Unlike getTotalText, this formats with FormatOptions that add INTEGER to dashFlags, and it
   * bypasses formatValue, so overrides of formatValue don't apply here.
   */
  public  String totalText(String statName) {
    Double total = source.getStatTotal(statName, group);
    com.gc.androidbats.shared.ui.stattable.StatColumn col = StatLookup.find(statName, group);
    com.gc.androidbats.shared.ui.stattable.StatColumn.FormatOptions options = new com.gc.androidbats.shared.ui.stattable.StatColumn.FormatOptions();
    options.dashFlags.add(com.gc.androidbats.shared.ui.stattable.StatColumn.ValueType.INTEGER);
    return col.formatValue(total, options);
  }

  protected Comparator<PlayerRow> defaultComparator(boolean descending) {
    return nameComparator(descending);
  }

  @Override
  public void onSortChanged(int col, boolean ascending) {
    // The name tie-break follows the stat direction: an ascending sort orders ties A to Z, and a
    // descending sort orders them Z to A.
    sortRows(ComparatorUtils.<PlayerRow>chainComparators(Arrays.asList(
        statComparator(col, ascending),
        defaultComparator(!ascending))));
  }

  protected void sortRows(Comparator<PlayerRow> comp) {
    // Sorts the cached list in place, loading it first if needed.
    Collections.sort(rows(), comp);
  }

  @Override
  public String getTotalText(int colNum) {
    String statName = statCodes.get(colNum);
    Double total = source.getStatTotal(statName, group);
    return formatValue(StatLookup.find(statName, group), total);
  }


  public Comparator<PlayerRow> nameComparator(final boolean descending) {
    return new Comparator<PlayerRow>() {
      @Override
      public int compare(PlayerRow o1, PlayerRow o2) {
        // Players missing from playerNames all read as "N/A" and so tie with each other.
        String name1 = playerName(o1.playerId);
        String name2 = playerName(o2.playerId);

        // defaultComparator(true) yields Z to A and false yields A to Z.
        if (descending) {
          return name2.compareTo(name1);
        }

        return name1.compareTo(name2);
      }
    };
  }

  protected List<PlayerRow> loadRows() {
    List<PlayerRow> list = new ArrayList<>();
    List<String> ids = source.getAllIds(category);
    // A null id list yields an empty table rather than an error.
    if (ids == null) return list;

    String gamesPlayedStatName = category.getGamesPlayedLabel();

    for (String playerId : ids) {
      Double value = source.getStat(gamesPlayedStatName, group, playerId);
      // Players whose games-played stat is null or exactly 0 are left out, so someone listed who
      // never played gets no row.
      if (value != null && value != 0) {
        PlayerRow r = new PlayerRow(playerId, false);
        list.add(r);
      }
    }

    return list;
  }

  public StatTableType getCategory() {
    return category;
  }

  @Override
  public String getRowLabel(int row) {
    PlayerRow r = rows().get(row);
    // Rows built by loadRows here are never indented; the three-space prefix only shows for rows
    // that an override creates.
    return (r.indented ? "   " : "") + playerName(r.playerId);
  }

  public void setSortable(boolean b) {
    sortable = b;
  }

  protected Comparator<PlayerRow> sortComparator() {
    // For the initial sort, if the category's column header is among the stat codes, rows sort by
    // that column in the direction isSortAscending gives, with name ties A to Z.
    if (getSortColumn() >= 0) {
      return ComparatorUtils.chainComparators(Arrays.asList(
          statComparator(getSortColumn(), isSortAscending()),
          defaultComparator(false)));
    }

    // With no sort column, names run Z to A, since defaultComparator(true) is descending.
    return defaultComparator(true);
  }

  @Override
  public int getColumnCount() {
    return statCodes.size();
  }

  @Override
  public int getRowCount() {
    return rows().size();
  }

  @Override
  public boolean isSortable() {
    return sortable;
  }

  @Override
  public String getTitle() {
    return "Player";
  }

  @Override
  public boolean isSortAscending() {
    // The direction comes from the category's compact flag, not from the last onSortChanged call.
    return category.isCompact();
  }

  @Override
  public Integer getSortColumn() {
    // Returns -1 when the category's column header isn't one of the column codes.
    return statCodes.indexOf(category.getColumnHeader());
  }
}
