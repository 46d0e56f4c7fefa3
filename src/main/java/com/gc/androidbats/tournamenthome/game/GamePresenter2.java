/*
 * Drives an add-or-edit game form by holding the edited game as a Game2 that changes by being
 * replaced with copies. The constructor takes the given game or builds a fresh one. dispatch then
 * pushes that state into the GameView and subscribes to the view's action stream, routing each
 * action to a state update, a view refresh or a call on the GameResultListener. The subscription
 * lives in the CompositeSubscription returned by events, and stream errors are only logged through
 * ErrorLogFunction.
 */
package com.gc.androidbats.tournamenthome.game;

import app.util.CalendarExtensionsKt;
import app.util.StringExtensionsKt;

import com.gc.androidbats.tournamenthome.game.GameAction.CancelAction;
import com.gc.androidbats.tournamenthome.game.GameAction.ChangeTeamAction;
import com.gc.androidbats.tournamenthome.game.GameAction.ConfirmAction;
import com.gc.androidbats.tournamenthome.game.GameAction.DeleteAction;
import com.gc.androidbats.tournamenthome.game.GameAction.FinishAction;
import com.gc.androidbats.tournamenthome.game.GameAction.ResetAction;
import com.gc.androidbats.tournamenthome.game.GameAction.SaveAction;
import com.gc.androidbats.tournamenthome.game.GameAction.SetArriveTimeAction;
import com.gc.androidbats.tournamenthome.game.GameAction.SetDateAction;
import com.gc.androidbats.tournamenthome.game.GameAction.SetLocationAction;
import com.gc.androidbats.tournamenthome.game.GameAction.SetNotesAction;
import com.gc.androidbats.tournamenthome.game.GameAction.SetTeamAction;
import com.gc.androidbats.tournamenthome.game.GameAction.SetTimeAction;
import com.gc.androidbats.tournamenthome.game.GameAction.StartAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * MVP Presenter for handling game details.
 */
public final class GamePresenter2 implements GamePresenter {
    /**
     * Receives the outcome: the game on save, its id on cancel, or a bare cancel on reset.
     */
    private final GameResultListener controller;
    private final CompositeSubscription subscriptions;
    /**
     * Placeholder choice with a null id and the name TBD, listed first whenever teams are offered
     * for a side.
     */
    private final Team2 tbdTeam;
    /**
     * Null when a new game is being added; dispatch checks this field, not state, to choose ADD
     * mode.
     */
    private final Game2 initialGame;
    private final List<String> locations;

    private final List<Team2> teams;
    /**
     * The game currently being edited; handlers that change it store a new copy built from the
     * previous value.
     */
    private Game2 state;

    public GamePresenter2(List<Team2> teams, List<String> locations, final Game2 initialGame, Date gameDate, GameResultListener controller) {
        super();
        this.teams = teams;
        this.locations = locations;
        this.initialGame = initialGame;
        this.controller = controller;
        this.subscriptions = new CompositeSubscription();
        this.tbdTeam = new Team2(null, "TBD");
        // Without an initial game the form starts from createNewGame, so state is non-null from
        // here on.
        this.state = initialGame != null ? initialGame : createNewGame(gameDate);
    }

    @Override
    public CompositeSubscription events() {
        return subscriptions;
    }

    @Override
    public void dispatch(final GameView view) {
        // Locked games still open for editing, but in LIMITED_EDIT mode; only a null initial game
        // yields ADD.
        view.setEditMode(initialGame == null
                ? EditMode.ADD
                : state.isLocked()
                        ? EditMode.LIMITED_EDIT
                        : EditMode.EDIT);


        // A blank location, such as the empty string that createNewGame stores, becomes TBD before
        // the view sees it.
        if (StringsKt.isBlank((CharSequence) state.getLocation())) {
            state = state.copy(
                state.isLocked(), state.getId(), state.getDate(), state.getArriveTime(),
                    "TBD", state.getNotes(), state.getHomeTeam(), state.getAwayTeam());
        }

        view.setDate(state.getDate());
        view.setLocation(state.getLocation());
        view.setNotes(state.getNotes());
        view.setTeams(state.getHomeTeam(), state.getAwayTeam());
        view.setArriveTime(state.getArriveTime());

        // The handler runs once per emitted action, and an action that matches no branch is
        // ignored.
        subscriptions.add(view.observeActions().subscribe(new Action1<GameAction>() {

            @Override
            public final void call(final GameAction gameAction) {
                // Singleton actions are matched by equality and data-carrying ones by type. Cancel
                // reports an id only when the game has one; a game from createNewGame has a null
                // id, so nothing is reported.
                if (Intrinsics.areEqual(gameAction, CancelAction.INSTANCE)) {
                    String gameId = state.getId();
                    if (gameId != null) {
                        getController().returnGameId(gameId);
                    }
                } else if (Intrinsics.areEqual(gameAction, StartAction.INSTANCE)) {
                    view.setTime(state.getDate());
                } else if (gameAction instanceof SetDateAction) {
                    // The game's own Calendar is passed to copyDate with the picked date and is
                    // then stored in the new copy and shown.
                    Calendar calendar = state.getDate();
                    CalendarExtensionsKt.copyDate(calendar, ((SetDateAction) gameAction).getDate());
                    state = state.copy(
                            state.isLocked(), state.getId(),
                            calendar,
                            state.getArriveTime(), state.getLocation(),
                            state.getNotes(), state.getHomeTeam(), state.getAwayTeam());
                    view.setDate(state.getDate());
                } else if (Intrinsics.areEqual(gameAction, FinishAction.INSTANCE)) {
                    view.setDateTime(state.getDate());
                } else if (gameAction instanceof SetTimeAction) {
                    Calendar calendar = state.getDate();
                    CalendarExtensionsKt.copyTime(calendar, ((SetTimeAction) gameAction).getTime());
                    // Seconds are reset after the time is applied, in the same way createNewGame
                    // treats a new game's time.
                    CalendarExtensionsKt.resetSeconds(calendar);
                    state = state.copy(
                            state.isLocked(), state.getId(),
                            calendar,
                            state.getArriveTime(), state.getLocation(),
                            state.getNotes(), state.getHomeTeam(), state.getAwayTeam());
                    view.setDate(state.getDate());
                } else if (gameAction instanceof SetArriveTimeAction) {
                    int arriveTime = ((SetArriveTimeAction) gameAction).getArriveTime();
                    state = state.copy(
                            state.isLocked(), state.getId(),
                            state.getDate(), arriveTime,
                            state.getLocation(), state.getNotes(),
                            state.getHomeTeam(), state.getAwayTeam());
                    view.setArriveTime(arriveTime);
                } else if (gameAction instanceof ChangeTeamAction) {
                    ChangeTeamAction changeTeamAction = (ChangeTeamAction) gameAction;
                    // Builds the choices for one side: TBD first, then each team except the one
                    // already picked for the other side. For example, teams A, B and C with B at
                    // home give TBD, A and C for away.
                    List<Team2> modifiedTeams = CollectionsKt.listOf(tbdTeam);
                    view.setTeamsForSide(changeTeamAction.getSide(), CollectionsKt.plus(
                            modifiedTeams,
                            filterTeams(teams, changeTeamAction.getSide())));
                } else if (gameAction instanceof SetTeamAction) {
                    SetTeamAction setTeam = (SetTeamAction) gameAction;

                    // Side must be HOME or AWAY; any other value throws
                    // NoWhenBranchMatchedException.
                    switch (setTeam.getSide()) {
                        case HOME:
                            state = state.copy(
                                    state.isLocked(), state.getId(),
                                    state.getDate(), state.getArriveTime(),
                                    state.getLocation(), state.getNotes(),
                                    setTeam.getTeam(), state.getAwayTeam());
                            break;
                        case AWAY:
                            state = state.copy(
                                    state.isLocked(), state.getId(),
                                    state.getDate(), state.getArriveTime(),
                                    state.getLocation(), state.getNotes(),
                                    state.getHomeTeam(), setTeam.getTeam());
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    view.setTeams(state.getHomeTeam(), state.getAwayTeam());
                } else if (Intrinsics.areEqual(gameAction, ConfirmAction.INSTANCE)) {
                    // Confirm swaps the home and away teams and then shows both.
                    state = state.copy(
                            state.isLocked(), state.getId(),
                            state.getDate(), state.getArriveTime(),
                            state.getLocation(), state.getNotes(),
                            state.getAwayTeam(), state.getHomeTeam());
                    view.setTeams(state.getHomeTeam(), state.getAwayTeam());
                } else if (Intrinsics.areEqual(gameAction, DeleteAction.INSTANCE)) {
                    // The view's list is the known locations plus the current one when it is not
                    // blank, deduplicated and sorted. For example, Park and Field with current
                    // Arena give Arena, Field, Park. Because dispatch stores TBD for a blank
                    // location, TBD can appear here. The locations field itself is not changed.
                    String location = StringExtensionsKt.nullIfBlank(state.getLocation());
                    List<String> updatedLocations = location == null
                            ? getLocations() : CollectionsKt.toList(CollectionsKt.toSortedSet((Iterable) CollectionsKt.plus((Collection<String>) getLocations(), (Object) location)));
                    view.setLocations(updatedLocations);
                } else if (gameAction instanceof SetLocationAction) {
                    // A blank entry is stored as TBD, matching dispatch; the view is not refreshed
                    // in this branch.
                    String location = StringExtensionsKt.nullIfBlank(((SetLocationAction) gameAction).getLocation());
                    state = state.copy(
                            state.isLocked(), state.getId(),
                            state.getDate(), state.getArriveTime(),
                            location == null ? "TBD" : location,
                            state.getNotes(), state.getHomeTeam(),
                            state.getAwayTeam());
                } else if (gameAction instanceof SetNotesAction) {
                    // Notes are stored exactly as given, with no blank handling and no view
                    // refresh.
                    String notes = ((SetNotesAction) gameAction).getNotes();
                    state = state.copy(
                            state.isLocked(), state.getId(),
                            state.getDate(), state.getArriveTime(),
                            state.getLocation(), notes,
                            state.getHomeTeam(), state.getAwayTeam());
                } else if (Intrinsics.areEqual(gameAction, SaveAction.INSTANCE)) {
                    // Hands the full current state, including any TBD substitutions, to the
                    // listener.
                    getController().returnGame(state);
                } else if (Intrinsics.areEqual(gameAction, ResetAction.INSTANCE)) {
                    // Reset ends editing through cancel without returning a game or an id.
                    getController().cancel();
                }
            }
        },
        new FunctionActionAdapter(ErrorLogFunction.INSTANCE) ));
    }

    // Team currently chosen for the side opposite to the given one.
    private Team2 getSideTeam(Game2 game, Side side) {
        // HOME maps to the away team and AWAY to the home team, both read from the presenter's
        // current state.
        switch (side) {
            case HOME:
                return  state.getAwayTeam();
            case AWAY:
                return  state.getHomeTeam();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Drops the team already picked for the opposite side from the choices.
    private final List<Team2> filterTeams(final List<Team2> allTeams, Side side) {
        // Teams are compared by id. An empty opposite side leaves the list whole, while the TBD
        // entry on the opposite side (null id) drops any team whose id is also null.
        Team2 teamToFilter = getSideTeam(this.state, side);
        if (teamToFilter != null) {
            Collection filtered = new ArrayList();
            Iterator iterator = allTeams.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (!Intrinsics.areEqual((Object) ((Team2) element).getId(), (Object) teamToFilter.getId())) {
                    filtered.add(element);
                }
            }

            // Filtering returns a new list; otherwise the caller receives the same list instance
            // it passed in.
            return (List<Team2>) filtered;
        } else {
            return allTeams;
        }
    }

    /**
     * Starts an unlocked game with a null id, arrive time 0, empty location and notes, and no
     * teams. With a date, the day comes from that date but the hour and minute come from the
     * current time, so a picked day at midnight opened at 14:37 becomes that day at 14:37.
     */
    private Game2 createNewGame(Date date) {
        Calendar gameCalendar = Calendar.getInstance();
        if (date != null) {
            int hour = gameCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = gameCalendar.get(Calendar.MINUTE);
            gameCalendar.setTime(date);
            gameCalendar.set(Calendar.HOUR_OF_DAY, hour);
            gameCalendar.set(Calendar.MINUTE, minute);
        }
        // resetSeconds is applied whether or not a date was given.
        CalendarExtensionsKt.resetSeconds(gameCalendar);
        return new Game2(false, null, gameCalendar, 0,
                "", "", null, null);
    }

    public final GameResultListener getController() {
        return controller;
    }

    public final List<String> getLocations() {
        return locations;
    }

    public final List<Team2> getTeams() {
        return teams;
    }

    @Override
    public void release() {
        // Release is left to the GamePresenter interface's default implementation.
        GamePresenter.DefaultImpls.release(this);
    }
}
