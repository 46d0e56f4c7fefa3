/*
 * Turns scorekeeping navigation requests into Android screens: it launches activities, some for a
 * result, and shows dialogs and action sheets over the given activity. The user's choices in those
 * prompts are not acted on here; each becomes a ScorekeepingEvent pushed into one relay that
 * getEvents exposes. A caller has to subscribe before a prompt is tapped to receive the event.
 * Each event carries the GameWithTeams passed into the method that built the prompt.
 */
package com.gc.androidbats.scorekeeping;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.core.ui.OutdatedSabertoothDialog;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.shared.ui.widget.ActionSheet;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGameActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector.StreamSelectorActivity;

import app.holder.GameWithTeams;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxrelay.PublishRelay;

import rx.Observable;

import timber.log.Timber;

public class ScorekeepingNavigatorImpl implements ScorekeepingView {

  /**
   * A PublishRelay delivers only to current subscribers and never terminates, so taps before
   * subscription are lost and the stream cannot end with an error.
   */
  private final PublishRelay<ScorekeepingEvent> actions;
  private final FragmentActivity activity;

  public ScorekeepingNavigatorImpl(FragmentActivity activity) {
    this.activity = activity;
    this.actions = com.jakewharton.rxrelay.PublishRelay.create();
  }

  @Override public Observable<ScorekeepingEvent> getEvents() {
    return actions.asObservable();
  }

  @Override public void showScoringConfirm(GameWithTeams gameWithTeams) {
    // Started for a result with request code 10, so the outcome returns to the host activity's
    // onActivityResult under that code.
    activity.startActivityForResult(
        StreamSelectorActivity.createIntent(activity, gameWithTeams.game.getId(),
            gameWithTeams.myTeamId),
        10);
  }

  @Override public void showRetryStream(GameWithTeams gameWithTeams, String streamId,
      ScorekeepingActivity.LaunchReason launchReason) {
    // Not cancelable, so back or outside touches cannot close it; the neutral exit button has no
    // handler and emits no event.
    new MaterialDialog.Builder(activity).title(R.string.resume_scoring)
        .content(R.string.game_data_out_of_sync)
        .positiveText(R.string.retry)
        .negativeText(R.string.score_new_version)
        .neutralText(R.string.exit_game)
        .cancelable(false)
        .contentGravity(GravityEnum.CENTER)
        .btnStackedGravity(GravityEnum.CENTER)
        .onNegative((dialog, which) -> actions.call(new ScorekeepingEvent.ScoreNewVersionClicked(gameWithTeams)))
        .onPositive((dialog, which) -> actions.call(
            new ScorekeepingEvent.RetryScoreStreamClicked(gameWithTeams, streamId, launchReason)))
        .show();
  }

  @Override public void showScoring(String teamId, String opponentId, String gameId,
      ScorekeepingActivity.LaunchReason launchReason, boolean isTournament) {
    // A true isTournament selects TOURNAMENT mode, otherwise OWNED_TEAM.
    ScorekeepingManager.start(activity, teamId, opponentId, gameId, launchReason,
        isTournament ? ScorekeepingManager.Mode.TOURNAMENT : ScorekeepingManager.Mode.OWNED_TEAM);
    // The manager is started first, then the scorekeeping screen is launched for a result under
    // request code 12.
    activity.startActivityForResult(BaseActivity.scorekeepingIntent(activity),
        12);
  }

  @Override public void showTbdOpponent(GameWithTeams gameWithTeams) {
    // The first action asks to edit the opponent; the second confirms scoring the game anyway.
    new ActionSheet.ActionSheetBuilder() //
        .setTitle(activity.getString(R.string.opponent_is_tbd)) //
        .setDetail(activity.getString(R.string.edit_tbd)) //
        .addAction(R.string.yes_edit_opponent, R.color.blue,
            view -> actions.call(new ScorekeepingEvent.EditGameClicked(gameWithTeams))) //
        .addAction(R.string.no_start_scoring,
            view -> actions.call(new ScorekeepingEvent.ScoreGameConfirmed(gameWithTeams))) //
        .build()
        .show(activity.getSupportFragmentManager(), ActionSheet.TAG);
  }

  @Override public void showNewVersion(GameWithTeams gameWithTeams) {
    OutdatedSabertoothDialog.newInstance(true)
        .showAndObserve(activity.getSupportFragmentManager(), OutdatedSabertoothDialog.TAG)
        .subscribe(choice -> {
          // Only the upgrade and score-new-game choices act; any other choice is ignored, and
          // errors from the dialog stream are logged.
          switch (choice) {
            case UPGRADE_APP:
              activity.startActivity(BaseActivity.playStoreIntent());
              break;
            case SCORE_NEW_GAME:
              actions.call(new ScorekeepingEvent.ScoreNewVersionClicked(gameWithTeams));
              break;
            default:
              break;
          }
        }, Timber::e);
  }

  /**
   * The warning is suppressed because findViewById may return null; the buttons are assumed to
   * exist in the custom layout.
   */
  @SuppressWarnings("ConstantConditions")
  @Override public void showScoreGame(GameWithTeams gameWithTeams) {
    MaterialDialog dialog = new MaterialDialog.Builder(activity) //
        .customView(R.layout.dialog_legacy_stream, true) //
        .show();
    Button btnScoreNewGame = (Button) dialog.findViewById(R.id.btn_score_new_game);
    Button btnExitGame = (Button) dialog.findViewById(R.id.btn_exit_game);

    // The dialog is dismissed before the event is emitted, so it is gone when a subscriber reacts.
    btnScoreNewGame.setOnClickListener(view -> {
      dialog.dismiss();
      actions.call(new ScorekeepingEvent.ScoreNewVersionClicked(gameWithTeams));
    });
    btnExitGame.setOnClickListener(view -> dialog.dismiss());
  }

  @Override public void showEditGame(GameWithTeams gameWithTeams) {
    // Offers only the edit action, unlike showTbdOpponent, which also lets scoring start.
    new ActionSheet.ActionSheetBuilder() //
        .setTitle(activity.getString(R.string.opponent_is_tbd)) //
        .setDetail(activity.getString(R.string.must_edit_tbd)) //
        .addAction(R.string.yes_edit_opponent, R.color.blue,
            view -> actions.call(new ScorekeepingEvent.EditGameClicked(gameWithTeams)))
        .build()
        .show(activity.getSupportFragmentManager(), ActionSheet.TAG);
  }

  @Override public void openScorekeeping(GameWithTeams gameWithTeams) {
    // Opens the edit-game screen for this game and the user's team, not the scorekeeping screen.
    activity.startActivity(AddEditGameActivity.editIntent(activity,
        gameWithTeams.game.getId(), gameWithTeams.myTeamId));
  }
}
