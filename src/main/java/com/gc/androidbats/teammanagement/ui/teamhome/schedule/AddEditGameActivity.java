/*
 * Builds a game or practice form in code and lets a presenter drive it: onCreate reads the action
 * and ids from the intent and lays out only the rows that kind of event uses, and onStart attaches
 * the presenter once and starts the create, load, dismiss or location flow for that action. The
 * presenter pushes values back through the setters, some of which fill rows other than their names
 * say: setTitle fills the notes, setScore the arrive-before minutes and setStartTimeMillis the
 * duration. When the presenter needs a choice, it calls a view method that shows a dialog and
 * returns a PublishSubject emitting that one choice. Location and opponent choices come back from
 * other activities through onActivityResult.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationTextKt;
import com.gc.androidbats.shared.ui.location.SelectLocationActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity.NotifyCommunityViewImpl;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchActivity;

import app.injector.main.MainActivityInjector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Form for adding or editing a game or a practice of one team. The action says what to do:
 * add game / add practice (team id), edit game (event id + team id), edit practice (event id),
 * dismiss game (marks it deleted) and add location (opens the location picker at once). The
 * presenter keeps the event; this screen shows it and answers the presenter's pickers.
 */
public class AddEditGameActivity extends BaseLoginActivity implements AddEditGameView {
    public static final String ACTION_ADD_GAME = "ACTION_ADD_GAME";
    public static final String ACTION_ADD_PRACTICE = "ACTION_ADD_PRACTICE";
    public static final String ACTION_EDIT_GAME = "ACTION_EDIT_GAME";
    public static final String ACTION_EDIT_PRACTICE = "ACTION_EDIT_PRACTICE";
    public static final String ACTION_DISMISS_GAME = "ACTION_DISMISS_GAME";
    public static final String ACTION_ADD_LOCATION = "ACTION_ADD_LOCATION";
    public static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    public static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";

    /**
     * Request codes that onActivityResult uses to tell the location picker's result from the
     * opponent search's.
     */
    private static final int REQUEST_LOCATION = 1;
    private static final int REQUEST_OPPONENT = 2;
    /**
     * Options offered by getScore, in list order; tapping the third row emits 30.
     */
    private static final int[] REMINDER_MINUTES = {0, 15, 30, 45, 60, 90, 120};
    /**
     * Options offered by getEventCountForMonth; tapping the fourth row emits 120.
     */
    private static final int[] DURATION_MINUTES = {30, 60, 90, 120, 150, 180, 240};

    /**
     * Injected in onSessionReady; every lifecycle method checks it for null before use.
     */
    AddEditGamePresenter presenter;

    private String teamId;
    private String eventId;
    private String action;
    private boolean isPractice;
    /**
     * Set once the presenter is attached in onStart; onDestroy and onSaveInstanceState only detach
     * or save for an instance that attached.
     */
    private boolean started;
    /**
     * Set by the dismiss action in onStart and cleared in setEventFlags once the loaded game has
     * been deleted.
     */
    private boolean pendingDismiss;
    /**
     * The last location shown, handed to the location picker as its starting point; null until
     * setLocation runs.
     */
    private Location location;
    /**
     * Kept so onStart can tell a first start from a re-created one.
     */
    private Bundle restoredState;

    private TextView opponentView;
    private TextView homeAwayView;
    private TextView dateView;
    private TextView timeView;
    private TextView durationView;
    private TextView categoryView;
    private TextView reminderView;
    private TextView locationView;
    private EditText notesView;
    private Button saveButton;
    private Button saveAnotherButton;
    private NotifyCommunityViewImpl notifyView;

    /**
     * Each factory names the event and the team; only the action differs.
     */
    public static Intent editIntent(Context context, String gameId, String teamId) {
        return new Intent(context, AddEditGameActivity.class).setAction(ACTION_EDIT_GAME)
            .putExtra(EXTRA_EVENT_ID, gameId).putExtra(EXTRA_TEAM_ID, teamId);
    }

    public static Intent dismissIntent(Context context, String gameId, String teamId) {
        return new Intent(context, AddEditGameActivity.class).setAction(ACTION_DISMISS_GAME)
            .putExtra(EXTRA_EVENT_ID, gameId).putExtra(EXTRA_TEAM_ID, teamId);
    }

    public static Intent addLocationIntent(Context context, String gameId, String teamId) {
        return new Intent(context, AddEditGameActivity.class).setAction(ACTION_ADD_LOCATION)
            .putExtra(EXTRA_EVENT_ID, gameId).putExtra(EXTRA_TEAM_ID, teamId);
    }

    public static Intent editPracticeIntent(Context context, String practiceId, String teamId) {
        return new Intent(context, AddEditGameActivity.class).setAction(ACTION_EDIT_PRACTICE)
            .putExtra(EXTRA_EVENT_ID, practiceId).putExtra(EXTRA_TEAM_ID, teamId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class is finishing or has not injected a presenter, no form is built;
        // onStart and the other callbacks then also return early on the null presenter.
        if (isFinishing() || presenter == null) {
            return;
        }
        Intent intent = getIntent();
        // An intent with no action opens the add-game form.
        action = intent.getAction() == null ? ACTION_ADD_GAME : intent.getAction();
        teamId = intent.getStringExtra(EXTRA_TEAM_ID);
        eventId = intent.getStringExtra(EXTRA_EVENT_ID);
        // Decides which rows buildForm creates and which action an add-another restart uses.
        isPractice = ACTION_ADD_PRACTICE.equals(action) || ACTION_EDIT_PRACTICE.equals(action);
        restoredState = savedInstanceState;
        buildForm();
        // Presenter state is restored here, before onStart attaches the view and runs the action.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        mainActivityInjector.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns from a picker activity; without this
        // flag the event would be loaded or created again each time.
        if (presenter == null || started) {
            return;
        }
        started = true;
        presenter.attachView(this);
        // notifyView already exists because buildForm ran in onCreate.
        presenter.setRecipientsSelector(teamId, notifyView);
        switch (action) {
            case ACTION_ADD_PRACTICE:
                presenter.createPractice(teamId);
                break;
            case ACTION_EDIT_PRACTICE:
                presenter.loadPractice(eventId);
                break;
            case ACTION_EDIT_GAME:
                presenter.loadGame(eventId, teamId);
                break;
            case ACTION_DISMISS_GAME:
                // The game is marked deleted once it has loaded (see setEventFlags).
                pendingDismiss = true;
                presenter.loadGame(eventId, teamId);
                break;
            case ACTION_ADD_LOCATION:
                presenter.loadGame(eventId, teamId);
                // Only a first creation opens the picker at once, so a re-created screen does not
                // open a second one.
                if (restoredState == null) {
                    showLocationPicker();
                }
                break;
            default:
                presenter.createGame(teamId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null && started) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null && started) {
            presenter.saveState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the form unchanged.
        if (resultCode != RESULT_OK || presenter == null) {
            return;
        }
        if (requestCode == REQUEST_LOCATION) {
            Location picked = SelectLocationActivity.intents.getResultLocation(data);
            // The presenter gets the new location and the row shows it at once; setLocation also
            // keeps it as the picker's next starting point.
            presenter.setLocation(picked);
            setLocation(picked);
        } else if (requestCode == REQUEST_OPPONENT) {
            presenter.onRosterSelected(OpponentSearchActivity.parseRoster(data));
        }
    }

    /**
     * Converts density-independent pixels to pixels; at density 2.0, dp(16) gives 32, and the cast
     * drops any fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Adds a gray label and a tappable value below it, and returns the value view so the setters
     * can fill it later.
     */
    private TextView addRow(LinearLayout form, int labelRes, View.OnClickListener onClick) {
        TextView label = new TextView(this);
        label.setText(labelRes);
        label.setTextColor(getResources().getColor(R.color.cool_gray_dark));
        label.setPadding(0, dp(12), 0, 0);
        form.addView(label);
        TextView value = new TextView(this);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        value.setPadding(0, dp(4), 0, dp(8));
        value.setOnClickListener(onClick);
        form.addView(value);
        return value;
    }

    private void buildForm() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setTitle(titleRes());
        root.addView(toolbar);

        ScrollView scroll = new ScrollView(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(dp(16), dp(8), dp(16), dp(16));
        scroll.addView(form);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        // For practices, opponentView, homeAwayView, categoryView and reminderView stay null, and
        // for games durationView does; the matching setters check for null.
        if (!isPractice) {
            opponentView = addRow(form, R.string.opponent, v -> presenter.pickOpponentFromList());
            homeAwayView = addRow(form, R.string.home_away, v -> presenter.toggleHomeAway());
        }
        dateView = addRow(form, R.string.date, v -> presenter.pickDate());
        timeView = addRow(form, R.string.time, v -> presenter.pickTime());
        if (isPractice) {
            durationView = addRow(form, R.string.duration, v -> presenter.pickDuration());
        } else {
            categoryView = addRow(form, R.string.category, v -> presenter.pickCategory());
            reminderView = addRow(form, R.string.arrive_before, v -> presenter.pickReminder());
        }
        locationView = addRow(form, R.string.location, v -> showLocationPicker());

        TextView notesLabel = new TextView(this);
        notesLabel.setText(R.string.notes);
        notesLabel.setPadding(0, dp(12), 0, 0);
        form.addView(notesLabel);
        notesView = new EditText(this);
        // Every change to the notes goes to the presenter; setTitle only writes back text that
        // differs, so an echo from the presenter does not set the text again.
        notesView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.setNote(s.toString());
            }
        });
        form.addView(notesView);

        View notifyRoot = LayoutInflater.from(this).inflate(R.layout.partial_notify_community, form, false);
        form.addView(notifyRoot);
        notifyView = new NotifyCommunityViewImpl(notifyRoot);

        saveButton = new Button(this);
        saveButton.setText(R.string.save);
        saveButton.setOnClickListener(v -> presenter.onDoneClicked());
        // Practices have no opponent, so they can be saved at once.
        saveButton.setEnabled(isPractice);
        form.addView(saveButton);
        saveAnotherButton = new Button(this);
        saveAnotherButton.setText(R.string.save_and_add_another);
        saveAnotherButton.setOnClickListener(v -> presenter.onConfirmClicked());
        // Shown only when setEventFlags reports add mode.
        saveAnotherButton.setVisibility(View.GONE);
        form.addView(saveAnotherButton);
        // Delete is offered only for existing events; the dismiss action deletes on its own once
        // loaded and gets no button.
        boolean editing = ACTION_EDIT_GAME.equals(action) || ACTION_EDIT_PRACTICE.equals(action)
            || ACTION_ADD_LOCATION.equals(action);
        if (editing) {
            Button deleteButton = new Button(this);
            deleteButton.setText(R.string.delete);
            deleteButton.setOnClickListener(v -> presenter.deleteEvent());
            form.addView(deleteButton);
        }

        // The content view is set before the toolbar becomes the action bar.
        setContentView(root);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Dismiss and add-location fall to the default and show the edit-game title.
     */
    private int titleRes() {
        switch (action) {
            case ACTION_ADD_PRACTICE:
                return R.string.add_practice;
            case ACTION_EDIT_PRACTICE:
                return R.string.edit_practice;
            case ACTION_ADD_GAME:
                return R.string.add_game;
            default:
                return R.string.edit_game;
        }
    }

    /**
     * Formats a minute count with the minutes_format resource; 90 becomes that format filled with
     * 90.
     */
    private String minutesText(long minutes) {
        return getString(R.string.minutes_format, minutes);
    }

    @Override
    public void close() {
        // Tells the calling screen the event was saved or deleted.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens the opponent search; its result comes back as the roster of the chosen team.
     */
    @Override
    public void showLoading() {
        startActivityForResult(OpponentSearchActivity.createIntent(this, teamId), REQUEST_OPPONENT);
    }

    /**
     * The event was saved with "save and add another": the form starts over with a new event.
     */
    @Override
    public void saveGame() {
        // Starts a fresh add form for the same team with no event id, then closes this one.
        startActivity(new Intent(this, AddEditGameActivity.class).setAction(isPractice ? ACTION_ADD_PRACTICE : ACTION_ADD_GAME)
            .putExtra(EXTRA_TEAM_ID, teamId));
        finish();
    }

    @Override
    public void showDatePicker() {
        presenter.pickDate();
    }

    @Override
    public void showTimePicker() {
        presenter.pickTime();
    }

    @Override
    public void showLocationPicker() {
        // Passes the current location, which may be null before the first setLocation.
        startActivityForResult(SelectLocationActivity.intents.startIntent(this, teamId, location), REQUEST_LOCATION);
    }

    @Override
    public void setCategory(Game.Category category) {
        if (categoryView != null) {
            // A null category leaves the row empty.
            categoryView.setText(category == null ? "" : categoryName(category));
        }
    }

    /**
     * Turns an enum constant into a label: a constant named LEAGUE_GAME becomes "league game" and
     * then "League game"; lowercasing uses the default locale.
     */
    private String categoryName(Game.Category category) {
        String name = category.name().replace('_', ' ').toLowerCase();
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    @Override
    public void setTitle(String note) {
        // Skipping equal text keeps setText from firing afterTextChanged and sending the same note
        // back to the presenter.
        if (notesView != null && note != null && !note.equals(notesView.getText().toString())) {
            notesView.setText(note);
        }
    }

    /**
     * Shows a time picker starting at the given hour and minute and emits the (hour, minute)
     * chosen.
     */
    @Override
    public Observable<Pair<Integer, Integer>> getRangeBounds(int startIndex, int endIndex, boolean forDivision) {
        // The subject emits only to subscribers present when the time is chosen, so the caller
        // must subscribe right away; closing the dialog without choosing emits nothing and never
        // completes.
        PublishSubject<Pair<Integer, Integer>> result = PublishSubject.create();
        // startIndex is used as the hour and endIndex as the minute; the 12- or 24-hour clock
        // follows the device setting.
        new TimePickerDialog(this, (picker, hour, minute) -> {
            result.onNext(new Pair<>(hour, minute));
            result.onCompleted();
        }, startIndex, endIndex, DateFormat.is24HourFormat(this)).show();
        return result;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
        String text = LocationTextKt.joinNameAndAddress(location);
        // Without a location the row still shows a word to tap.
        locationView.setText(text.isEmpty() ? getString(R.string.new_location) : text);
    }

    @Override
    public void setStartDate(Calendar cal) {
        // Date and time rows are both taken from the same calendar.
        dateView.setText(DateFormat.getLongDateFormat(this).format(cal.getTime()));
        timeView.setText(DateFormat.getTimeFormat(this).format(cal.getTime()));
    }

    @Override
    public void setOpponentName(String name) {
        if (opponentView != null) {
            // A null name shows TBD.
            opponentView.setText(name == null ? getString(R.string.tbd) : name);
        }
    }

    /**
     * For practices this is the duration in minutes.
     */
    @Override
    public void setStartTimeMillis(long millis) {
        if (durationView != null) {
            // The value is shown as minutes; 90 is shown through minutes_format as 90 minutes.
            durationView.setText(minutesText(millis));
        }
    }

    /**
     * The number of minutes players should arrive before the game.
     */
    @Override
    public void setScore(Integer minutes) {
        if (reminderView != null) {
            // A null value leaves the row empty.
            reminderView.setText(minutes == null ? "" : minutesText(minutes));
        }
    }

    /**
     * Asks whether the game is a home game; emits true for home.
     */
    @Override
    public Observable<Boolean> isFormValid() {
        PublishSubject<Boolean> result = PublishSubject.create();
        String[] options = {getString(R.string.home), getString(R.string.away)};
        new AlertDialog.Builder(this).setTitle(R.string.home_away).setItems(options, (dialog, which) -> {
            // Home is listed first, so index 0 means home.
            result.onNext(which == 0);
            result.onCompleted();
        }).show();
        return result;
    }

    /**
     * Lets the user pick an earlier opponent from the given names or TBD; emits the index of the
     * name, or -1 for TBD.
     */
    @Override
    public Observable<Integer> countSelectedPlayers(List<String> names) {
        PublishSubject<Integer> result = PublishSubject.create();
        List<String> options = new ArrayList<>();
        // TBD is put first, so every name sits one row lower: tapping row 0 emits -1, and tapping
        // row 2 emits 1, the second name.
        options.add(getString(R.string.tbd));
        options.addAll(names);
        new AlertDialog.Builder(this).setTitle(R.string.opponent)
            .setItems(options.toArray(new String[0]), (dialog, which) -> {
                result.onNext(which - 1);
                result.onCompleted();
            }).show();
        return result;
    }

    /**
     * Save is possible once an opponent is shown; "save and add another" exists only when adding.
     */
    @Override
    public void setEventFlags(boolean counted, boolean isAddMode) {
        // For the dismiss action, the first report for a loaded game (not add mode) deletes it
        // once and skips the button updates.
        if (pendingDismiss && !isAddMode) {
            pendingDismiss = false;
            presenter.deleteEvent();
            return;
        }
        // counted enables save and save-and-add-another alike.
        saveButton.setEnabled(counted);
        saveAnotherButton.setVisibility(isAddMode ? View.VISIBLE : View.GONE);
        saveAnotherButton.setEnabled(counted);
    }

    @Override
    public void setHomeGame(boolean homeGame) {
        if (homeAwayView != null) {
            homeAwayView.setText(homeGame ? R.string.home : R.string.away);
        }
    }

    /**
     * Picks a practice duration (minutes), starting from the current one.
     */
    @Override
    public Observable<Integer> getEventCountForMonth(int currentDuration) {
        return pickMinutes(R.string.duration, DURATION_MINUTES);
    }

    @Override
    public Observable<Calendar> getAdjustedDate(Calendar current) {
        PublishSubject<Calendar> result = PublishSubject.create();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // Works on a clone so the caller's calendar is not changed; only year, month and day
            // are replaced, so the time of day is kept, and the month is zero-based in both the
            // dialog and Calendar.
            Calendar picked = (Calendar) current.clone();
            picked.set(year, month, day);
            result.onNext(picked);
            result.onCompleted();
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH)).show();
        return result;
    }

    /**
     * Picks how many minutes before the start players should arrive.
     */
    @Override
    public Observable<Integer> getScore() {
        return pickMinutes(R.string.arrive_before, REMINDER_MINUTES);
    }

    @Override
    public Observable<Game.Category> getCategory() {
        PublishSubject<Game.Category> result = PublishSubject.create();
        // The labels follow the order of values(), so the tapped index maps straight back to its
        // constant.
        Game.Category[] categories = Game.Category.values();
        String[] names = new String[categories.length];
        for (int i = 0; i < categories.length; i++) {
            names[i] = categoryName(categories[i]);
        }
        new AlertDialog.Builder(this).setTitle(R.string.category).setItems(names, (dialog, which) -> {
            result.onNext(categories[which]);
            result.onCompleted();
        }).show();
        return result;
    }

    /**
     * Builds labels from the values with minutesText and emits the value at the tapped index; the
     * dialog shows the values in the order given.
     */
    private Observable<Integer> pickMinutes(int titleRes, int[] values) {
        PublishSubject<Integer> result = PublishSubject.create();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = minutesText(values[i]);
        }
        new AlertDialog.Builder(this).setTitle(titleRes).setItems(names, (dialog, which) -> {
            result.onNext(values[which]);
            result.onCompleted();
        }).show();
        return result;
    }
}
