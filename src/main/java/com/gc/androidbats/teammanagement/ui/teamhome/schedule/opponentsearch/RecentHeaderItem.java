/*
 * Stateless marker; the presenter's own instance identifies the recent-opponents header row.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

public final class RecentHeaderItem {
    RecentHeaderItem() {}
}
