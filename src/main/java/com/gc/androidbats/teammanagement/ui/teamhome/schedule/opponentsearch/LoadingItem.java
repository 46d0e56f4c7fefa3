/*
 * Stateless marker; the presenter's own instance identifies the loading spinner row.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

public final class LoadingItem {
    LoadingItem() {}
}
