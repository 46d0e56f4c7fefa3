/*
 * Ordered map from stat column to the players with a non-zero value in it, plus formatting into
 * text with bold labels. buildStats loops over categories, then columns, then player ids, so
 * entries keep the category and column order. formatStats writes one line per column in that
 * order, and formatPlayers joins the names for each line.
 */
package com.gc.androidbats.gamestream.ui.boxscore;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.core.util.Pair;

import com.gc.androidbats.shared.ui.stattable.StatColumn;
import com.gc.androidbats.shared.ui.stattable.StatLookup;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import app.util.ListUtils;
import app.util.SpannableUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ExtraStatsMap extends LinkedHashMap<StatColumn,List<Pair<String,Double>>> {

    /**
     * Skips null and zero values and leaves out columns with no players. If two columns resolve to
     * the same StatColumn, the later list replaces the earlier one.
     */
    static ExtraStatsMap buildStats(SabertoothStats fullStats, StatTableType[] categories, Collection<String> ids, String teamID) {
        ExtraStatsMap statsMap = new ExtraStatsMap();

        for(StatTableType category: categories) {
            for(String columnKey: category.getColumns()) {
                List<Pair<String,Double>> playerStats = new ArrayList<>();
                for(String personID: ids) {
                    // get player stat
                    Double personStat = fullStats.getPlayerStat(columnKey, category.getStatCategory(), personID, teamID);
                    if (personStat!=null && personStat!=0) {
                        playerStats.add(Pair.create(personID, personStat));
                    }
                }
                if (playerStats.size()>0) {
                    statsMap.put(StatLookup.find(columnKey, category.getGroup()), playerStats);
                }
            }
        }
        return statsMap;
    }

    static CharSequence formatStats(ExtraStatsMap statsMap, Map<String,String> playerNames) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for(StatColumn column: statsMap.keySet()) {
            int start = sb.length();
            // Only the key and ": " are bold; SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from
            // spreading into text appended later.
            sb.append(column.getKey()).append(": ").setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Every line ends with a newline, the last one included.
            sb.append(formatPlayers(column.getKey(), statsMap.get(column), playerNames)).append("\n");
        }
        return sb;
    }

    /**
     * Appends a count when the value is above 1, or exactly 1 for the TB column. For example,
     * value 2 gives "Name 2", value 1 gives just "Name" (but "Name 1" for TB), and 2.7 is
     * truncated by intValue to "Name 2".
     */
    static String formatPlayers(String columnKey, List<Pair<String,Double>> players, Map<String,String> playerNames) {
        return SpannableUtils.joinWithSeparator(", ", ListUtils.map(players, item -> {
            String lastname = playerNames.get(item.first);

            if (item.second > 1 || (item.second == 1 && columnKey.equals("TB"))) {
                return lastname + String.format(" %d", item.second.intValue());
            } else {
                return lastname;
            }
        })).toString();
    }
}
