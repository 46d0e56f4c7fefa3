/*
 * Screen contract for editing one lineup: showing its state, option lists for starting, bench and
 * non-hitter players, a position picker, warnings, messages and errors, the title and a loading
 * flag, plus finish.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;
import com.gc.androidbats.shared.ui.lineup.PlayerPairing;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.util.ListUtils;

import java.util.List;

import rx.Observable;
import rx.Single;

public interface SingleLineupView extends MvpView {

  void showLineup(final LineupState state);

  void showStartingPlayerOptions(PlayerInLineup oldPlayer, final List<String> options);

  void showBenchPlayerOptions(PlayerInLineup rawPlayer, final List<String> options);

  void showNonHitterOptions(PlayerPairing playerPairing, List<String> options);

  void showPositionPicker(PlayerPairing playerPairing, Position position);

  void showWarnings(List<String> warnings);

  void showMessage(String message);

  void showError(String warning);

  /**
   * Both position-change streams pair an item with its new Position, and each takes a Single list
   * of positions as its validator argument.
   */
  Observable<ListUtils.Pair2<PlayerPairing, Position>> playerPositionChanges(Single<List<Position>> validator);

  Observable<ListUtils.Pair2<Integer, Position>> nonHitterPositionChanges(Single<List<Position>> validator);

  void showTitle(String title);

  void finish();

  void setLoading(boolean loading);
}
