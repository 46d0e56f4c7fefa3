/*
 * Shows one team's lineup or roster in scorekeeping, with a segmented toggle between the two tabs.
 * The owned argument decides whether the owned or the opponent presenter drives it. The presenter,
 * once injected and attached, pushes data back through the LineupView methods. User actions either
 * go back to that presenter (reorder, clear, fill or remove a slot) or start activities for adding
 * players, substitutions and player cards. The presenter supplies the team id that those intents
 * carry. showingLineup and dpFlexState are shared state that updateVisibility turns into which
 * views are shown.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.scorekeeping.base.SubstitutionFragment;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.NonHittingPlayer;
import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.substitution.AddToLineupActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupPlaceholdersActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SKAddEditPlayerActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionActivity;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;
import com.gc.androidbats.shared.ui.widget.SegmentedControl;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import app.analytics.Analytics;

import org.parceler.Parcels;

import java.util.List;

public class LineupFragment extends SubstitutionFragment implements LineupView {
  public static final String TAG = LineupFragment.class.getSimpleName();
  /**
   * newInstance writes this key, and onCreateView reads it back into owned.
   */
  static final String OWNED_ARGUMENT_KEY = TAG + "_ARGUMENT_FOR_OWNED";

  /**
   * Selects the presenter returned by currentPresenter and the analytics event names logged when a
   * tab is shown.
   */
  private boolean owned;
  /**
   * Assigned only by showError, and then put on every intent that starts another screen.
   */
  private String teamId;
  /**
   * Starts true, so updates that arrive before the toggle is used show the lineup tab.
   */
  private boolean showingLineup = true;
  /**
   * NEITHER hides the assign button. DP starts ACTION_ASSIGN_DP, and any other value starts
   * ACTION_ASSIGN_FLEX.
   */
  private DpFlexState dpFlexState = DpFlexState.NEITHER;

  private CurrentLineupAdapter lineupAdapter;
  private NotInLineupAdapter notInLineupAdapter;
  private RosterAdapter rosterAdapter;

  TextView teamNameTxt;
  CoordinatorLayout coordinatorLayoutLineup;
  CoordinatorLayout coordinatorLayoutRoster;
  SegmentedControl lineupRosterToggle;
  RecyclerView currentLineupRecyclerView;
  View overlay;
  RecyclerView notBattingRecyclerView;
  FloatingActionsMenu lineupFloatingActionMenu;
  FloatingActionsMenu addPlayerRoster;
  FloatingActionButton addPlaceholdersButton;

  RecyclerView rosterRecyclerView;
  Button assignDpFlex;

  /**
   * These are public so injection can set them. Only the one chosen by owned is used.
   */
  public LineupPresenter ownedPresenter;
  public LineupPresenter opponentPresenter;

  public static LineupFragment newInstance(boolean owned) {
    LineupFragment fragment = new LineupFragment();

    Bundle args = new Bundle();
    args.putBoolean(OWNED_ARGUMENT_KEY, owned);
    fragment.setArguments(args);

    return fragment;
  }

  public void addPlayerFabClicked() {
    startAddPlayer(true);
    lineupFloatingActionMenu.collapse();
  }

  /**
   * Request code 11 means a lineup entry and 12 a roster-only entry; onActivityResult branches on
   * these codes.
   */
  private void startAddPlayer(boolean isForLineup) {
    final Intent intent = new Intent(getContext(), SKAddEditPlayerActivity.class)
            .putExtra(BaseAddEditPlayerActivity.EXTRA_TEAM_ID, teamId);

    final int requestCode;
    if (isForLineup) {
      requestCode = 11;
      intent.setAction(BaseAddEditPlayerActivity.ACTION_FULL_LINEUP_ENTRY);
    } else {
      requestCode = 12;
      intent.setAction(BaseAddEditPlayerActivity.ACTION_FULL_ENTRY);
    }

    startActivityForResult(intent, requestCode);
  }

  /**
   * Asks for confirmation first. Both buttons collapse the menu, but only the positive one clears
   * the lineup.
   */
  public void clearLineupClicked() {
    new MaterialDialog.Builder(getContext())
            .title(R.string.clear_lineup_title)
            .content(R.string.clear_lineup_body)

            .positiveText(R.string.clear_lineup)
            .positiveColorRes(R.color.red)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {
                currentPresenter().clearLineup();
                lineupFloatingActionMenu.collapse();
              }
            })
            .negativeText(R.string.dialog_action_cancel)
            .onNegative(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {
                lineupFloatingActionMenu.collapse();
              }
            })
            .show();
  }

  public void addLineupPlaceholdersFabClicked() {
    startActivity(new Intent(getContext(), LineupPlaceholdersActivity.class)
        .putExtra("EXTRA_TEAM_ID", teamId));
    lineupFloatingActionMenu.collapse();
  }

  public void addFromBenchClicked() {
    currentPresenter().showLineupEnd();
    lineupFloatingActionMenu.collapse();
  }

  /**
   * Opens the substitution screen for the given slot with request code 10, which onActivityResult
   * leaves to its default branch.
   */
  @Override public void showTitle(int lineupSlot) {
    Intent intent = new Intent(getContext(), SubstitutionActivity.class)
        .putExtra("EXTRA_TEAM_ID", teamId)
        .setAction("ACTION_SUB_BATTER")
        .putExtra("EXTRA_BATTER_INDEX", lineupSlot);
    startActivityForResult(intent, 10);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case 11:
        // Result codes 10 and 11 both carry a saved player, and any other code skips the step.
        // Code 11 also reopens the lineup entry form for the next player.
        if (resultCode != 10 && resultCode != 11) {
          break;
        }
        final UIPlayer player = Parcels.unwrap(data.getParcelableExtra(BaseAddEditPlayerActivity.RESULT_EXTRA_PLAYER));
        // A result with no player adds nothing, but code 11 still reopens the form.
        if (player != null) {
          currentPresenter().addPlayerToLineup(player);
        }

        if (resultCode == 11) {
          // continue adding players
          startAddPlayer(true);
        }
        break;
      case 12:
        // A roster entry never changes the lineup; only code 11 continues the add loop.
        if (resultCode == 11) {
          // continue adding players
          startAddPlayer(false);
        }
        break;
      default:
        break;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_scorekeeping_lineup, container, false);
    // Views must be bound before the setup methods, because each of them uses the bound fields.
    ButterKnife.bind(this, root);

    setupRosterToggle();
    setupNotBattingList();
    setupLineupList();
    setupRosterList();

    setupOverlayAndFab();

    // owned must be read before the manager callback, because currentPresenter inside it depends
    // on owned.
    owned = getArguments().getBoolean(OWNED_ARGUMENT_KEY);

    // Injection assigns the presenters. Until then currentPresenter may return null, so the view
    // is attached only inside this callback.
    subscribeToManager(manager -> {
      manager.inject(this);

      currentPresenter().attachView(this);
    });

    return root;
  }

  private void setupNotBattingList() {
    notInLineupAdapter = new NotInLineupAdapter(getContext());
    notBattingRecyclerView.setAdapter(notInLineupAdapter);

    Drawable dividerDrawable = getContext().getDrawable(R.drawable.divider_recycler);
    DividerDecoration dividerDecoration = new DividerDecoration(dividerDrawable);
    notBattingRecyclerView.addItemDecoration(dividerDecoration);
    notBattingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // A click on a non-hitting row goes to onNotBattingPlayerClicked.
    notInLineupAdapter.setOnItemClickListener((item, position) -> onNotBattingPlayerClicked(item));
  }

  private void setupLineupList() {
    // Remove and fill on an empty slot are handed to the presenter, which decides what to show
    // next.
    lineupAdapter = new CurrentLineupAdapter(new CurrentLineupAdapter.SlotActionListener() {
      @Override
      public void onRemoveSlot(int lineupSlot) {
        currentPresenter().highlightLineupSlot(lineupSlot);
      }

      @Override
      public void onFillSlot(int lineupSlot) {
        currentPresenter().showEmptyBatterSlot(lineupSlot);
      }
    });
    currentLineupRecyclerView.setAdapter(lineupAdapter);

    currentLineupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // Only the drag handle starts a drag. A drop reports the moved item's own lineupSlot as the
    // source and the new adapter position as the target.
    lineupAdapter.enableDragAndSwipe((player, position) -> moveInLineup(player.getLineup().lineupSlot, position),
            currentLineupRecyclerView,
            viewHolder -> viewHolder.reorderDragHandle);
    // An empty slot gives a null player here, which makes onLineupPlayerClicked open a
    // substitution for that position.
    lineupAdapter.setOnItemClickListener((viewModel, position) -> onLineupPlayerClicked(viewModel.getPlayer(), position));
  }

  private void setupRosterList() {
    rosterAdapter = new RosterAdapter();
    rosterRecyclerView.setAdapter(rosterAdapter);

    Drawable dividerDrawable = getContext().getDrawable(R.drawable.divider_recycler);
    DividerDecoration dividerDecoration = new DividerDecoration(dividerDrawable, true);
    rosterRecyclerView.addItemDecoration(dividerDecoration);
    rosterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // Roster rows share the same click path as lineup rows.
    rosterAdapter.setOnItemClickListener((statusItem, position) -> onLineupPlayerClicked(statusItem.player, position));
  }

  private void setupOverlayAndFab() {
    overlay.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        if (lineupFloatingActionMenu.isExpanded()) {
          Rect rect = new Rect();
          lineupFloatingActionMenu.getGlobalVisibleRect(rect);
          // While the menu is expanded, a touch outside its visible bounds collapses it and
          // consumes the event. Any other touch returns false and passes through.
          if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
            lineupFloatingActionMenu.collapse();
            return true;
          }
        }
        return false;
      }
    });

    // The roster menu works as a single button: its collapse starts a roster-only add (request
    // 12), and it is then collapsed immediately.
    addPlayerRoster.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
      @Override public void onMenuExpanded() {
      }

      @Override public void onMenuCollapsed() {
        startAddPlayer(false);
        addPlayerRoster.collapseImmediately();
      }
    });
  }

  private void setupRosterToggle() {
    lineupRosterToggle.setItems(R.string.lineup, R.string.roster);
    lineupRosterToggle.setOnSelectionChangeListener(new SegmentedControl.SelectionListener() {
      @Override public void onSelectionChanged(SegmentedControl view, int index) {
        // Index 0 is the lineup tab and any other index is the roster tab, in the order given to
        // setItems.
        if (index == 0) {
          showLineupTab();
        } else {
          showRosterTab();
        }
      }
    });
  }

  private void showLineupTab() {
    showingLineup = true;
    updateVisibility();
    Analytics analytics;
    String itemEventName;
    // Both branches use the same analytics object. Only the event name depends on whether this is
    // the owned team.
    if (owned) {
      analytics = GameChangerApp.getAppDependencies();
      itemEventName = "team_lineup_scorekeeping";
    } else {
      analytics = GameChangerApp.getAppDependencies();
      itemEventName = "opponents_lineup_scorekeeping";
    }
    analytics.logViewItem(itemEventName);
  }

  private void showRosterTab() {
    showingLineup = false;
    updateVisibility();
    Analytics analytics;
    String itemEventName;
    if (owned) {
      analytics = GameChangerApp.getAppDependencies();
      itemEventName = "team_roster_scorekeeping";
    } else {
      analytics = GameChangerApp.getAppDependencies();
      itemEventName = "opponents_roster_scorekeeping";
    }
    analytics.logViewItem(itemEventName);
  }

  /**
   * Brings the visible tab and the logged view event into line with the toggle's selection when
   * view state is restored.
   */
  private void restoreToggleSelection() {
    if (lineupRosterToggle.getCurrentSelection() == 0) {
      showLineupTab();
    } else {
      showRosterTab();
    }
  }

  /**
   * The lineup tab shows the batting order and the non-hitting list, plus the DP/flex button
   * unless the state is NEITHER. The roster tab shows the roster list and its add menu and hides
   * the DP/flex button.
   */
  private void updateVisibility() {
    if (showingLineup) {
      rosterRecyclerView.setVisibility(View.GONE);
      addPlayerRoster.setVisibility(View.GONE);
      coordinatorLayoutRoster.setVisibility(View.GONE);

      currentLineupRecyclerView.setVisibility(View.VISIBLE);
      notBattingRecyclerView.setVisibility(showingLineup ? View.VISIBLE : View.GONE);
      coordinatorLayoutLineup.setVisibility(View.VISIBLE);

      assignDpFlex.setVisibility(dpFlexState == DpFlexState.NEITHER ? View.GONE : View.VISIBLE);
    } else {
      currentLineupRecyclerView.setVisibility(View.GONE);
      notBattingRecyclerView.setVisibility(View.GONE);
      assignDpFlex.setVisibility(View.GONE);
      coordinatorLayoutLineup.setVisibility(View.GONE);

      rosterRecyclerView.setVisibility(View.VISIBLE);
      addPlayerRoster.setVisibility(View.VISIBLE);
      coordinatorLayoutRoster.setVisibility(View.VISIBLE);
    }
  }

  /**
   * position is the 0-based adapter position. For example, tapping the empty row labeled "3. "
   * sends 2 as the batter index.
   */
  private void onLineupPlayerClicked(UIPlayer player, Integer position) {
    Intent intent;
    if (player == null) {
      intent = new Intent(getContext(), SubstitutionActivity.class)
          .setAction("ACTION_SUB_BATTER")
          .putExtra("EXTRA_TEAM_ID", teamId)
          .putExtra("EXTRA_BATTER_INDEX", position);
    } else {
      intent = new Intent(getContext(), PlayerCardActivity.class)
          .putExtra(PlayerCardActivity.EXTRA_PLAYER_KEY, Parcels.wrap(player));
    }
    startActivity(intent);
  }

  @Override public void onDestroyView() {
    // The presenter may still be unset if the injection callback has not run, so detaching is
    // skipped in that case.
    if (currentPresenter() != null) {
      currentPresenter().detachView();
    }
    super.onDestroyView();
  }

  private void moveInLineup(int from, int to) {
    currentPresenter().reorderLineup(from, to);
  }

  private LineupPresenter currentPresenter() {
    return owned ? ownedPresenter : opponentPresenter;
  }

  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    restoreToggleSelection();
  }

  @Override public void setLoading(boolean isLoading) {
    addPlaceholdersButton.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  public void assignDpFlexClicked() {
    // Any state other than DP leads to the flex action. The button is only shown when the state is
    // not NEITHER.
    Intent intent = new Intent(getActivity(), SubstitutionActivity.class)
        .setAction(dpFlexState == DpFlexState.DP ? "ACTION_ASSIGN_DP" : "ACTION_ASSIGN_FLEX")
        .putExtra("EXTRA_TEAM_ID", teamId);
    startActivity(intent);
  }

  /**
   * Only stores the team id, which later intents carry.
   */
  @Override public void showError(String teamId) {
    this.teamId = teamId;
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    if (!isVisibleToUser) {
      // Collapses the lineup menu when the page is hidden. The null check covers calls made before
      // the views are bound.
      if (lineupFloatingActionMenu != null && lineupFloatingActionMenu.isExpanded()) {
        lineupFloatingActionMenu.collapseImmediately();
      }
    }
  }

  @Override public void showLineup(List<PlayerInLineup> upcomingLineup, Integer batterIndex) {
    lineupAdapter.updateLineup(upcomingLineup, batterIndex);
  }

  @Override public void showSwap(int lineupSlot, int newLineUpSize) {
    MaterialDialog.Builder build = new MaterialDialog.Builder(getContext());
    // The slot is shown 1-based, so slot 4 appears as 5. Only the positive button changes the
    // lineup, by squashing that slot.
    build.title(getString(R.string.confirm_remove_lineup, lineupSlot + 1));

    build.content(getString(R.string.new_lineup_length, newLineUpSize));

    build.positiveText(R.string.yes_squash_lineup);
    build.positiveColorRes(R.color.red);
    build.onPositive(new MaterialDialog.SingleButtonCallback() {
      @Override public void onClick(MaterialDialog dialog, DialogAction which) {
        currentPresenter().squashLineupIndex(lineupSlot);
      }
    });

    build.negativeText(R.string.leave_lineup_as_is);

    build.show();
  }

  @Override public void showNonHitting(List<NonHittingPlayer> upcomingNonHitting) {
    notInLineupAdapter.setItems(upcomingNonHitting);
    // Visibility is applied again so the non-hitting list respects the current tab.
    updateVisibility();
  }

  @Override public void showRoster(List<PlayerStatusItem> statusItems) {
    rosterAdapter.setItems(statusItems);
  }

  @Override public void showMessage(String message) {
    teamNameTxt.setText(message);
  }

  private void onNotBattingPlayerClicked(NonHittingPlayer notHittingPlayer) {
    UIPlayer player = notHittingPlayer.playerAndPosition.player;

    Intent intent;
    // A non-hitting entry with no player opens the assign flow with the dhPlayer's id. Otherwise
    // the player's card opens.
    if (player == null) {
      intent = new Intent(getContext(), SubstitutionActivity.class)
          .setAction("ACTION_ASSIGN_DHEE")
          .putExtra("EXTRA_TEAM_ID", teamId)
          .putExtra("EXTRA_PLAYER_ID", notHittingPlayer.dhPlayer.id);
    } else {
      intent = new Intent(getContext(), PlayerCardActivity.class)
          .putExtra(PlayerCardActivity.EXTRA_PLAYER_KEY, Parcels.wrap(player));
    }
    startActivity(intent);
  }

  @Override public void showDhSlot(Integer dhSlot) {
    startActivity(new Intent(getContext(), AddToLineupActivity.class)
        .putExtra("EXTRA_TEAM_ID", teamId));
  }

  /**
   * The button text changes only for DP or flex. For NEITHER, updateVisibility hides the button,
   * so its old text is never shown.
   */
  @Override public void showDpFlexState(DpFlexState dpFlexState) {
    this.dpFlexState = dpFlexState;
    if (dpFlexState != DpFlexState.NEITHER) {
      assignDpFlex.setText(getString(R.string.assign_dp_flex, dpFlexState.toString()));
    }
    updateVisibility();
  }

  /**
   * Returns the roster tab's coordinator layout.
   */
  @Override public View getRootView() {
    return coordinatorLayoutRoster;
  }
}
