/*
 * Runs the live scoring screen: it binds the field, runner, fielder, scoreboard and prompt views,
 * and acts as the view the injected scoring presenter drives. The presenter's requests become
 * prompts, dialogs, fielder drags and activity launches, and user choices come back as rx
 * Observables that the presenter subscribes to. Views are bound in onCreateView, but the
 * presenters are injected only inside the subscribeToManager callback, and layout that depends on
 * the field waits for a global layout pass through FieldLayoutListener. Pitch menu requests are
 * shown only while the resumed flag is set; a request that arrives while paused is stored and
 * replayed in onResume. Child dialogs are found by tag in the child fragment manager.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.base.AuthStateListener;
import com.gc.androidbats.scorekeeping.base.ScoringStateRestorer;
import com.gc.androidbats.scorekeeping.base.ReloginListener;
import com.gc.androidbats.scorekeeping.base.SubstitutionFragment;
import com.gc.androidbats.scorekeeping.base.exceptions.SessionException;
import com.gc.androidbats.scorekeeping.ui.gameclock.GameClockView;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchCountsActivity;
import com.gc.androidbats.scorekeeping.ui.scoring.field.BaseballFieldView;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderContainerLayout;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderLocation;
import com.gc.androidbats.scorekeeping.ui.scoring.homerun.HomeRunPickerLayout;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuDialogFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuState;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.BaseRunningBottomSheetDialogFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.PlayPair;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerContainerLayout;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardActionDelegate;
import com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardView;
import com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartsActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupPlaceholdersActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SKAddEditPlayerActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SkipBatterActivity;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.shared.ui.widget.RxDialogFragment;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.HomeRunLocation;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;
import com.gc.sabertooth.baseball.models.state.RunnerOutActionContext;
import com.gc.sabertooth.baseball.models.state.RunnerSafeActionContext;
import com.gc.sabertooth.baseball.models.state.SprayChartData;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import app.util.CoordinateMapper;
import app.util.PointUtils;
import app.util.ResourceUtils;
import app.util.RxUtils;
import app.util.SpannableUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * One object serves as the scoring view, the runner container's delegate, the scoreboard's
 * delegate and the auth listener, so the presenters and child views all call back into this
 * fragment.
 */
public class ScoringFragment extends SubstitutionFragment implements ScoringView,
    RunnerContainerLayout.BaseRunningViewActionDelegate, ScoreboardActionDelegate, AuthStateListener {

  /**
   * Request codes are read back in onActivityResult, where 11 and 12 share one branch and differ
   * only in the hit flag passed to the presenter.
   */
  private static final int REQUEST_PLACE_RUNNER = 10;
  private static final int REQUEST_NO_HIT_SUB = 11;
  private static final int REQUEST_HIT_SUB = 12;

  @BindView(R.id.scoring_prompt) ScoringPromptView scoringPromptView;
  @BindView(R.id.field_view) BaseballFieldView fieldView;
  @BindView(R.id.runner_container_layout) RunnerContainerLayout runnerContainerLayout;
  @BindView(R.id.fielder_container_layout) FielderContainerLayout fielderContainerLayout;
  @BindView(R.id.homerun_location_picker) HomeRunPickerLayout homeRunLocationPicker;
  @BindView(R.id.scoreboard_view) ScoreboardView scoreboardView;
  @BindView(R.id.pitch_button) ImageButton pitchButton;
  @BindView(R.id.done_button) ImageButton doneButton;
  @BindView(R.id.undo_button) Button undoButton;
  @BindView(R.id.redo_button) Button redoButton;
  @BindView(R.id.spray_charts_btn) Button sprayChartsButton;
  @BindView(R.id.sync_error_button) Button syncErrorButton;
  @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
  @BindView(R.id.game_clock) GameClockView gameClock;

  /**
   * Set in onResume and cleared in onPause; showPitch and clearPitchState touch the pitch menu
   * only while it is true.
   */
  private boolean resumed = false;
  /**
   * At most one action can be deferred, so a later deferred request overwrites an earlier one.
   */
  private enum PendingAction {
    NO_ACTION,
    SHOW_PITCH_MENU,
  }
  private PendingAction pendingAction = PendingAction.NO_ACTION;
  /**
   * Only meaningful while pendingAction is SHOW_PITCH_MENU; it is not cleared after being
   * replayed.
   */
  private PitchActionContext pendingPitchContext;

  /**
   * These three are filled in by component.inject(this) inside the subscribeToManager callback, so
   * they can still be null during early lifecycle calls, which is why onDestroyView and
   * onSaveInstanceState check them.
   */
  @Inject ScoringPresenter presenter;
  @Inject RunnerPresenter controller;
  @Inject ScoreboardPresenter scoreboardCallbacks;

  public static ScoringFragment newInstance() {
    return new ScoringFragment();
  }

  /**
   * Reverses the visibility swap that homeRunLocationSelected makes.
   */
  private void showRunnerLayout() {
    runnerContainerLayout.setVisibility(View.VISIBLE);
    fielderContainerLayout.setVisibility(View.VISIBLE);
    homeRunLocationPicker.setVisibility(View.GONE);
  }

  /**
   * Undoes the locks set by the fielder selection flows: runner touch, activity interaction, the
   * done button and the pitch button. The cast below requires the host context to be a
   * ScorekeepingActivity.
   */
  private void resetFieldingState() {
    runnerContainerLayout.setAllowTouch(true);
    scoringPromptView.dismiss();
    fielderContainerLayout.finishDrag();
    ((ScorekeepingActivity) getContext()).setInteractionEnabled(true);
    doneButton.setVisibility(View.GONE);
    setPitchButtonVisible(true);
  }

  private void setPitchButtonState(boolean enabled) {
    // The enabled and disabled alpha values come from dimen resources, so the dimmed look can be
    // tuned without code changes.
    float opaque = ResourceUtils.getFloatResource(getContext(), R.dimen.scorekeeping_highlight_solid_alpha);
    float transparent = ResourceUtils.getFloatResource(getContext(), R.dimen.scorekeeping_highlight_semi_transparent_alpha);
    pitchButton.setAlpha(enabled ? opaque : transparent);
    pitchButton.setEnabled(enabled);
  }

  private void setPitchButtonVisible(boolean visible) {
    pitchButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Returns null when no pitch menu dialog is currently added under its tag.
   */
  private PitchMenuDialogFragment findPitchMenu() {
    return (PitchMenuDialogFragment) getChildFragmentManager().findFragmentByTag(PitchMenuDialogFragment.TAG);
  }

  /* Place base runner views on the correct bases */
  final void positionRunners() {
    // The base box container height is passed for both box dimensions, so runner boxes are square.
    int height = fieldView.getBaseBoxContainerHeight();
    // A tap on an empty base is forwarded to the runner container, which decides what selecting
    // that base means.
    fieldView.setOnEmptyBaseClickListener(base -> runnerContainerLayout.onBaseSelected(base));
    runnerContainerLayout.setBasePositions(fieldView.getAllBaseRunnerLocations(), height, height);
    runnerContainerLayout.setAllowTouch(true);
  }

  /* Position the pitch button accordingly to the field layout */
  final void layoutPitchButton() {
    // Size example: a container height of 200 gives a button height of (int)(200 × 0.65) = 130 and
    // a width of (int)(130 × 0.945) = 122, because the cast drops 122.85 to 122.
    float dimWidthRatio = 0.65f;
    float shapeRatio = 0.945f;
    int maxHeight = fieldView.getBaseBoxContainerHeight();
    int height = (int) (maxHeight * dimWidthRatio);
    int width = (int) (height * shapeRatio);
    Point mound = fieldView.getPitcherMoundPosition();
    Point pos = PointUtils.centerPoint(mound, width, height);

    // The top margin adds the scoreboard's measured height to the mound position, so this must run
    // after layout, when getHeight is no longer zero.
    int offset = scoreboardView.getHeight();
    RelativeLayout.LayoutParams params =
            (RelativeLayout.LayoutParams) pitchButton.getLayoutParams();
    params.width = width;
    params.height = height;
    params.leftMargin = pos.x;
    params.topMargin = pos.y + offset;
    pitchButton.setLayoutParams(params);
    // The done button receives the same params instance, so it sits exactly where the pitch button
    // is.
    doneButton.setLayoutParams(params);

    // The pitch button stays hidden until clearPitchState or resetFieldingState shows it.
    setPitchButtonVisible(false);
  }

  /* Place fielders at the correct positions on the field */
  private void layoutFielders(Team.ShortFielderType fielderType) {
    // A fielder is laid out at twice the label height
    int labelHeight = fieldView.getMaxLabelHeight();
    // For example, a maximum label height of 40 gives fielder views 80 pixels tall.
    int fielderHeight = 2 * labelHeight;
    Map<Base,Point> baseLocations = fieldView.getAllBaseRunnerLocations();
    // The base map must hold both HOME and FIRST; a missing entry would throw when its x is read
    // for the CoordinateMapper.
    Point fieldHome = baseLocations.get(Base.HOME);
    Point firstBase = baseLocations.get(Base.FIRST);
    fielderContainerLayout.setFielderPositions(
        fieldView.getPositionLocations(fielderType),
        new CoordinateMapper(fieldHome.x, fieldHome.y, firstBase.x, firstBase.y),
        fielderHeight, labelHeight);
    fielderContainerLayout.setHomePlateLocation(fieldView.getHomePlateLocation());
    // A fielder tap highlights that position through the presenter, and drag start and end switch
    // the prompt between the drag-to-spot text and the glove drag text.
    fielderContainerLayout.setOnFielderClickListener(new FielderContainerLayout.OnFielderClickListener() {
      @Override
      public void onFielderClick(Position fielder) {
        presenter.highlightPosition(fielder);
      }

      @Override
      public void onDragStateChanged(boolean inProgress) {
        if (inProgress) {
          scoringPromptView.setPromptText(getString(R.string.drag_to_spot), false);
        } else {
          // Each "glove" word in the string is replaced by the small glove image, matching the
          // prompt built in awaitFielderDrag.
          ImageSpan glove = new ImageSpan(ScoringFragment.this.getContext(), R.drawable.glove_small);
          Spannable swipePrompt =
                  SpannableUtils.applySpanToAll(
                          getString(R.string.drag_glove),
                          "glove", glove);
          scoringPromptView.setPromptText(swipePrompt, true);
        }
      }
    });
  }

  /* Resolve the pitch menu Fragment that allows the user to select the pitch action */
  private Observable<PitchMenuState> showPitchMenu(PitchActionContext context) {
    // The factory runs when no menu exists under the tag; the second lambda reloads an existing
    // menu with the new context.
    return RxDialogFragment.obtainWith(getChildFragmentManager(), PitchMenuDialogFragment.TAG,
            () -> PitchMenuDialogFragment.newInstance(context),
            menu -> ((PitchMenuDialogFragment) menu).reload(context));
  }

  private Observable<Boolean> showPrompt(Spannable text, boolean showCancel) {
    return scoringPromptView.promptUser(text, showCancel);
  }

  /**
   * The prompt never yields fielder locations: any prompt result, including cancel, is turned into
   * a SessionException. That error resets the fielding state and ends whatever stream this is
   * merged into.
   */
  private Observable<FielderLocation> awaitFielderDrag() {
    runnerContainerLayout.setAllowTouch(false);
    ImageSpan glove = new ImageSpan(getContext(), R.drawable.glove_small);
    Spannable swipePrompt = SpannableUtils.applySpanToAll(
            getString(R.string.drag_glove),
            "glove", glove);
    // Any prompt result ends the stream with an error
    return showPrompt(swipePrompt, true)
        .flatMap(result -> Observable.<FielderLocation>error(new SessionException()))
        .doOnError(error -> {
          if (error instanceof SessionException) {
            resetFieldingState();
          }
        });
  }

  private Observable<HomeRunLocation> awaitHomeRunLocation() {
    Drawable ball = getResources().getDrawable(R.drawable.button_homerun_blank_gray);
    int size = getResources().getDimensionPixelSize(R.dimen.text_large_body);
    // The "~" marker in the home run prompt is replaced by the gray ball image, scaled to the
    // large body text size in both dimensions.
    SpannableString prompt = SpannableUtils.insertImageSpan(
            getResources().getString(R.string.home_run_prompt), "~", ball, size, size);

    // Any prompt result ends the stream with an error
    return scoringPromptView.promptUser(prompt, true)
        .flatMap(result -> Observable.<HomeRunLocation>error(new SessionException()))
        .doOnError(error -> showRunnerLayout());
  }

  private void installBackKeyListener() {
    // The root view must be focusable and focused to receive key events at all.
    getView().setFocusableInTouchMode(true);
    getView().requestFocus();
    getView().setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Back is consumed on both key down and key up while the prompt shows, so the activity
        // never sees it, but only key up cancels the prompt.
        if (i == KeyEvent.KEYCODE_BACK && scoringPromptView != null
                && scoringPromptView.isShowing()) {
          if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            scoringPromptView.onCancel();
          }
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void hideKeyboard() {
    Toast.makeText(getContext(), getString(R.string.player_already_exists),
        Toast.LENGTH_SHORT).show();
  }

  @Override protected SnowplowEvent getAnalyticsComponent() {
    return null;
  }

  @Override
  public void showMessage(String title) {
    // The result returns to onActivityResult under REQUEST_PLACE_RUNNER.
    startActivityForResult(new Intent(getContext(), LineupPlaceholdersActivity.class)
        .putExtra("EXTRA_TEAM_ID", title), REQUEST_PLACE_RUNNER);
  }

  @Override
  public void showMessageWithTitle(String title, String body) {
    startActivity(createCourtesyRunnerIntent(title, body));
  }

  @Override
  public void showSecondaryMessage(String title, String body) {
    startActivity(createPinchRunnerIntent(title, body));
  }

  @Override
  public void renamePlayer(String id) {
    startActivity(new Intent(getContext(), SKAddEditPlayerActivity.class)
        .setAction(BaseAddEditPlayerActivity.ACTION_QUICK_ENTRY)
        .putExtra(BaseAddEditPlayerActivity.EXTRA_PLAYER_ID, id));
  }

  @Override
  public void showRunnerAdvance(String runnerOnId, int base, boolean hit) {
    // The request code records whether this was a hit, so onActivityResult can pass that flag on
    // to the presenter.
    startActivityForResult(createBatterSubIntent(runnerOnId, base),
        hit ? REQUEST_HIT_SUB : REQUEST_NO_HIT_SUB);
  }

  final void clearDialogs() {
    // Delegates to the shared restorer instance, giving it this fragment's child fragment manager.
    ScoringStateRestorer.instance.restore(getChildFragmentManager());
  }

  @Override
  public void clearHint() {
    // Reverses what showHint disables: the prompt, the pitch button's enabled state and fielder
    // clicks.
    scoringPromptView.dismiss();
    setPitchButtonState(true);
    fielderContainerLayout.setFieldersClickable(true);
  }

  @Override public boolean isDragging() {
    return findPitchMenu() != null;
  }

  @Override
  public void onCancelSelection() {
    startActivity(new Intent(getContext(), SkipBatterActivity.class));
  }

  @Override
  public void setSport(Sport sport) {
    fieldView.setSport(sport);
  }

  @Override
  public void setFielderType(Team.ShortFielderType fielderType) {
    layoutFielders(fielderType);
  }

  @Override
  public void clearPitchState() {
    setPitchButtonVisible(true);
    // The pitch menu is only touched while resumed; otherwise the button is shown and the menu is
    // left as it is.
    if (resumed) {
      PitchMenuDialogFragment menu = findPitchMenu();
      if (menu != null) {
        menu.setAllowSelection(true);
      }
    }
  }

  @Override
  public void onSwapToFlex() {
    startActivity(new Intent(getContext(), PitchCountsActivity.class));
  }

  @Override
  public void showSprayChart(Sport sport, SprayChartData chartData, UIPlayer batter,
      List<String> fielderIds, boolean pitchCountsEnabled) {
    // Only the batter's team id and id, the fielder ids and the pitch count flag go into the
    // intent; the custom transition is applied right after the launch.
    startActivity(SprayChartsActivity.createIntent(getContext(), batter.teamId, batter.id, fielderIds, pitchCountsEnabled));
    SprayChartsActivity.overrideTransition(getActivity(), true);
  }

  @Override
  public Observable<UIPlayer> selectPlayer(
      int lineupSpot, String hint, boolean pitchCountsEnabled) {
    // No reload callback is given, so an insert batter dialog that already exists under the tag is
    // used as it is.
    return RxDialogFragment.obtainOrCreate(
        getChildFragmentManager(), InsertBatterDialogFragment.TAG,
        () -> InsertBatterDialogFragment.newInstance(lineupSpot, hint, pitchCountsEnabled));
  }

  @Override
  public Observable<ReplacementMode> chooseRunnerAction(UIPlayer selectedPlayer, Base scoredBase) {
    // Each call builds a fresh bottom sheet and shows it under its tag; the Observable carries the
    // user's choice.
    return CurrentBatterOnBaseBottomSheetDialogFragment.newInstance(selectedPlayer, scoredBase)
            .showAndObserve(getChildFragmentManager(), CurrentBatterOnBaseBottomSheetDialogFragment.TAG);
  }

  @Override public Observable<PlayPair> getRunnerOutResults(RunnerOutActionContext context) {
    return BaseRunningBottomSheetDialogFragment.newOutInstance(context)
            .showAndObserve(getChildFragmentManager(), BaseRunningBottomSheetDialogFragment.TAG);
  }

  @Override public Observable<PlayPair> getRunnerSafeResults(RunnerSafeActionContext context) {
    return BaseRunningBottomSheetDialogFragment.newSafeInstance(context)
            .showAndObserve(getChildFragmentManager(), BaseRunningBottomSheetDialogFragment.TAG);
  }

  @Override
  public Observable<Position> selectPositions(List<Position> positions, List<String> positionNumbers) {
    return ErrorSelectionBottomSheetDialogFragment.newInstance(positions, positionNumbers)
            .showAndObserve(getChildFragmentManager(), ErrorSelectionBottomSheetDialogFragment.TAG);
  }

  @Override
  public void showHint(Spannable hint, boolean hasFielderOverlay) {
    // When the prompt emits, the runner container state is reset; errors are only logged.
    showPrompt(hint, hasFielderOverlay).subscribe(
        done -> runnerContainerLayout.resetState(),
            timber.log.Timber::e);

    // While a hint shows, the pitch button is dimmed and fielders cannot be clicked, until
    // clearHint restores both.
    setPitchButtonState(false);
    fielderContainerLayout.setFieldersClickable(false);
  }

  @Override
  public void setRunnerBase(String runnerId, int base) {
    // The fragment may already be detached when the presenter calls this, so no dialog is built
    // without a context.
    if (getContext() == null) {
      return;
    }
    com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
    builder.title(getString(R.string.pitch_count_notice));
    // runnerId and base fill the format arguments of the pitch alert string.
    builder.content(getString(R.string.pitch_alert_detail, runnerId, base));
    builder.neutralText(R.string.ok);
    builder.contentGravity(com.afollestad.materialdialogs.GravityEnum.CENTER);
    builder.buttonsGravity(com.afollestad.materialdialogs.GravityEnum.CENTER);
    builder.show();
  }

  @Override public void setPlayerAtBase(String playerId, Base base) {
    startActivity(createRunnerSubIntent(playerId, base));
  }

  @Override public void setPlayerAtPosition(String position, Position fielderNumber) {
    startActivity(createFielderSubIntent(position, fielderNumber));
  }

  @Override
  public void showFielderPositions(Map<Position, UIPlayer> lineup) {
    fielderContainerLayout.setFielderNames(lineup);
  }

  @Override
  public View getRootView() {
    return coordinatorLayout;
  }

  @Override
  public Observable<Boolean> confirmRunnerAdvance(String runnerId, int originBase) {
    return LineupRolloverBottomSheetDialogFragment.newInstance(runnerId, originBase)
            .showAndObserve(getChildFragmentManager(), LineupRolloverBottomSheetDialogFragment.TAG);
  }

  @Override
  public Observable<FielderLocation> getPinchFielderSelections() {
    // Runner touch, the pitch button and activity interaction are all locked until
    // resetFieldingState runs, either from the done button or from the prompt's SessionException.
    runnerContainerLayout.setAllowTouch(false);
    setPitchButtonVisible(false);
    ((ScorekeepingActivity) getContext()).setInteractionEnabled(false);
    return awaitFielderDrag().mergeWith(
        fielderContainerLayout.dragFielders()
                .doOnEach(value -> {
                  scoringPromptView.setPromptText(getString(R.string.multiple_fielders_prompt), true);
                  doneButton.setVisibility(View.VISIBLE);
                }));
  }

  @Override
  public Observable<FielderLocation> getCourtesyFielderSelections() {
    ((ScorekeepingActivity) getContext()).setInteractionEnabled(false);
    return awaitFielderDrag().mergeWith(
            fielderContainerLayout.dragFielders().doOnEach(value -> resetFieldingState()));
  }

  @Override
  public Observable<HomeRunLocation> homeRunLocationSelected() {
    // The runner and fielder overlays are hidden while the home run picker shows; showRunnerLayout
    // restores them on a picked location or on error.
    runnerContainerLayout.setVisibility(View.GONE);
    fielderContainerLayout.setVisibility(View.GONE);
    homeRunLocationPicker.setVisibility(View.VISIBLE);
    // Errors are logged here but still passed on to the subscriber.
    return awaitHomeRunLocation()
            .mergeWith(homeRunLocationPicker.observeLocation())
            .doOnError(timber.log.Timber::e)
            .doOnNext(location -> showRunnerLayout());
  }

  @Override
  public void setPlayerAtLineupSpot(String player, int spot) {
    // Forwarded unchanged to the presenter.
    presenter.promptLineupSlot(player, spot);
  }

  @Override
  public void setControlsEnabled(boolean pitchemonEnabled) {
    // The undo button disables itself when clicked, and this call is how it is re-enabled.
    undoButton.setEnabled(pitchemonEnabled);
  }

  @Override
  public void setFieldingEnabled(boolean fieldingEnabled) {
    redoButton.setEnabled(fieldingEnabled);
  }

  @Override
  public void onAuthStateChanged(boolean isSynced) {
    syncErrorButton.setVisibility(isSynced ? View.GONE : View.VISIBLE);
  }

  @Override
  public void resetCount() {
    PitchMenuDialogFragment pitchMenu = findPitchMenu();
    if (pitchMenu != null) {
      // Dismissing while allowing state loss avoids an exception if the fragment's state has
      // already been saved.
      pitchMenu.dismissAllowingStateLoss();
    }
  }

  @Override
  public void clearBatter() {
    presenter.onNextBatter();
  }

  @Override
  public void showOuts(int outs) {
    gameClock.setVisibility(outs);
  }

  @Override
  public void showPitch(PitchActionContext context) {
    // When paused, the context is parked and onResume calls this method again.
    if (resumed) {
      showPitchMenu(context).subscribe(event -> {
        // Null events from the menu are ignored rather than forwarded.
        if (event != null) {
          presenter.onPitchMenuEvent(event);
        }
      });
    } else {
      pendingPitchContext = context;
      pendingAction = PendingAction.SHOW_PITCH_MENU;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_PLACE_RUNNER:
        if (resultCode == REQUEST_PLACE_RUNNER) {
          presenter.showPitchActions();
        }
        break;
      case REQUEST_NO_HIT_SUB:
      case REQUEST_HIT_SUB:
        // The first argument is true for any result other than cancel; the second is true only for
        // the hit request code.
        presenter.refreshWhenReady(resultCode != Activity.RESULT_CANCELED,
            requestCode == REQUEST_HIT_SUB);
        break;
    }
  }

  public void bindSprayChartsButton() {
    // Each click asks the presenter for player stats with false; click errors are only logged.
    RxUtils.clicks(sprayChartsButton)
        .subscribe(v -> presenter.showPlayerStats(false), timber.log.Timber::e);
  }

  /**
   * Implemented by the hosting activity when it needs scoring callbacks.
   */
  public interface ScoringHost {
    void onScoringDone();

    void onScoringReady();
  }

  /**
   * Set in onAttach only when the context implements ScoringHost, otherwise left null, and cleared
   * in onDetach.
   */
  ScoringHost host;

  @OnClick(R.id.done_button) public void doneDraggingFielders(ImageButton button) {
    resetFieldingState();
  }

  @OnClick(R.id.undo_button) public void undoClicked(Button button) {
    presenter.undoLastAction();
    // Undo and redo each disable their button after one use, and the presenter re-enables them
    // through setControlsEnabled and setFieldingEnabled.
    button.setEnabled(false);
  }

  @OnClick(R.id.redo_button) public void redoClicked(Button button) {
    presenter.redoLastAction();
    button.setEnabled(false);
  }

  @OnClick(R.id.sync_error_button) public void syncErrorClicked(Button button) {
    FragmentActivity activity = getActivity();
    // If the activity does not implement ReloginListener, the tap does nothing.
    if (activity instanceof ReloginListener) {
      ((ReloginListener) activity).onReloginRequested();
    }
  }

  @OnClick(R.id.pitch_button) public void pitch(ImageButton button) {
    presenter.resolveBatterState();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof ScoringHost) {
      host = (ScoringHost) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    host = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_scoring, container, false);

    // Views must be bound before any field below is touched, including the sync error button
    // hidden on the next line.
    ButterKnife.bind(this, root);
    syncErrorButton.setVisibility(View.GONE);

    // Everything inside runs when the component is available. Injection of this fragment comes
    // last, so the presenter fields stay null until this callback finishes.
    subscribeToManager(component -> {
      runnerContainerLayout.setBaseRunningViewActionDelegate(this);
      scoreboardView.setActionDelegate(this);
      component.inject(scoreboardView);
      component.inject(gameClock);
      bindSprayChartsButton();
      scoreboardView.attachPresenter();
      gameClock.ensureAttached();

      // This will make sure lay out views once all view are measured
      fieldView.getViewTreeObserver().addOnGlobalLayoutListener(
              new FieldLayoutListener(this, component, savedInstanceState));
      scoringPromptView.setVisibility(View.GONE);

      component.inject(this);
    });

    return root;
  }

  @Override
  public void onDestroyView() {
    // The presenters may never have been injected if the component callback did not run.
    if (presenter != null) {
      presenter.detachView();
    }
    if (controller != null) {
      controller.detachView();
    }
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    resumed = false;
    super.onPause();
  }

  @Override
  public void onResume() {
    resumed = true;
    super.onResume();

    // Replaying through showPitch now succeeds because resumed has just been set to true.
    switch (pendingAction) {
      case SHOW_PITCH_MENU:
        showPitch(pendingPitchContext);
        break;
    }
    // Cleared after the replay, so a deferred menu is shown at most once.
    pendingAction = PendingAction.NO_ACTION;

    // Installed on every resume, replacing any earlier key listener on the root view.
    installBackKeyListener();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved state is delegated to the presenter only when injection has happened.
    if (presenter != null) {
      presenter.saveState(outState);
    }
  }
  @Override public void showMessageAtBase(String message, Base base) {
    // The base argument is not used; the message is shown as a plain toast when attached.
    if (getContext() != null) {
      Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onPlayerClick(String playerId) {
    if (playerId != null) {
      renamePlayer(playerId);
    }
  }

  @Override public void openBattingTeam() {
    // Tab 1 is the own team and tab 2 the opponent, so the batting side decides which one opens.
    showTab(presenter.isOwnedTeamBatting() ? 1 : 2);
  }

  @Override public void openLineup() {
    showTab(1);
  }

  @Override public void openSubstitution() {
    startActivity(new Intent(getContext(), PitchCountsActivity.class));
  }

  @Override public void selectBatterIndex(String teamId, int batterIndex) {
    startActivity(createBatterSubIntent(teamId, batterIndex));
  }

  @Override public void selectPosition(String teamId, Position position) {
    startActivity(createFielderSubIntent(teamId, position));
  }

  /** Switches the host's tabs: 0 score, 1 own team, 2 opponent. */
  private void showTab(int index) {
    // The pager is looked up in the host activity; if it is missing or is not a ViewPager, nothing
    // happens.
    View pager = getActivity() != null ? getActivity().findViewById(R.id.scorekeeping_pager) : null;
    if (pager instanceof androidx.viewpager.widget.ViewPager) {
      ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(index);
    }
  }
}
