/*
 * Drives a screen for adding or editing one scheduled game or practice. Editable values live in a
 * Gson-serialized State plus a Calendar and a Location, so saveState and restoreState can carry
 * them through a Bundle; after a restore, the create and load methods write the saved values onto
 * the Game or Practice instead of initialising or reading them. Each pick method subscribes to an
 * Observable from the view and writes the choice into both State and the current model. An
 * opponent typed by name that matches no existing team is held as a PendingOpponent and created,
 * with its roster players, only when the event is saved, before the game itself is written.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareContract;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Keep;

import com.gc.androidbats.core.network.models.enums.Recipients;
import com.gc.androidbats.core.services.roster.RosterService;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationFactory;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity.NotifyCommunityContract;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity.NotifyCommunityPresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity.NotifyCommunityViewImpl;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.TeamIdentity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareContract.Roster;
import com.gc.androidbats.util.featuretags.FeatureTag;
import com.google.gson.Gson;

import app.game.sync.ProcessIdentity;
import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.team.membership.TeamAssociationManager;
import app.util.ListUtils;
import app.util.StringUtils;
import f.d.a.h.z0.snowplow.EventTracker;
import app.analytics.schedule.TeamScheduleEvents;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import timber.log.Timber;

class AddEditGamePresenter extends BasePresenter<AddEditGameView> implements ScheduleComponent {

  /**
   * Receives schedule analytics events for opponent creation, taps on existing opponents, and
   * saves, each tagged with the current team id.
   */
  private EventTracker eventTracker;

  @Keep
  static class State {
    /**
     * The team whose schedule is edited; the opponent is whichever of homeTeamId and awayTeamId is
     * not this id.
     */
    String teamId;
    Game.Category category;
    /**
     * Reminder offset for a game in minutes; new games start at 0.
     */
    Integer minutesBefore;
    String note;
    /**
     * A fresh id from ProcessIdentity in add mode, or the loaded event's id; it survives a
     * restore, so the same event is saved again.
     */
    String eventId;
    String awayTeamId;
    String homeTeamId;
    /**
     * True after createPractice or createGame, false after a load; chooses what onConfirmClicked
     * does and feeds the second flag of setEventFlags.
     */
    boolean isAddMode;

    /* Practice duration. */
    Integer duration;

    // This is just the user selections from the picker.
    List<Recipients> recipients;

    /**
     * Returns false for a null id; showGame uses it to drop an opponent lookup result whose team
     * no longer sits on either side of the game.
     */
    public boolean anyTeamId(String teamId) {
      return teamId != null && (teamId.equals(homeTeamId) || teamId.equals(awayTeamId));
    }

    /**
     * Minimal details about an opponent team that is only created once the event is saved.
     */
    @Keep
    static class PendingOpponent {
      /**
       * True only when the no-argument constructor built the placeholder; resolveOpponent then
       * builds a TBD team instead of a named one.
       */
      final Boolean isTbd;
      final String name;
      final List<RosterService.Player> roster;

      PendingOpponent() {
        this.name = "TBD";
        this.isTbd = true;
        this.roster = Collections.emptyList();
      }

      /**
       * The roster is kept as passed; saveRoster later turns each entry into a Player, and an
       * empty list saves no players.
       */
      PendingOpponent(String name, List<RosterService.Player> roster) {
        this.name = name;
        this.roster = roster;
        this.isTbd = false;
      }
    }

    /**
     * Null when no team has to be created on save; cleared when an existing team is chosen or once
     * resolveOpponent has emitted the new team.
     */
    PendingOpponent unsavedOpponent;
  }

  private State state = new State();
  private TeamRepository repository;
  /**
   * saveEvent checks game before practice, so whichever of these two is non-null decides what kind
   * of event gets saved.
   */
  private Practice practice;
  private Game game;

  /**
   * Holds the start date and time being edited; the pickers mutate it in place, and saveEvent
   * copies it into the model.
   */
  private Calendar calendar;
  /**
   * Null until setRecipientsSelector runs; saveState reads it without a check, so it must be set
   * before state is saved.
   */
  private NotifyCommunityContract recipientsSelector;
  private Location location = LocationFactory.EMPTY;
  /**
   * Set by restoreState and cleared by saveEvent; while true, the create and load methods apply
   * saved values instead of defaults or stored ones.
   */
  private boolean isRestored = false;

  AddEditGamePresenter(TeamRepository repository, EventTracker eventTracker) {
    this.repository = repository;
    this.eventTracker = eventTracker;
    calendar = Calendar.getInstance();
  }

  /**
   * Returns before touching state when no view is attached. Without a restore it starts a new
   * practice now, with a new id, an empty note and a 60-minute duration.
   */
  public void createPractice(String teamId) {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    state.teamId = teamId;
    state.isAddMode = true;

    if (!isRestored) {
      state.eventId = ProcessIdentity.getIdentity();
      state.note = "";
      state.duration = 60;
      state.recipients = null;

      Date now = new Date();
      calendar.setTime(now);

      location = LocationFactory.EMPTY;
    }

    practice = new Practice();
    practice.setId(state.eventId);
    practice.setStatus(Practice.Status.ACTIVE);
    // A fresh practice gets a null location rather than LocationFactory.EMPTY; only a restored one
    // carries the saved location.
    practice.setGeocodedLocation(isRestored ? location : null);
    practice.setNote(state.note);
    practice.setTeamId(teamId);
    practice.setDuration(state.duration);
    practice.setStartDate(calendar.getTime());

    showPractice();
  }

  /**
   * The Game object is created synchronously, but its fields are filled only when the team arrives
   * on the main thread, because the game copies that team's sport.
   */
  public void createGame(String teamId) {
    state.teamId = teamId;
    game = new Game();
    state.isAddMode = true;

    Subscription subscription =
        repository
            .getTeamCached(teamId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Subscriber<Team>() {
                  @Override
                  public void onCompleted() {
                    // no-op
                  }

                  @Override
                  public void onError(Throwable e) {
                    Timber.e(e);
                  }

                  @Override
                  public void onNext(Team team) {
                    AddEditGameView view = getView();
                    if (view == null) {
                      return;
                    }

                    if (!isRestored) {
                      state.eventId = ProcessIdentity.getIdentity();
                      state.category = Game.Category.LEAGUE;

                      Date now = new Date();
                      calendar.setTime(now);

                      state.minutesBefore = 0;
                      state.homeTeamId = teamId;
                      state.awayTeamId = game.getAwayTeamId();
                      state.recipients = null;
                      location = LocationFactory.EMPTY;
                    }

                    game.setId(state.eventId);
                    // The note is applied only after a restore; a fresh game keeps the note the
                    // Game constructor gives it.
                    if (isRestored) {
                      game.setNote(StringUtils.trimOrEmpty(state.note));
                    }
                    game.setStartDate(calendar);
                    game.setStatus(Game.Status.ACTIVE);
                    game.setSport(team.getSport());
                    game.setCategory(state.category);
                    game.setGeocodedLocation(location);
                    game.setMinutesBefore(state.minutesBefore);
                    game.setHomeTeamId(state.homeTeamId);

                    // A null recipient list leaves the game's own recipients untouched.
                    if (state.recipients != null) {
                      game.setRecipients(new Game.NotifyRecipients(teamId, state.recipients));
                    }

                    if (state.awayTeamId != null) {
                      game.setAwayTeamId(state.awayTeamId);
                    }

                    // These are the same two flags setOpponent sets later: no opponent shown yet,
                    // and add mode.
                    view.setEventFlags(false, true);
                    showGame();
                  }
                });
    compositeSubscription.add(subscription);
  }

  /**
   * The team id comes from the loaded practice rather than from the caller.
   */
  public void loadPractice(String eventId) {
    state.isAddMode = false;
    state.eventId = eventId;

    Subscription subscription =
        repository
            .getPractice(eventId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Action1<Practice>() {
                  @Override
                  public void call(Practice practiceEvent) {
                    AddEditGameView view = getView();
                    if (view == null) {
                      return;
                    }

                    practice = practiceEvent;
                    state.teamId = practice.getTeamId();

                    // On a fresh load the stored practice fills the state; after a restore the
                    // saved edits overwrite the loaded practice, so the user's unsaved changes
                    // win.
                    if (!isRestored) {
                      state.note = practice.getNote();
                      state.duration = (int) practice.getDuration();
                      location = practice.getGeocodedLocation();
                      calendar.setTime(practice.getStartDate());
                      state.recipients = practice.getRecipients();
                    } else {
                      practice.setNote(state.note);
                      practice.setDuration(state.duration);
                      practice.setGeocodedLocation(location);
                      practice.setStartDate(calendar.getTime());
                      practice.setRecipients(state.recipients);
                    }

                    showPractice();
                  }
                },
                new Action1<Throwable>() {
                  @Override
                  public void call(Throwable e) {
                    Timber.e(e);
                  }
                });
    compositeSubscription.add(subscription);
  }

  /**
   * The stored game is fetched first and then expanded by buildGameDetails into a GameWithTeams
   * for the given team.
   */
  public void loadGame(String eventId, String teamId) {

    state.teamId = teamId;
    state.eventId = eventId;
    state.isAddMode = false;

    Observable<GameWithTeams> observable =
        repository.getGame(eventId).flatMap(
            new Func1<Game, Observable<GameWithTeams>>() {
              @Override
              public Observable<GameWithTeams> call(Game game) {
                return repository.buildGameDetails(game, teamId);
              }
            });

    Subscription subscription =
        observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                gameWithTeams -> {
                  AddEditGameView view = getView();
                  if (view == null) {
                    return;
                  }

                  game = gameWithTeams.game;
                  // After a restore, every saved field overwrites the loaded game, including
                  // recipients tied to state.teamId.
                  if (isRestored) {
                    game.setStartDate(calendar);
                    game.setCategory(state.category);
                    game.setNote(state.note);
                    game.setMinutesBefore(state.minutesBefore);
                    game.setGeocodedLocation(location);
                    game.setAwayTeamId(state.awayTeamId);
                    game.setHomeTeamId(state.homeTeamId);
                    game.setRecipients(
                        new Game.NotifyRecipients(
                            state.teamId, state.recipients));
                  } else {
                    calendar.setTime(game.getStartDate());
                    state.category = game.getCategory();
                    state.note = game.getNote();
                    state.minutesBefore = game.getMinutesBefore();
                    state.awayTeamId = game.getAwayTeamId();
                    state.homeTeamId = game.getHomeTeamId();
                    state.recipients = game.getRecipients().recipients;
                    location = game.getGeocodedLocation();
                  }

                  showGame();
                  // Runs after showGame, so when showGame set the opponent synchronously because
                  // there was no opponent id, these flags replace the ones setOpponent just set.
                  view.setEventFlags(true, false);

                  // A non-null account on the loaded details makes the time picker open straight
                  // away.
                  if (gameWithTeams.account != null) {
                    view.showTimePicker();
                  }
                },
                e -> {
                  Timber.e(e);
                  if (isViewAttached()) {
                    AddEditGameView view = getView();
                    view.close();
                  }
                });

    compositeSubscription.add(subscription);
  }

  @Override
  public void detachView() {
    super.detachView();
    if (this.recipientsSelector != null) {
      // The selector has its own view binding, so it is released together with this presenter's
      // view.
      recipientsSelector.release();
    }
  }

  /**
   * Builds a new selector each call and binds it to the given view, replacing any earlier one.
   */
  public void setRecipientsSelector(String teamId, NotifyCommunityViewImpl view) {
    this.recipientsSelector =
        new NotifyCommunityPresenter(new TeamAssociationManager(repository, teamId));
    this.recipientsSelector.bindView(view);
  }

  public void saveState(Bundle myBundle) {
    // Pulls the current picker selections into State first, so the serialized JSON carries them.
    this.state.recipients = recipientsSelector.getSelectedRecipients();
    myBundle.putSerializable("calendar", calendar);
    myBundle.putString("presenter_state", new Gson().toJson(state));
    myBundle.putString("location", LocationFactory.toJson(location));
  }

  /**
   * Must run before createPractice, createGame, loadPractice or loadGame for those methods to
   * reuse the restored values.
   */
  public void restoreState(Bundle myBundle) {
    calendar = (Calendar) myBundle.getSerializable("calendar");
    state = new Gson().fromJson(myBundle.getString("presenter_state"), State.class);
    location = LocationFactory.fromJson(myBundle.getString("location"));
    isRestored = true;
  }

  /**
   * State keeps the raw text while the model gets a trimmed copy, so a note of "  Bring bats " is
   * stored on the event as "Bring bats".
   */
  public void setNote(String note) {
    state.note = note;
    if (game != null) {
      game.setNote(StringUtils.trimOrEmpty(state.note));
    }

    if (practice != null) {
      practice.setNote(StringUtils.trimOrEmpty(state.note));
    }
  }

  public void setLocation(Location location) {
    this.location = location;

    if (game != null) {
      game.setGeocodedLocation(location);
    }

    if (practice != null) {
      practice.setGeocodedLocation(location);
    }
  }

  /**
   * The view emits the desired home flag, and the teams are swapped only when it differs from the
   * current side. For example, with our team T at home and opponent O away, an emitted false sets
   * home to O and away to T.
   */
  public void toggleHomeAway() {
    AddEditGameView view = getView();
    if (view == null || game == null) {
      return;
    }

    boolean isHomeGame = StringUtils.equalsNullSafe(game.getHomeTeamId(), state.teamId);

    view.isFormValid()
        .subscribe(
            isEditHomeGame -> {
              if (isHomeGame != isEditHomeGame) {
                String temp = game.getHomeTeamId();
                game.setHomeTeamId(game.getAwayTeamId());
                // This reads the old away id, because the previous line changed only the home id;
                // the old home id is kept in temp for the other side.
                state.homeTeamId = game.getAwayTeamId();

                game.setAwayTeamId(temp);
                state.awayTeamId = temp;
              }

              getView().setHomeGame(isEditHomeGame);
            },
            Timber::e);
  }

  /**
   * With roster sharing enabled this only shows the loading state; otherwise it loads the team
   * list and lets the user pick from it.
   */
  public void pickOpponentFromList() {
    if (FeatureTag.rosterSharing.isEnabled()) {
      AddEditGameView view = getView();
      if (view == null) {
        return;
      }

      view.showLoading();
    } else {
      Subscription subscription =
          repository
              .getTeams(state.teamId)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::pickOpponent, Timber::e);

      compositeSubscription.add(subscription);
    }
  }

  /**
   * The three named-team identity types go through selectOpponent by title with the shared roster;
   * PREVIOUS loads the existing team directly; any other type changes nothing.
   */
  public void onRosterSelected(RosterShareContract.Roster roster) {
    OpponentSearchContract.Team team = roster.getTeam();
    OpponentSearchContract.TeamIdentity identity = team.getIdentity();

    switch (identity.getType()) {
      case TBD:
        selectOpponent(null, true, Collections.emptyList());
        break;
      case GC:
      case MAX_PREPS:
      case CREATE:
        selectOpponent(team.getTitle(), false, roster.getPlayers());
        break;
      case PREVIOUS:
        Subscription subscription =
            this.repository
                .getTeamCached(identity.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setOpponent, Timber::e);

        compositeSubscription.add(subscription);
        break;
    }
  }

  /**
   * Looks up this team's known teams for an exact match on the given name. A blank name that is
   * not TBD is filtered out, so nothing changes. Otherwise the matched team, or null, reaches
   * setOpponent. For example, "Tigers" with no team of that name becomes a pending opponent named
   * "Tigers" with its roster, and setOpponent(null) shows that pending name.
   */
  public void selectOpponent(String name, boolean isTbd, List<RosterService.Player> roster) {

    if (!isTbd) {
      eventTracker.track(TeamScheduleEvents.createTeamEvent(), this.state.teamId, true);
    }

    Subscription subscription =
        repository
            .getTeams(state.teamId)
            .map(list -> isTbd ? null : ListUtils.find(list, team -> name.equals(team.getName())))
            .filter(team -> !StringUtils.isBlank(name) || isTbd)
            .switchMap(
                team -> {

                  // No existing team matched, so keep it pending until the event is saved
                  if (team == null) {
                    state.unsavedOpponent =
                        isTbd ? new State.PendingOpponent() : new State.PendingOpponent(name.trim(), roster);
                  } else {
                    // An existing team matched the name, so just set it as selected
                    state.unsavedOpponent = null;
                  }

                  return Observable.just(team);
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::setOpponent, Timber::e);

    compositeSubscription.add(subscription);
  }

  /**
   * The display names are built in the same order as teams, so the index the view emits maps
   * straight back into the list.
   */
  private void pickOpponent(List<Team> teams) {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    List<String> displayNames = new ArrayList<>();
    for (Team team : teams) {
      displayNames.add(team.getLongName());
    }

    view
      .countSelectedPlayers(displayNames)
     .subscribe(
        selectedIndex -> {
          // -2 opens the location picker, -1 picks a TBD opponent, and any other value is an index
          // into teams.
          if (selectedIndex == -2) {
            view.showLocationPicker();
          } else if (selectedIndex == -1) {
            // TBD opponent
            selectOpponent(null, true, Collections.emptyList());
          } else {
            // User selected an existing team
            setOpponent(teams.get(selectedIndex));
            eventTracker.track(TeamScheduleEvents.tappedExistingOpponentEvent(), state.teamId, true);
          }
        },
        Timber::e);
  }

  /**
   * With a null team and no pending opponent, the name stays null, the opponent side of the game
   * is cleared, and the first event flag becomes false.
   */
  private void setOpponent(Team team) {
    AddEditGameView view = getView();
    if (view == null || game == null) {
      return;
    }

    String name = null;
    String id = null;
    if (team != null) {
      id = team.getId();
      name = team.getLongName();

      // We successfully found the selected past opponent,
      // so don't worry about making it on save
      state.unsavedOpponent = null;
    } else if (state.unsavedOpponent != null) {
      name = state.unsavedOpponent.name;
    }

    setOpponentTeamId(id);
    view.setOpponentName(name);
    view.setEventFlags(name != null, state.isAddMode);
  }

  /**
   * The view closes only when the save completes; on error the failure is only logged and the
   * screen stays open.
   */
  public void onDoneClicked() {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }
    eventTracker.track(TeamScheduleEvents.saveAddGameEvent(), this.state.teamId, true);

    Subscription subscription =
        saveEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted(view::close)
            .subscribe(() -> {}, Timber::e);

    compositeSubscription.add(subscription);
  }

  /**
   * In add mode this saves and then calls view.saveGame; in edit mode it opens the date picker
   * instead of saving.
   */
  public void onConfirmClicked() {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    if (state.isAddMode) {
      eventTracker.track(TeamScheduleEvents.saveGameAddAnotherEvent(), this.state.teamId, true);
      Subscription subscription =
          saveEvent()
              .observeOn(AndroidSchedulers.mainThread())
              .doOnCompleted(view::saveGame)
              .subscribe(() -> {}, Timber::e);

      compositeSubscription.add(subscription);
    } else {
      view.showDatePicker();
    }
  }

  /**
   * Only the year, month and day are taken from the picked date, so a start at 18:30 moved to
   * another day keeps 18:30.
   */
  public void pickDate() {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    view.getAdjustedDate(calendar)
        .subscribe(
            selectedDate -> {
              int year = selectedDate.get(Calendar.YEAR);
              int month = selectedDate.get(Calendar.MONTH);
              int day = selectedDate.get(Calendar.DAY_OF_MONTH);

              calendar.set(year, month, day);
              getView().setStartDate(calendar);
              updateIsPast();
            },
            Timber::e);
  }

  /**
   * The view starts from the current hour and minute; only the hour and minute fields are
   * replaced, so seconds stay as they were.
   */
  public void pickTime() {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    Observable<Pair<Integer, Integer>> observable =
        view.getRangeBounds(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);

    observable.subscribe(
        input -> {
          calendar.set(Calendar.HOUR_OF_DAY, (int) input.first);
          calendar.set(Calendar.MINUTE, (int) input.second);

          AddEditGameView view1 = getView();
          view1.setStartDate(calendar);
          updateIsPast();
        },
        Timber::e);
  }

  public void pickCategory() {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    Observable<Game.Category> observable = view.getCategory();

    observable.subscribe(
        category -> {
          game.setCategory(category);
          state.category = category;

          AddEditGameView view1 = getView();
          view1.setCategory(category);
        },
        Timber::e);
  }

  /**
   * The integer from view.getScore becomes the game's reminder minutes.
   */
  public void pickReminder() {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    Observable<Integer> observable = view.getScore();

    observable.subscribe(
        score -> {
          state.minutesBefore = score;
          game.setMinutesBefore(score);

          AddEditGameView view1 = getView();
          view1.setScore(score);
        },
        Timber::e);
  }

  /**
   * Needs an existing practice; the current duration is truncated to int for the view, and the
   * chosen value is shown through setStartTimeMillis, the same call showPractice uses for the
   * duration.
   */
  public void pickDuration() {
    AddEditGameView view = getView();
    if (view == null || this.practice == null) {
      return;
    }

    Observable<Integer> observable = view.getEventCountForMonth((int) this.practice.getDuration());

    observable.subscribe(
        duration -> {
          AddEditGameView view1 = getView();
          view1.setStartTimeMillis(duration);

          practice.setDuration(duration);
          state.duration = duration;
        },
        Timber::e);
  }

  /**
   * Marks the event DELETED and saves it through the repository; the view closes straight away
   * without waiting for the save.
   */
  public void deleteEvent() {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    if (game != null) {
      game.setStatus(Game.Status.DELETED);

      final Subscription eventSubscription =
          repository
              .saveGame(game, state.teamId)
              .subscribe(
                  new Subscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                      // no-op
                    }

                    @Override
                    public void onCompleted() {
                      // no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                      Timber.e(e);
                    }
                  });
      compositeSubscription.add(eventSubscription);
    }

    if (practice != null) {
      practice.setStatus(Practice.Status.DELETED);
      repository.savePractice(practice);
    }

    view.close();
  }

  /**
   * Enables the recipients selector only while the event start lies in the future.
   */
  private void updateIsPast() {
    // A start exactly equal to now is not after now, so it counts as past and disables the
    // selector.
    boolean isFuture = calendar.getTime().after(new Date());

    if (this.recipientsSelector != null) {
      recipientsSelector.setEnabledState(isFuture);
    }
  }

  /**
   * Saves the pending opponent team, together with its roster, if there is one.
   */
  private Completable saveUnsavedOpponent() {
    // The pending opponent is cleared only after resolveOpponent emits the saved team, so a failed
    // save keeps it for the next attempt.
    if (state.unsavedOpponent != null) {
      return resolveOpponent(state.unsavedOpponent, state.teamId)
          .doOnNext(team -> this.state.unsavedOpponent = null)
          .toCompletable();
    }

    return Completable.complete();
  }

  /** Saves the game or practice being edited. */
  private Completable saveEvent() {
    // Cleared so that a later create or load call starts from defaults or stored data again.
    isRestored = false;

    if (game != null) {
      // The pickers edit only the calendar, so the start date is copied into the game here.
      game.setStartDate(calendar);

      // Set the recipients for the game object and the user's team
      if (recipientsSelector != null) {
        game.setRecipients(
            new Game.NotifyRecipients(
                state.teamId, recipientsSelector.getSelectedRecipients()));
      }

      // The pending opponent is created before the game itself is saved
      return saveUnsavedOpponent().andThen(Completable.defer(() -> repository.saveGame(game, state.teamId).toCompletable()));
    } else if (practice != null) {
      practice.setStartDate(calendar.getTime());
      if (recipientsSelector != null) {
        practice.setRecipients(recipientsSelector.getSelectedRecipients());
      }

      return repository.savePractice(practice).toCompletable();
    }

    // With neither a game nor a practice there is nothing to save, and the Completable completes
    // at once.
    return Completable.complete();
  }

  private void showPractice() {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    view.setStartDate(calendar);
    view.setLocation(practice.getGeocodedLocation());
    view.setTitle(practice.getNote());
    view.setStartTimeMillis(practice.getDuration());

    if (recipientsSelector != null) {
      this.recipientsSelector.setRecipients(practice.getRecipients());
      updateIsPast();
    }
  }

  /**
   * Writes the id onto whichever side our team does not hold. For example, with our team T at
   * home, the id becomes the away team; a null id clears that side.
   */
  private void setOpponentTeamId(String teamId) {
    if (state.teamId.equals(game.getHomeTeamId())) {
      game.setAwayTeamId(teamId);
      state.awayTeamId = teamId;
    } else {
      game.setHomeTeamId(teamId);
      state.homeTeamId = teamId;
    }
  }

  private void showGame() {
    AddEditGameView view = getView();
    if (view == null) {
      return;
    }

    view.setStartDate(calendar);
    view.setCategory(game.getCategory());

    // The home toggle and the choice of opponent side both come from comparing the home team with
    // state.teamId.
    boolean homeGame = state.teamId.equals(game.getHomeTeamId());
    view.setHomeGame(homeGame);
    view.setScore(game.getMinutesBefore());
    view.setLocation(game.getGeocodedLocation());
    view.setTitle(game.getNote());

    String opponentId = homeGame ? game.getAwayTeamId() : game.getHomeTeamId();

    if (opponentId != null) {
      // The opponent lookup is asynchronous; the filter drops the result if the team no longer
      // appears on either side by the time it arrives.
      Subscription subscription =
          repository
              .getTeamCached(opponentId)
              .observeOn(AndroidSchedulers.mainThread())
              .filter(team -> state.anyTeamId(team.getId()))
              .subscribe(this::setOpponent, Timber::e);

      compositeSubscription.add(subscription);
    } else {
      // With no opponent id, setOpponent(null) shows the pending opponent's name if there is one,
      // or no opponent.
      setOpponent(null);
    }

    if (recipientsSelector != null) {
      Game.NotifyRecipients recipients = game.getRecipients();
      this.recipientsSelector.setRecipients(recipients != null ? recipients.recipients : null);
      updateIsPast();
    }
  }

  /**
   * Creates the Team that is assigned as the opponent for the event, either a TBD team or a new
   * opponent with the pending name, and saves the pending roster to it.
   *
   * @param pendingOpponent the pending opponent
   * @param gameTeamId the id for the game's team we're tracking
   * @return the newly created Team
   */
  private Observable<Team> resolveOpponent(State.PendingOpponent pendingOpponent, String gameTeamId) {
    // Loads our team first, because both Team.tbd and Team.newOpponent build the new team from it.
    // defaultIfEmpty(null) makes the roster step run even when saveTeam emits nothing, and the new
    // id is written onto the game only after the roster is saved.
    return repository.getTeamCached(gameTeamId).switchMap(teamObject -> {
      Team team =
          pendingOpponent.isTbd ?
              Team.tbd(teamObject) :
              Team.newOpponent(pendingOpponent.name, teamObject);

      return repository.saveTeam(team)
          .defaultIfEmpty(null)
          .flatMap(v -> saveRoster(team, pendingOpponent.roster))
          .doOnNext(team2 -> setOpponentTeamId(team.getId()));
    });
  }

  /**
   * Turns a list of roster entries into real players and adds them to the team.
   * @param team the team to add the players to
   * @param players the list of players to add
   */
  private Observable<Team> saveRoster(Team team, List<RosterService.Player> players) {

    // Each roster entry becomes an ACTIVE Player with a fresh id on the new team, keeping only
    // first name, last name and number.
    List<Player> players1 =
        ListUtils.map(players, (ListUtils.Mapper<RosterService.Player, Player>)
            input -> new Player(
                ProcessIdentity.getIdentity(),
                team.getId(),
                Player.Status.ACTIVE,
                input.getFirstName(),
                input.getLastName(),
                input.getNumber(),
                null,
                null,
                null,
                null));

    // An empty roster skips the player saves and emits the team straight away.
    if (players1.size() == 0) {
      return Observable.just(team);
    }

    // All players are saved through flatMap; the team is emitted only after every save completes,
    // and any failed save turns the whole result into an error.
    return Observable
        .from(players1).flatMap(player -> repository.savePlayer(player))
        .toCompletable()
        .andThen(Observable.just(team));
  }

}
