/*
 * Binds the add/edit game layout to GameView. Taps, dialog choices and picker results become
 * GameAction values pushed into a relay. That relay is merged with the location and notes text
 * streams and the swap-button clicks into the one Observable returned by observeActions. The
 * presenter drives the screen the other way through the setters: it fills fields, switches between
 * add and edit modes, and opens the date picker, the time picker, and the team and location menus.
 * Whatever the user picks in those comes back only as actions on the same stream.
 */
package com.gc.androidbats.tournamenthome.game;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import app.resources.ResourceIds;
import app.util.CalendarExtensionsKt;
import app.util.ViewUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import rx.Observable;

public final class AddEditGameScreen implements GameView, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private final View rootView;
    /**
     * A PublishRelay delivers only to current subscribers, so actions pushed before the presenter
     * subscribes are lost.
     */
    private final com.jakewharton.rxrelay.PublishRelay<GameAction> actionRelay;
    private final Toolbar toolbar;
    private final MaterialEditText startDateField;
    private final MaterialEditText startTimeField;
    private final MaterialEditText arriveTimeField;
    private final MaterialEditText locationField;
    private final MaterialEditText notesField;
    private final TextView swapHomeAwayButton;
    private final MaterialEditText homeTeamField;
    private final MaterialEditText awayTeamField;
    private final Button saveButton;
    private final TextView deleteButton;
    /**
     * Built once in the constructor, so every caller of observeActions shares the same merged
     * stream.
     */
    private final Observable<GameAction> events;

    public AddEditGameScreen(final View view) {
        rootView = view;
        actionRelay = com.jakewharton.rxrelay.PublishRelay.create();
        Toolbar toolbarView = rootView.findViewById(ResourceIds.toolbar_add_edit_game);
        // Tints the back arrow white before the toolbar is stored.
        ViewUtils.setTintedNavigationIcon(rootView.getContext(), toolbarView, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                actionRelay.call(GameAction.ResetAction.INSTANCE);
            }
        });
        this.toolbar = toolbarView;
        MaterialEditText startDate = rootView.findViewById(ResourceIds.et_start_date);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                actionRelay.call(GameAction.StartAction.INSTANCE);
            }
        });
        this.startDateField = startDate;
        MaterialEditText startTime = rootView.findViewById(ResourceIds.et_start_time);
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                actionRelay.call(GameAction.FinishAction.INSTANCE);
            }
        });
        this.startTimeField = startTime;
        MaterialEditText arrive = rootView.findViewById(ResourceIds.et_arrive);
        arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The arrival offset is picked from a local popup menu, and the presenter only
                // sees the resulting SetArriveTimeAction.
                showArriveTimePicker();
            }
        });
        this.arriveTimeField = arrive;
        MaterialEditText location = rootView.findViewById(ResourceIds.et_location);
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                actionRelay.call(GameAction.DeleteAction.INSTANCE);
            }
        });
        this.locationField = location;
        this.notesField = rootView.findViewById(ResourceIds.et_notes);
        this.swapHomeAwayButton = rootView.findViewById(ResourceIds.btn_swap_home_away);
        MaterialEditText homeTeam = rootView.findViewById(ResourceIds.et_home_team);
        homeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                actionRelay.call(new GameAction.ChangeTeamAction(Side.HOME));
            }
        });
        this.homeTeamField = homeTeam;
        MaterialEditText awayTeam = rootView.findViewById(ResourceIds.et_away_team);
        awayTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                actionRelay.call(new GameAction.ChangeTeamAction(Side.AWAY));
            }
        });
        this.awayTeamField = awayTeam;
        Button button = rootView.findViewById(ResourceIds.btn_add_save);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                actionRelay.call(GameAction.SaveAction.INSTANCE);
            }
        });
        this.saveButton = button;
        TextView deleteView = rootView.findViewById(ResourceIds.btn_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Deleting goes through a confirmation dialog first rather than straight to the
                // relay.
                showDeleteConfirmation();
            }
        });
        this.deleteButton = deleteView;
        // Text streams skip their first emission, which is the field's current text
        Observable<GameAction> mergeObservable = Observable.merge(actionRelay.asObservable(), RxTextView.textChanges(locationField).skip(1).map(LocationTextMapper.INSTANCE), RxTextView.textChanges(notesField).skip(1).map(NotesTextMapper.INSTANCE), RxView.clicks(swapHomeAwayButton).map(SwapSideMapper.INSTANCE));
        this.events = mergeObservable;
    }

    /**
     * Only the team fields, the swap button and the delete button are toggled; the date, time,
     * location, notes and save controls keep their state.
     */
    private final void setFieldsEnabled(boolean enabled) {
        EditText awayTeam = this.awayTeamField;
        awayTeam.setEnabled(enabled);
        EditText homeTeam = homeTeamField;
        homeTeam.setEnabled(enabled);
        TextView swapHomeAway = swapHomeAwayButton;
        swapHomeAway.setEnabled(enabled);
        TextView deleteGame = this.deleteButton;
        deleteGame.setEnabled(enabled);
    }

    /**
     * Only the positive button pushes an action, which is CancelAction; the negative button just
     * dismisses the dialog.
     */
    private final void showDeleteConfirmation() {
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(rootView.getContext());
        alertDialog.title(R.string.are_you_sure);
        alertDialog.content(R.string.game_deletion_message);
        alertDialog.positiveText(R.string.delete);
        alertDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                actionRelay.call(GameAction.CancelAction.INSTANCE);
            }
        });
        alertDialog.positiveColorRes(R.color.red);
        alertDialog.negativeText(R.string.dialog_action_cancel);
        alertDialog.show();
    }

    /**
     * Add mode enables the toggled fields itself, while showEditMode leaves that to setEditMode.
     */
    private final void showAddMode() {
        toolbar.setTitle(R.string.add_game);
        saveButton.setText(R.string.add);
        setFieldsEnabled(true);
        TextView deleteGame = this.deleteButton;
        // GONE rather than INVISIBLE, so the button takes no layout space in add mode.
        deleteGame.setVisibility(View.GONE);
    }

    private final void showEditMode() {
        toolbar.setTitle(R.string.edit_game_details);
        saveButton.setText(R.string.save);
        TextView deleteGame = this.deleteButton;
        deleteGame.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a menu anchored under the arrival field: a no-arrival entry worth 0 first, then one
     * entry per offset. Picking "15 minutes before", for example, pushes SetArriveTimeAction(15).
     */
    private final void showArriveTimePicker() {
        PopupMenuBuilder items = new PopupMenuBuilder<>();
        String noArrival = rootView.getContext().getString(R.string.no_arrival_time);
        items.addItem(noArrival, Integer.valueOf(0));
        // Offers 5 to 60 minutes in steps of 5
        Iterable progression = RangesKt.step(new IntRange(5, 60), 5);
        // The stepped range yields 5, 10, …, 60, which is twelve entries, giving thirteen menu
        // items with the no-arrival one.
        for (Iterator iterator = progression.iterator(); iterator.hasNext(); ) {
            int minutes = ((IntIterator) iterator).nextInt();
            String s = rootView.getContext().getString(R.string.minutes_before, Integer.valueOf(minutes));
            items.addItem(s, Integer.valueOf(minutes));
        }
        MaterialEditText materialEditText = arriveTimeField;
        // Local adapter for the Kotlin Function1 callback the menu expects; invoke unboxes the
        // selected Number to an int.
        class ArriveTimeSelection extends Lambda implements Function1 {
            ArriveTimeSelection() {
                super(1);
            }

            public final void onArriveTimeSelected(int minutes) {
                actionRelay.call(new GameAction.SetArriveTimeAction(minutes));
            }

            @Override
            public Object invoke(Object o1) {
                onArriveTimeSelected(((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        items.show(materialEditText, new ArriveTimeSelection());
    }

    /**
     * The dialog asks for a free-text location with sentence capitalization.
     */
    private final void showNewLocationDialog() {
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(rootView.getContext());
        alertDialog.title(R.string.new_location);
        alertDialog.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        alertDialog.input(0, 0, new MaterialDialog.InputCallback() {
            @Override
            public final void onInput(MaterialDialog dialog, CharSequence sequence) {
                // Empty or whitespace-only input is ignored, so the field and the presenter keep
                // the previous location.
                if (StringsKt.isBlank(sequence)) {
                    return;
                }
                // The text is set before the explicit action, so the text stream also emits a
                // SetLocationAction for the same value.
                locationField.setText(sequence);
                actionRelay.call(new GameAction.SetLocationAction(sequence.toString()));
            }
        });
        alertDialog.positiveText(R.string.done);
        alertDialog.negativeText(R.string.dialog_action_cancel);
        alertDialog.show();
    }

    @Override
    public Observable<GameAction> observeActions() {
        return events;
    }

    @Override
    public void setArriveTime(int minutes) {
        EditText arriveTime = arriveTimeField;
        // 0 shows the no-arrival text; any other value, such as 20, is formatted into the
        // minutes_before string.
        arriveTime.setText(minutes == 0 ? rootView.getContext().getString(R.string.no_arrival_time) : rootView.getContext().getString(R.string.minutes_before, Integer.valueOf(minutes)));
    }

    @Override
    public void setEditMode(EditMode mode) {
        // A null mode throws NullPointerException in the switch; LIMITED_EDIT shows edit mode but
        // locks the team, swap and delete controls.
        switch (mode) {
            case ADD:
                showAddMode();
                break;
            case EDIT:
                showEditMode();
                setFieldsEnabled(true);
                break;
            case LIMITED_EDIT:
                showEditMode();
                setFieldsEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTeams(Team2 home, Team2 away) {
        EditText homeTeam = this.homeTeamField;
        // A missing team, or a team with a null name, is shown as the TBD string.
        String gameName = home != null ? home.getName() : null;
        homeTeam.setText(gameName != null ? gameName : rootView.getContext().getString(R.string.tbd));
        EditText awayTeam = this.awayTeamField;
        String string = away != null ? away.getName() : null;
        awayTeam.setText(string != null ? string : rootView.getContext().getString(R.string.tbd));
    }

    @Override
    public void setTeamsForSide(final Side side, List<Team2> options) {
        MaterialEditText teamField;
        PopupMenuBuilder items = new PopupMenuBuilder<>();
        for (Team2 opt : options) {
            items.addItem(opt.getName(), opt);
        }
        switch (side) {
            case HOME:
                teamField = homeTeamField;
                break;
            case AWAY:
                teamField = this.awayTeamField;
                break;
            default:
                // Only reachable for a Side constant other than HOME or AWAY.
                throw new NoWhenBranchMatchedException();
        }
        class TeamSelection extends Lambda implements Function1 {
            TeamSelection() {
                super(1);
            }

            public final void onTeamSelected(Team2 it) {
                actionRelay.call(new GameAction.SetTeamAction(side, it));
            }

            @Override
            public Object invoke(Object o1) {
                onTeamSelected((Team2) o1);
                return Unit.INSTANCE;
            }
        }
        items.show(teamField, new TeamSelection());
    }

    @Override
    public void setNotes(String notes) {
        notesField.setText(notes);
    }

    @Override
    public void setDate(Calendar date) {
        // The date shows as abbreviated month, two-digit day and four-digit year; the time shows
        // in 12-hour form with an AM/PM marker.
        startDateField.setText(DateFormat.format("MMM dd, yyyy", date));
        startTimeField.setText(DateFormat.format("h:mm a", date));
    }

    @Override
    public void setLocations(List<String> locations) {
        // Menu order is the TBD entry first, then the filtered locations in list order with
        // duplicates kept, then the new-location entry. For example, ["Field 1", " ", "TBD"] gives
        // TBD, Field 1 and New location.
        PopupMenuBuilder items = new PopupMenuBuilder<>();
        String tbd = rootView.getContext().getString(R.string.tbd);
        // The TBD entry shows the localized label but carries the literal "TBD" as its value.
        items.addItem(tbd, "TBD");
        // Blank entries and the TBD placeholder are left out; TBD is offered above
        Collection source = new ArrayList();
        for (Object element : locations) {
            String s = (String)element;
            boolean condition = StringsKt.isBlank((CharSequence)s) ? true : Intrinsics.areEqual(s, "TBD");
            if (!condition) {
                source.add(element);
            }
        }
        Iterator iterator = ((List)source).iterator();
        while (iterator.hasNext()) {
            String loc = (String)iterator.next();
            items.addItem(loc, loc);
        }
        String newLocation = rootView.getContext().getString(R.string.new_location);
        // A null value stands for entering a new location
        items.addItem(newLocation, null);
        MaterialEditText locationView = locationField;
        class LocationSelection extends Lambda implements Function1 {
            LocationSelection() {
                super(1);
            }

            public final void onLocationSelected(String it) {
                // Null comes only from the new-location entry, which opens the free-text dialog
                // instead of setting a value.
                if (it == null) {
                    showNewLocationDialog();
                    return;
                }
                locationField.setText(it);
                actionRelay.call(new GameAction.SetLocationAction(it));
            }

            @Override
            public Object invoke(Object o1) {
                onLocationSelected((String)o1);
                return Unit.INSTANCE;
            }
        }
        items.show(locationView, new LocationSelection());
    }

    @Override
    public void setLocation(String location) {
        locationField.setText(location);
    }

    @Override
    public void setTime(Calendar currentDate) {
        // The month stays zero-based as DatePickerDialog expects.
        new DatePickerDialog(rootView.getContext(), this, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void setDateTime(Calendar currentDate) {
        // false selects the 12-hour clock, matching the h:mm a display.
        new TimePickerDialog(rootView.getContext(), this, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // The picker's month is zero-based and is passed to dateOf unchanged.
        actionRelay.call(new GameAction.SetDateAction(CalendarExtensionsKt.dateOf(year, month, day)));
    }

    @Override
    public void onTimeSet(TimePicker picker, int hour, int minute) {
        // The picker reports the hour as 0–23 even though it shows a 12-hour clock.
        actionRelay.call(new GameAction.SetTimeAction(CalendarExtensionsKt.timeOf$default(hour, minute, 0, 0, 12, null)));
    }
}
