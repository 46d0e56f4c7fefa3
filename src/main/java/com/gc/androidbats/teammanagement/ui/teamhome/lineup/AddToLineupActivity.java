/*
 * Lets the user pick team players who are not already in a lineup, then returns their ids to the
 * caller. onCreate reads the team id and the current lineup ids from the intent. loadPlayers then
 * streams the repository's local players, drops those already in the lineup, and hands the rest to
 * the view with their checked state. Check marks are kept in checkedPlayers, so they survive each
 * reload. A player added through the add-player screen is pre-checked and the list is reloaded.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.shared.ui.lineup.AddToLineupView;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.TMAddEditPlayerActivity;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import app.util.DefaultValues;
import app.util.ListUtils;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import org.parceler.Parcels;

public class AddToLineupActivity extends BaseLoginActivity
    implements AddToLineupView.UserActionHandler {

  /**
   * Set by component.inject in onSessionReady, not in onCreate.
   */
  TeamRepository repository;

  /**
   * Bound by ButterKnife.bind from R.id.layout_add_to_lineup.
   */
  AddToLineupView addToLineupView;

  private String teamId;
  private List<String> lineup;
  /**
   * Maps a player id to its checked flag. Entries persist across reloads, and ids never toggled
   * have no entry.
   */
  private Map<String, Boolean> checkedPlayers;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_add_to_lineup);

    // Binding has to happen before loadPlayers and setUserActionHandler, both of which use
    // addToLineupView.
    ButterKnife.bind(this);

    teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");
    lineup = getIntent().getStringArrayListExtra("EXTRA_LINEUP");
    checkedPlayers = new HashMap<>();

    loadPlayers(teamId, lineup);

    addToLineupView.setUserActionHandler(this);
  }

  @Override
  protected SnowplowEvent getAnalyticsComponent() {
    return null;
  }

  /**
   * Example: lineup [a, b] with local players a, b, c, d gives rows for c and d only, each checked
   * only if checkedPlayers says so. toList delivers the filtered rows as one list on the main
   * thread, and an error is only logged through Timber.
   */
  private void loadPlayers(String teamId, final List<String> lineup) {
    Subscription s =
        repository.getLocalPlayers(teamId)
            .flatMap(Observable::from)
            .filter(player -> !lineup.contains(player.getId()))
            .map(player -> new PlayerAndPosition(new UIPlayer(player), null, isChecked(player.getId())))
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(addToLineupView::setPlayers,
                Timber::e);
    compositeSubscription.add(s);
  }

  private boolean isChecked(String id){
    // checkedPlayers.get gives null for an id with no entry, and orDefault is given false to use
    // in that case.
    return DefaultValues.orDefault(checkedPlayers.get(id),false);
  }

  @Override public void onPlayerSelected(PlayerAndPosition player, boolean b) {
     // Records both checks and unchecks, so the next loadPlayers restores each row's last state.
     checkedPlayers.put(player.player.id,b);
  }

  @Override
  protected void onSessionReady(MainActivityInjector component) {
    component.inject(this);
  }

  @Override
  public void onPlayersConfirmed (List < PlayerAndPosition > players){
    // Only the ids of the players passed in are returned; checkedPlayers is not consulted here.
    ArrayList<String> ids = new ArrayList<>(ListUtils.map(players, i -> i.player.id));
    Intent i = new Intent().putStringArrayListExtra("RETURN_EXTRA_TO_ADD", ids);
    setResult(RESULT_OK, i);
    finish();
  }

  @Override
  public void onNavigateBack () {
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 is the add-player launch from onAddPlayerClicked. Result codes 10 and 11 are
    // both treated as having saved a player.
    if ((requestCode == 1)
        && (resultCode == 10 || resultCode == 11)) {

      Parcelable playerParcel = data.getParcelableExtra(BaseAddEditPlayerActivity.RESULT_EXTRA_PLAYER);
      // When the player extra is absent, the pre-check and reload are skipped, but code 11 still
      // reopens the add screen.
      if(playerParcel != null) {
          UIPlayer newPlayer = Parcels.unwrap(playerParcel);
          checkedPlayers.put(newPlayer.id, true);
          // Reloading re-reads the repository so the new player appears, already checked through
          // checkedPlayers.
          loadPlayers(teamId, lineup);
      }

      // Result 11 reopens the add-player screen for another entry
      if (resultCode == 11) {
        onAddPlayerClicked();
      }
    }
  }

  @Override public void onAddPlayerClicked() {
    Intent addPlayer = new Intent(this, TMAddEditPlayerActivity.class)
        .setAction(BaseAddEditPlayerActivity.ACTION_FULL_ENTRY)
        .putExtra(BaseAddEditPlayerActivity.EXTRA_TEAM_ID, teamId);
    // Request code 1 must match the check in onActivityResult.
    startActivityForResult(addPlayer, 1);
  }
}
