/*
 * Shows a team's lineups as a list with one active row, or an empty state with a create button,
 * and routes user actions. Row clicks open that lineup's screen. Add clicks go to
 * LineupsPresenter, which answers with the name dialog. Overflow selections reach the presenter
 * through lineupSelections. Views must be bound and the adapter built in onCreateView before
 * onActivityCreated attaches the presenter, because the presenter subscribes to lineupSelections
 * only while a view is attached.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.Refreshable;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.afollestad.materialdialogs.DialogAction;

import app.util.DefaultValues;
import app.util.RxUtils;
import app.util.StringUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

public class LineupsFragment extends TeamHomeFragment implements LineupsView {
  /**
   * Filled from the layout by LineupsFragment_ViewBinding, along with the other view fields down
   * to lineups.
   */
  CoordinatorLayout coordinatorLayout;

  FloatingActionButton addLineupFab;
  ViewGroup lineupsGroup;
  ViewGroup emptyLineupsGroup;
  Button emptyLineupsButton;
  RecyclerView lineups;
  LineupAdapter lineupAdapter;
  SwipeRefreshLayout swipeRefresh2;
  /**
   * Set by LineupsFragmentMembersInjector; the lifecycle methods skip presenter work while it is
   * null.
   */
  LineupsPresenter presenter;

  /**
   * Opens the lineup screen with -1 in place of a list position, unlike openLineup, which passes
   * the clicked row.
   */
  private void openSingleLineup(String teamId, String title) {
    startActivity(SingleLineupActivity.newIntent(getContext(), teamId, -1, title));
  }

  public static LineupsFragment newInstance() {
    return new LineupsFragment();
  }

  private void subscribeToLineupClicks() {
    // Debouncing by the configured interval collapses a quick burst of row clicks into the last
    // one, so a burst of taps opens a single screen.
    lineupAdapter.clickEvents()
        .debounce(getResources().getInteger(R.integer.click_debounce_in_milliseconds),
            TimeUnit.MILLISECONDS)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::openLineup, Timber::e);
  }

  private void subscribeToAddClicks() {
    // The floating button and the empty-state button share one handler, since either may be the
    // one shown depending on whether lineups exist.
    Observable.merge(RxUtils.clicks(addLineupFab), RxUtils.clicks(emptyLineupsButton))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(o -> presenter.onAddLineupClicked(), Timber::e);
  }

  private void setupRecyclerView() {
    lineups.setLayoutManager(new LinearLayoutManager(getContext()));
    Drawable dividerDrawable = getContext().getDrawable(R.drawable.divider_recycler);
    DividerDecoration dividerDecoration = new DividerDecoration(dividerDrawable, true);
    lineups.addItemDecoration(dividerDecoration);
    lineups.setNestedScrollingEnabled(false);

    lineupAdapter = new LineupAdapter();
    lineups.setAdapter(lineupAdapter);
  }

  private void setupViews() {
    setupRecyclerView();
    subscribeToAddClicks();
    subscribeToLineupClicks();
  }

  private void openLineup(int position) {
    // Only a null name falls back to the unnamed label; a blank but non-null name is passed as the
    // title unchanged.
    final Lineup lineup = lineupAdapter.getItem(position);
    String title =
        DefaultValues.firstNonNull(lineup.getName(), getResources().getString(R.string.unnamed_lineup));
    startActivity(
        SingleLineupActivity.newIntent(getContext(), lineup.getTeamId(), position, title));
  }

  @Override protected Refreshable getRefreshable() {
    return presenter;
  }

  @Override public void showEmptyState() {
    lineupsGroup.setVisibility(View.GONE);
    addLineupFab.setVisibility(View.GONE);
    emptyLineupsGroup.setVisibility(View.VISIBLE);
  }

  @Override public void showLineups(final List<Lineup> lineups, int activeLineupIndex) {
    lineupsGroup.setVisibility(View.VISIBLE);
    addLineupFab.setVisibility(View.VISIBLE);
    lineupAdapter.setSelectedIndex(activeLineupIndex);
    lineupAdapter.setItems(lineups);
    emptyLineupsGroup.setVisibility(View.GONE);
  }

  @Override public void showCreateLineupDialog(String teamId, int nextIndex) {
    // nextIndex is zero-based, so with two lineups it is 2 and the suggested name is filled with
    // 3.
    String templatedName =
        getResources().getString(R.string.default_lineup_template, nextIndex + 1);
    new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity()).title(R.string.lineup_name)
        .inputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        .input(null, templatedName, false, (dialog, input) -> {
          String name = input.toString();
          boolean isValid = !StringUtils.isBlank(name);
          dialog.getActionButton(DialogAction.POSITIVE).setEnabled(isValid);
        })
        .alwaysCallInputCallback()
        .positiveText(R.string.dialog_action_create)
        .onPositive((dialog, which) -> {
          String name = dialog.getInputEditText().getText().toString().trim();
          openSingleLineup(teamId, name);
        })
        .negativeText(R.string.dialog_action_cancel)
        .show();
  }

  @Override public Observable<Integer> lineupSelections() {
    // Debounced like row clicks but, unlike them, not moved to the main thread here; the presenter
    // subscribes to it in subscribeToSelections.
    return lineupAdapter.selectionEvents()
        .debounce(getResources().getInteger(R.integer.click_debounce_in_milliseconds),
            TimeUnit.MILLISECONDS);
  }

  @Override protected void bindPresenter(TeamHomeComponent component) {
    component.inject(this);
  }

  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_tm_lineups, container, false);
    // Binding must come before setupViews, which uses the bound RecyclerView and buttons.
    ButterKnife.bind(this, v);
    setupViews();
    swipeRefresh2 = (SwipeRefreshLayout) v.findViewById(R.id.tm_lineups_swipe_refresh);
    return v;
  }

  @Override public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (presenter != null) {
      // Attach comes first because subscribeToUpdates also subscribes to selections, and it skips
      // that step when no view is attached.
      presenter.attachView(this);
      presenter.subscribeToUpdates();
      setupSwipeRefresh(swipeRefresh2, presenter);
    }
  }

  @Override public void onDestroyView() {
    if (presenter != null) {
      presenter.detachView();
    }

    super.onDestroyView();
  }
}
