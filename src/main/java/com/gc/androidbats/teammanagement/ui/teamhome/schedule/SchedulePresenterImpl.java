/*
 * Loads the team's games and practices, joins them with RSVP groups and renders them as month
 * sections on a ScheduleView. loadEvents subscribes to both sources, and each emission rebuilds
 * the sorted, grouped list on the io scheduler. The result is stored in sections on the main
 * thread, and renderEvents then pushes it to the view. Click handlers forward to view navigation
 * and return quietly when no view is attached.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeBasePresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeView;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;

class SchedulePresenterImpl extends TeamHomeBasePresenter<ScheduleView> implements SchedulePresenter {
    private List<List<ScheduleEvent>> sections;
    private RSVPService rsvpService;

    SchedulePresenterImpl(TeamHomeModel parent, TeamRepository repository, RSVPService RSVPService) {
        super(parent, repository);
        this.rsvpService = RSVPService;
    }

    /**
     * Stops the refresh indicator, then shows the sections if there is at least one and the empty
     * state otherwise. The admin flag decides whether the add menu appears. An animate value of
     * false sends null, so the view keeps its current list.
     */
    private void renderEvents(boolean animate) {
        ScheduleView view = getView();
        if (view == null) {
            return;
        }
        view.setRefreshing(false);
        if (sections != null && sections.size() > 0) {
            view.showEvents(animate ? sections : null, isAdmin());
        } else {
            view.showEmptyState(isAdmin());
        }
    }

    /**
     * Expects events sorted by start date so that each month's events are contiguous. A new
     * section opens whenever the month or year differs from the previous event. Example: two
     * events in one month and one in the next give sections of two and one.
     */
    private static List<List<ScheduleEvent>> groupByMonth(List<ScheduleEvent> events) {
        List<List<ScheduleEvent>> outerList = new ArrayList<>();

        int priorMonth = 0, priorYear = 0;
        for (ScheduleEvent event : events) {
            // Calendar uses the device's default time zone, and that decides which month an event
            // near midnight falls into.
            Calendar cal = Calendar.getInstance();
            cal.setTime(event.getStartDate());

            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);

            if (month == priorMonth && year == priorYear) {
                outerList.get(outerList.size() - 1).add(event);
            } else {
                List<ScheduleEvent> sectionList = new ArrayList<>();
                sectionList.add(event);
                outerList.add(sectionList);

                priorMonth = month;
                priorYear = year;
            }
        }
        return outerList;
    }

    public void refreshRsvps() {
        rsvpService.refresh();
    }

    public void onPracticeClicked(Practice practice) {
        ScheduleView view = getView();
        if (view == null) {
            return;
        }
        view.openPracticeDetails(practice.getId(), practice.getTeamId());
    }

    public void onGameClicked(GameWithTeams game) {
        TeamHomeView view = getView();
        if (view == null) {
            return;
        }
        view.startGameStream(game, isAdmin());
    }

    public void loadEvents() {
        Subscription subscription = Observable.combineLatest(rsvpService.getEventsById(), getData(),
                (rsvpsByEventId, data) -> {
                    List<ScheduleEvent> events = new ArrayList<>(data.games.size() + data.practices.size());
                    events.addAll(ScheduleEvent.fromGames(data.games, rsvpsByEventId));
                    events.addAll(ScheduleEvent.fromPractices(data.practices, rsvpsByEventId));
                    // Collections.sort is stable, so a game and a practice with the same start
                    // keep the game first, since games are added first.
                    Collections.sort(events, (event1, event2) -> event1.getStartDate().compareTo(event2.getStartDate()));
                    return groupByMonth(events);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((sections) -> {
                    this.sections = sections;
                    renderEvents(true);
                }, timber.log.Timber::e);
        compositeSubscription.add(subscription);
    }

    public void onAddGameClicked() {
        ScheduleView view = getView();
        if (view == null) {
            return;
        }
        view.openAddGameScreen(getTeamId());
    }

    public void onAddPracticeClicked() {
        ScheduleView view = getView();
        if (view == null) {
            return;
        }
        view.openAddPracticeScreen(getTeamId());
    }
}
