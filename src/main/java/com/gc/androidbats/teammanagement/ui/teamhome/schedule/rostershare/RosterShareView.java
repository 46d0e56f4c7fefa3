/*
 * Display side of the roster share screen: it receives opponent results, the selected team,
 * players or an error, and exposes user actions as an Observable.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import com.gc.androidbats.core.services.roster.RosterService;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.SearchResults;

import rx.Observable;

import java.util.List;

public interface RosterShareView {

  void setOpponents(SearchResults searchResults);

  void setSelectedTeam(SelectedTeam selectedTeam);

  void setPlayers(List<RosterService.Player> inPlayers);

  Observable<RosterShareAction> getActions();

  void showError();
}
