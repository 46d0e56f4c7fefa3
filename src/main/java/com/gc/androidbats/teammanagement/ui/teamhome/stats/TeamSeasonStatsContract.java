/*
 * Marks the season stats presenter's contract as Refreshable, adding no methods of its own.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import com.gc.androidbats.teammanagement.ui.teamhome.Refreshable;

public interface TeamSeasonStatsContract extends Refreshable {
}
