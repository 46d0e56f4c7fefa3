/*
 * View contract for the game stream screen, combining MvpView with the team-home action callback.
 * It shows event details, stream toggles, snapshots, recaps and status messages, and controls live
 * mode, scrolling, refreshing and closing.
 */
package com.gc.androidbats.gamestream;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.gamestream.pitch.GameUpdate;
import com.gc.androidbats.gamestream.pitch.Toggle;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.repository.models.basic.Recap;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeHelper;

import rx.Completable;

public interface GameStreamView extends MvpView, TeamHomeHelper.ActionCallback {

  void setEventDetails(EventDetails eventDetails, boolean showRsvpNotice);

  void showStreamState(Toggle models);

  void showStatusMessage(String title, String message);

  void showPlaybackError();

  /**
   * The only method that returns a value, a Completable, so a caller can wait for each record to
   * complete.
   */
  Completable updateRecord(GameUpdate record);

  void showStreamEvent(GameStreamActivity.GameSnapshot streamEvent);

  void showRecap(Recap recap);

  void setLive(boolean live);

  void scrollToLatest();

  void refreshStream();

  void close();
}
