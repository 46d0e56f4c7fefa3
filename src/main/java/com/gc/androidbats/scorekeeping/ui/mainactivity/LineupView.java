/*
 * The callbacks LineupPresenter uses to show a new stream id, or a stream id together with swapped
 * lineups.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.GameLineups;

public interface LineupView extends MvpView {

  void showStreamId(final String streamId);

  void showLineups(String streamId, GameLineups gameLineups);
}
