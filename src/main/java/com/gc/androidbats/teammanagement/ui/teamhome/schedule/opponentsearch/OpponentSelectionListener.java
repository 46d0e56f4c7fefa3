/*
 * Callbacks for opponent search outcomes: a team picked, a team picked with roster properties, a
 * search event, and a close request.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import com.gc.androidbats.core.services.roster.RosterService;

public interface OpponentSelectionListener
{
    void onOpponentSelected(final OpponentSearchContract.Team team);

    void onOpponentRosterSelected(final OpponentSearchContract.Team team, final RosterService.RosterProperties properties);

    void onSearchEvent(final SearchData data);

    void close();
}
