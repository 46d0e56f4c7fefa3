/*
 * Lists what the presenter can ask of the post-game stats screen: show loading, scores, the title,
 * line scores and two team stat tables, report errors, and offer the outdated-app choice. The
 * emissions of outdatedSelections drive exit or upgrade.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.core.ui.OutdatedSabertoothDialog;
import com.gc.androidbats.shared.ui.linescore.LinescoreTotals;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.sabertooth.baseball.models.state.stats.Linescore;

import rx.Observable;

public interface AdminPostGameStatsView extends MvpView {

  void setFirstTeamStats(DataTable.DataSource table);

  void setSecondTeamStats(DataTable.DataSource table);

  /**
   * The presenter passes my team's score as the first argument and the opponent's as the second.
   */
  void showScores(int homeScore, int awayScore);

  void showTitle(String title);

  void showLoadFailure();

  /**
   * showLineScore receives my team's totals and showSecondLineScore the opponent's.
   */
  void showLineScore(LinescoreTotals linescoreTotals);

  void showSecondLineScore(LinescoreTotals linescoreTotals);

  void showLinescore(Linescore linescore);

  Observable<OutdatedSabertoothDialog.Option> outdatedSelections();

  void exit();

  void openUpgrade();

  void showLoading();

  void showError();
}
