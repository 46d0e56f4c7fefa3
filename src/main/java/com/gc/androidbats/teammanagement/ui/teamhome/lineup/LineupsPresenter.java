/*
 * Turns the team home data stream into lineup-list or empty-state screens and writes the chosen
 * active lineup back to the team. subscribeToUpdates starts the data subscription and, if a view
 * is attached, the selection subscription. showTeam records teamId and lineupCount, which
 * onAddLineupClicked later needs.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeBasePresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.game.sync.TeamRepository;
import app.util.DefaultValues;

import java.util.List;

import rx.Subscription;
import rx.functions.Actions;

public class LineupsPresenter extends TeamHomeBasePresenter<LineupsView>
    implements LineupsPresenterContract {
  private String teamId;

  private int lineupCount;

  LineupsPresenter(TeamHomeModel model, TeamRepository teamRepository) {
    super(model, teamRepository);
  }

  private void setActiveLineup(int index) {
    // The repository applies the index change to the team; the save result is ignored and errors
    // are only logged.
    Subscription subscription =
        repository.saveTeamWithListener(teamId, team -> team.setActiveLineupIndex(index))
            .subscribe(Actions.empty(), timber.log.Timber::e);
    compositeSubscription.add(subscription);
  }

  private void showTeam(TeamHomeModel.TeamHomeData data) {
    // Stored before the attachment check, so it is kept even when no view is attached.
    teamId = data.team.team.getId();

    if (!isViewAttached()) {
      return;
    }

    getView().setRefreshing(false);

    List<Lineup> lineups = data.lineups;

    lineupCount = lineups.size();
    // A team with no stored active index shows row 0 as active.
    int selectedIndex = DefaultValues.firstNonNull(data.team.team.getActiveLineupIndex(), 0);
    if (lineups.size() > 0) {
      getView().showLineups(lineups, selectedIndex);
    } else {
      getView().showEmptyState();
    }
  }

  private void subscribeToSelections() {
    if (!isViewAttached()) {
      return;
    }

    Subscription subscription = getView().lineupSelections()
        .subscribe(this::setActiveLineup, timber.log.Timber::e);
    compositeSubscription.add(subscription);
  }

  public void subscribeToUpdates() {
    Subscription subscription =
        getData().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::showTeam, timber.log.Timber::e);
    compositeSubscription.add(subscription);

    subscribeToSelections();
  }

  public void onAddLineupClicked() {
    // Ignored until showTeam has recorded a team id; lineupCount is then passed to the dialog as
    // the next index.
    if (!isViewAttached() || teamId == null) {
      return;
    }

    getView().showCreateLineupDialog(teamId, lineupCount);
  }
}
