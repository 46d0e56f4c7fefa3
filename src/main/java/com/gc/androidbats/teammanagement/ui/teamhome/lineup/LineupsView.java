/*
 * Screen contract for the lineups list: empty or filled list, the create dialog, and a stream of
 * positions picked as active.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeView;

import java.util.List;

import rx.Observable;

public interface LineupsView extends TeamHomeView {

  void showEmptyState();

  void showCreateLineupDialog(String teamId, int lineupIndex);

  void showLineups(List<Lineup> lineups, int selectedIndex);

  Observable<Integer> lineupSelections();
}
