/*
 * Shows the platform DatePickerDialog preset from a Calendar and emits the picked date as a
 * Calendar through RxDialogFragment. newInstance packs the year, zero-based month and day into the
 * arguments. onCreateDialog unpacks them and registers this fragment as the date-set listener.
 * onDateSet then builds the result and calls emitResult, which sends it and completes the stream.
 */
package com.gc.androidbats.shared.ui.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialogFragment extends RxDialogFragment<Calendar> implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = DatePickerDialogFragment.class.getSimpleName();

    private static final String ARG_YEAR = "ARG_YEAR";
    private static final String ARG_MONTH = "ARG_MONTH";
    private static final String ARG_DAY = "ARG_DAY";

    public static DatePickerDialogFragment newInstance(Calendar calendar) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, calendar.get(Calendar.YEAR));
        args.putInt(ARG_MONTH, calendar.get(Calendar.MONTH));
        args.putInt(ARG_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        int year = args.getInt(ARG_YEAR);
        int month = args.getInt(ARG_MONTH);
        int day = args.getInt(ARG_DAY);

        return new DatePickerDialog(this.getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The callback receives the selected date as Year-Month-Day.
        Calendar calendar = Calendar.getInstance();
        // Only the date fields change; hour, minute and second stay at the moment the date was
        // set.
        calendar.set(year, month, day);

        this.emitResult(calendar);
    }


}
