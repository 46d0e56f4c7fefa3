/*
 * Shows the platform time picker, preset from an hour, a minute and a 12/24-hour flag, and emits
 * the chosen time as an hour-of-day and minute pair. newInstance stores the three values in the
 * arguments. onCreateDialog reads them to build a TimePickerDialog with this fragment as listener.
 * onTimeSet passes the result to emitResult, which completes the stream.
 */
package com.gc.androidbats.shared.ui.widget;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TimePicker;

public class TimeDialogFragment extends RxDialogFragment<Pair<Integer, Integer>>
        implements TimePickerDialog.OnTimeSetListener {

    public static final String TAG = TimeDialogFragment.class.getSimpleName();

    private static final String ARG_HOUR = "ARG_HOUR";
    private static final String ARG_MINUTE = "ARG_MINUTE";
    private static final String ARG_24HOUR = "ARG_24HOUR";

    public static TimeDialogFragment newInstance(int hour, int minute, boolean is24HourView) {
        TimeDialogFragment fragment = new TimeDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_HOUR, hour);
        args.putInt(ARG_MINUTE, minute);
        args.putBoolean(ARG_24HOUR, is24HourView);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        int hour = args.getInt(ARG_HOUR);
        int minute = args.getInt(ARG_MINUTE);
        boolean is24hour = args.getBoolean(ARG_24HOUR);

        return new TimePickerDialog(getActivity(), this, hour, minute, is24hour);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay is 0–23 whichever display mode the picker used.
        emitResult(new Pair<>(hourOfDay, minute));
    }
}
