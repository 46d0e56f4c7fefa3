/*
 * Shows the game clock as a button whose label is the clock text. Tapping it asks the presenter to
 * refresh, which fills every dialog control and then opens the dialog. The dialog, its controls
 * and a keypad grid are built once in the constructor, and each control forwards to the presenter.
 * The presenter is attached when the view enters a window and detached when it leaves, which also
 * lets the presenter's tick chain stop.
 */
package com.gc.androidbats.scorekeeping.ui.gameclock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.gc.android.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class GameClockView extends AppCompatButton implements GameClockDisplay {

    /**
     * Built once per view and reused each time the clock is opened.
     */
    private MaterialDialog dialog;
    private TextView clockText;
    private GridLayout dialerGrid;
    private Button resumeButton;
    private Button pauseButton;
    private Button resetButton;
    private LinearLayout pausedLayout;

    /**
     * Set by the members injector after construction, so it can be null while the constructor
     * runs.
     */
    public GameClockPresenter presenter;

    public GameClockView(Context context) {
        this(context, null);
    }

    public GameClockView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext());
        // The custom layout holds the time text, keypad grid, buttons and paused layout looked up
        // below.
        dialogBuilder.customView(R.layout.dialog_game_clock, false);
        dialog = dialogBuilder.build();

        clockText = dialog.getCustomView().findViewById(R.id.tv_time);
        dialerGrid = dialog.getCustomView().findViewById(R.id.grid_dialer);
        resumeButton = dialog.getCustomView().findViewById(R.id.btn_resume);
        pauseButton = dialog.getCustomView().findViewById(R.id.btn_pause);
        resetButton = dialog.getCustomView().findViewById(R.id.btn_reset);
        pausedLayout = dialog.getCustomView().findViewById(R.id.layout_paused);

        buildKeypad();

        // The presenter's refreshView ends by calling showDialog, so a tap opens the dialog with
        // the current state.
        setOnClickListener(v -> {
            if (presenter != null) {
                presenter.refreshView();
            }
        });
    }

    /**
     * Keypad key sized from the keypad dimension resources, with a fixed large dark gray label.
     */
    private static TextView createKeypadButton(Context context, String label) {
        TextView view = new TextView(context);
        view.setLayoutParams(
                new ViewGroup.LayoutParams(
                        context.getResources().getDimensionPixelSize(R.dimen.clock_keypad_button_width),
                        context.getResources().getDimensionPixelSize(R.dimen.clock_keypad_button_height)));

        view.setText(label);
        view.setTextSize(2, 24.f);
        view.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
        view.setGravity(17);

        return view;
    }

    /**
     * Adds keys in the order 1 to 9, then delete, then 0, and the grid lays them out in that
     * order.
     */
    private void buildKeypad() {
        for (int i = 1; i <= 9; i++) {
            // Copied into an effectively final local, so each listener sends its own digit.
            final int value = i;
            TextView keypad = createKeypadButton(getContext(), Integer.toString(i));
            keypad.setOnClickListener(v -> {
                if (presenter != null) {
                    presenter.enterDigit(value);
                }
            });

            dialerGrid.addView(keypad);
        }

        TextView delete = createKeypadButton(getContext(), getResources().getString(R.string.keypad_delete));
        TextView zero = createKeypadButton(getContext(), "0");

        // Backspace on the presenter's keypad buffer.
        delete.setOnClickListener(v -> presenter.backspace());
        zero.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.enterDigit(0);
            }
        });

        dialerGrid.addView(delete);
        dialerGrid.addView(zero);
    }

    @Override
    public void showDialog() {
        // Listeners are set again on each open, and each replaces the previous one.
        resumeButton.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.requestResume();
            }
        });
        pauseButton.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.requestPause();
            }
        });
        resetButton.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.requestReset();
            }
        });

        dialog.show();
        // Width comes from a dimension resource and the height wraps the content; both are applied
        // to the window after show.
        dialog.getWindow().setLayout(
                getResources().getDimensionPixelSize(R.dimen.clock_dialog_width),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Attaches the presenter only when it exists and has no view yet, so repeated calls do not
     * re-run attachView.
     */
    public void ensureAttached() {
        if (presenter != null && !presenter.isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    public void setResetVisibility(int visibility) {
        resetButton.setVisibility(visibility);
    }

    @Override
    public void setResumeText(int stringResourceId) {
        resumeButton.setText(stringResourceId);
    }

    @Override
    public void setDialerVisibility(int visibility) {
        dialerGrid.setVisibility(visibility);
    }

    @Override
    public void setPauseVisibility(int visibility) {
        pauseButton.setVisibility(visibility);
    }

    @Override
    public void setPausedLayoutVisibility(int visibility) {
        pausedLayout.setVisibility(visibility);
    }

    @Override
    public void setClockText(String text) {
        // Keeps the button label and the dialog's time text identical.
        setText(text);
        clockText.setText(text);
    }

    @Override
    public void onAttachedToWindow() {
        // Attaching shows the time and resumes ticking for a running clock.
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Without a view, the presenter's next tick does not re-post, so ticking stops.
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
