/*
 * Shows a spinner-style date picker inside a material dialog and reports the chosen date through
 * the RxDialogFragment result stream. newInstance stores the starting calendar's year, month and
 * day in the fragment arguments. onCreateDialog reads them back to preset the picker and limits it
 * to dates from 1 January 1900 up to the present moment. It wires the OK button to setDate, which
 * builds a Calendar and emits it.
 */
package com.gc.androidbats.shared.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.gc.android.R;

import java.util.Calendar;

public class BirthDateDialogFragment extends RxDialogFragment<Calendar> {

    public static final String TAG = BirthDateDialogFragment.class.getSimpleName();

    private static final String ARG_YEAR = "ARG_YEAR";
    private static final String ARG_MONTH = "ARG_MONTH";
    private static final String ARG_DAY = "ARG_DAY";

    /**
     * The Calendar starts at the current instant, so only year, month and day are replaced and the
     * time of day is kept from the moment of the call. Month is zero-based, as the DatePicker
     * reports it.
     */
    private void setDate(int year, int month, int day) {
        Calendar birthDay = Calendar.getInstance();
        birthDay.set(year, month, day);

        this.emitResult(birthDay);
    }

    public static BirthDateDialogFragment newInstance(Calendar birthDayCalendar) {
        BirthDateDialogFragment fragment = new BirthDateDialogFragment();
        Bundle args = new Bundle();

        args.putInt(ARG_YEAR, birthDayCalendar.get(Calendar.YEAR));
        args.putInt(ARG_MONTH, birthDayCalendar.get(Calendar.MONTH));
        args.putInt(ARG_DAY, birthDayCalendar.get(Calendar.DAY_OF_MONTH));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_birth_date_picker, null);
        DatePicker datePicker = view.findViewById(R.id.date_picker_spinner);

        Bundle args = this.getArguments();
        // Relies on the arguments stored by newInstance; a fragment created another way has no
        // arguments to read here.
        datePicker.updateDate(args.getInt(ARG_YEAR), args.getInt(ARG_MONTH), args.getInt(ARG_DAY));

        Calendar calendar = Calendar.getInstance();
        datePicker.setMaxDate(calendar.getTimeInMillis());
        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900. The max date has
        // already been taken from this Calendar before it is moved back.
        calendar.set(1900, 0, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());

        com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this.getActivity());
        dialogBuilder.customView(view, false);
        // The OK handler reads the picker's values when it is clicked, not when the dialog is
        // built.
        dialogBuilder
            .title(R.string.enter_birthday)
            .positiveText(R.string.dialog_action_ok)
            .onPositive((dialog, which) -> this.setDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()))
            .negativeText(R.string.dialog_action_cancel);
        return dialogBuilder.build();
    }
}
