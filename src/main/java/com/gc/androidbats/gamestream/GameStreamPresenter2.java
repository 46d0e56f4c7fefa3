/*
 * Presenter contract for the game stream screen, bound to a GameStreamView through Presenter. It
 * exposes team, game and event-detail observables, and display actions for titles, notices,
 * alerts, lineups, invites and loading. It also has stream controls to start, stop, refresh and
 * switch between targets.
 */
package com.gc.androidbats.gamestream;

import app.holder.GameWithTeams;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.core.ui.Presenter;
import com.gc.androidbats.gamestream.pitch.Toggle;
import com.gc.androidbats.gamestream.ui.radio.RadioService;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.shared.ui.community.CommunityMemberView;

import java.util.List;

import rx.Observable;

public interface GameStreamPresenter2 extends Presenter<GameStreamView> {

  void dismissDialog();

  void setTarget(StreamTarget target);

  void attachRadio(RadioService radioService);

  Observable<Team> observeTeamOne();

  Observable<Team> observeTeamTwo();

  Observable<GameWithTeams> observeEventDetails(String eventId, String currentTeamId);

  Observable<Game> observeGame(String gameId);

  void showTitle(String title);

  void showStreamData(Toggle toggle);

  void showNotice(String title, String message);

  void showInviteDialog(String eventId, RSVPService.Invite invite, CommunityMemberView.RsvpChoice replyFilter);

  void navigateTo(StreamTarget streamTarget);

  void openLink(String link, String host);

  void startStream();

  void stopStream();

  void showMessage(String message);

  void showAlert(String title, String message);

  void showLineup(List<String> lineup);

  void showEmptyState();

  void setLoading(boolean loading);

  void refresh();

  /**
   * The two targets that setTarget and navigateTo accept.
   */
  enum StreamTarget {
    ACTIVITY, RADIO
  }
}
