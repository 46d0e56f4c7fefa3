/*
 * Lists what the season stats presenter asks of its view: switching among the table, wall and
 * error panes, reporting the current category, and supplying a stream of category choices.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeView;

import app.stats.access.AccessDecider;

import java.util.Set;

import rx.Observable;

public interface TeamSeasonStatsView_Contract extends TeamHomeView {
    void showStats(StatTableModel model);

    void showPermissions(Set<AccessDecider.AccessBadge> permissions, AccessLevel accessLevel);

    void showError();

    StatTableType getCategory();

    /**
     * The presenter's combineLatest emits nothing until this stream has emitted.
     */
    Observable<StatTableType> getCategoryChanges();
}
