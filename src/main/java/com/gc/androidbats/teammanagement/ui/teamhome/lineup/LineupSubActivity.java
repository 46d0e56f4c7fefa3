/*
 * Picks a replacement player from the team's local roster, excluding anyone already in the lineup.
 * It runs in one of three modes chosen by the intent action: substitution, designated-hitter
 * assignment or non-hitter substitution. onCreate fixes the mode first because the toolbar, the
 * prompt and the result extras all switch on it. Tapping a row returns the chosen player's id plus
 * either the lineup slot or the replaced player's id, depending on the mode. The floating add
 * button opens the add-player screen.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.shared.ui.lineup.LineupPlayerAdapter;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.TMAddEditPlayerActivity;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class LineupSubActivity extends BaseLoginActivity {

  TeamRepository repository;

  Toolbar toolbar;
  TextView prompt;
  RecyclerView roster;
  TextView emptyState;

  /**
   * Set once in onCreate from the intent action and read by setupToolbar, initSession and the row
   * click handler.
   */
  private Mode mode;
  private String teamId;
  private List<String> lineup;

  private LineupPlayerAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lineup_sub);

    ButterKnife.bind(this);

    String action = getIntent().getAction();
    // Any action other than the three listed aborts creation with a RuntimeException.
    switch (action) {
      case "ACTION_SUB":
        mode = Mode.SUB;
        break;
      case "ACTION_ASSIGN_DH":
        mode = Mode.ASSIGN_DH;
        break;
      case "ACTION_NONHITTER_SUB":
        mode = Mode.NONHITTER_SUB;
        break;
      default:
        throw new RuntimeException("LineupSubActivity called without a valid Action.");
    }

    // setupToolbar and initSession both switch on mode, so they must run after the switch above.
    setupToolbar();
    initSession();
    // The adapter must exist before loadRoster subscribes, because the results go to
    // adapter::setItems.
    setupRoster();
    teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");
    lineup = getIntent().getStringArrayListExtra("EXTRA_LINEUP");
    loadRoster(teamId, lineup);
  }

  @Override
  protected SnowplowEvent getAnalyticsComponent() {
    return null;
  }

  @Override
  protected void onSessionReady(MainActivityInjector component) {
    component.inject(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 11 reopens the add-player screen straight away without reloading. Any other result,
    // including a cancel, reloads the roster.
    if (requestCode == 1) {
      if (resultCode == 11) {
        onAddPlayerClicked();
      } else {
        loadRoster(teamId, lineup);
      }
    }
  }

  public void onAddPlayerClicked() {
    Intent addPlayer = new Intent(this, TMAddEditPlayerActivity.class)
        .setAction(BaseAddEditPlayerActivity.ACTION_FULL_ENTRY)
        .putExtra(BaseAddEditPlayerActivity.EXTRA_TEAM_ID, teamId);
    startActivityForResult(addPlayer, 1);
  }

  private void initSession() {
    // Name of the player being replaced, inserted into the mode's prompt string.
    String current = getIntent().getStringExtra("EXTRA_PLAYER_NAME");
    switch (mode) {
      case SUB:
      case NONHITTER_SUB:
        prompt.setText(getString(R.string.whos_replacing, current));
        break;
      case ASSIGN_DH:
        prompt.setText(getString(R.string.assign_dh_prompt, current));
    }
  }

  private void setupToolbar() {
    switch (mode) {
      case SUB:
      case NONHITTER_SUB:
        toolbar.setTitle(R.string.sub_out_of_lineup);
        break;
      case ASSIGN_DH:
        toolbar.setTitle(R.string.assign_designated_hitter);
        break;
    }
    setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
    // Back navigation reports RESULT_CANCELED, so the caller receives no player id.
    toolbar.setNavigationOnClickListener(__ -> {
      setResult(RESULT_CANCELED);
      finish();
    });
  }

  private void setupRoster() {
    adapter = new LineupPlayerAdapter(this);
    adapter.setOnItemClickListener((playerAndPosition, i) -> {
      // Example: in SUB mode with EXTRA_SLOT 3, tapping player p returns p's id and slot 3. In
      // NONHITTER_SUB it returns p's id and the EXTRA_PLAYER_ID of the player being replaced
      // instead of a slot.
      Intent result = new Intent().putExtra("RETURN EXTRA_NEW_PLAYER_ID", playerAndPosition.player.id);
      switch (mode) {
        case SUB:
        case ASSIGN_DH:
          // The slot is -1 when the caller supplied none.
          int slot = getIntent().getIntExtra("EXTRA_SLOT", -1);
          result.putExtra("RETURN_EXTRA_SLOT", slot);
          break;
        case NONHITTER_SUB:
          String oldPlayerId = getIntent().getStringExtra("EXTRA_PLAYER_ID");
          result.putExtra("RETURN_EXTRA_OLD_PLAYER_ID", oldPlayerId);
          break;
      }
      setResult(RESULT_OK, result);
      finish();
    });
    roster.setLayoutManager(new LinearLayoutManager(this));
    roster.setAdapter(adapter);
  }

  /**
   * Drops players whose ids are in lineup and delivers the rest as one list on the main thread.
   * The empty-state text is visible only when that list is empty. On error the list and the empty
   * state are left as they were and the error is logged.
   */
  private void loadRoster(String teamId, final List<String> lineup) {
    Subscription s =
      repository.getLocalPlayers(teamId)
          .flatMap(Observable::from)
          .filter(player -> !lineup.contains(player.getId()))
          .map(player -> new PlayerAndPosition(new UIPlayer(player), null))
          .toList()
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(players -> emptyState.setVisibility(players.size() == 0 ? View.VISIBLE : View.GONE))
          .doOnError(Timber::e)
          .subscribe(adapter::setItems, Timber::e);
    compositeSubscription.add(s);
  }

  /**
   * SUB and NONHITTER_SUB share the toolbar and prompt text but differ in what the result carries.
   */
  enum Mode {SUB, ASSIGN_DH, NONHITTER_SUB};
}
