/*
 * Runs a game clock dialog: holds the clock state, saves each clock change to the stream store,
 * and keeps a six-digit keypad buffer in step with the clock. Resume, pause and reset requests are
 * posted as messages to a main-looper handler, so these state changes and every 100 ms tick run in
 * order on the main thread. A tick re-posts itself only while a view is attached, so detaching the
 * view ends the tick chain and attaching starts it again. While the clock is paused, the keypad
 * edits the buffer, and resuming makes the buffer's value the clock's elapsed seconds. Changing
 * the count direction also resets the clock and notifies the scoring presenter.
 */
package com.gc.androidbats.scorekeeping.ui.gameclock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.model.StreamStore;
import com.gc.androidbats.scorekeeping.ui.model.GameClockTimer;
import com.gc.androidbats.scorekeeping.ui.model.GameClockTimer.CountMode;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringPresenter;
import com.gc.androidbats.shared.ui.settings.GameSettings.GameClockSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GameClockPresenter extends BasePresenter<GameClockDisplay> implements GameClockContract {

    /**
     * Source of the initial clock, and receives every new clock value so the clock outlives the
     * presenter.
     */
    private StreamStore streamStore;
    /**
     * In the shown code it is told only of count-mode and enabled changes, through
     * onGameClockChanged.
     */
    private ScoringPresenter scoringStore;

    // Metadata about the clock itself (settings, state, elapsed since last pause, etc).
    private GameClockTimer gameClock;
    // Digits shown and edited through the keypad.
    private ElapsedTimeDigits digits;

    /**
     * Handles messages 0 tick, 1 resume, 2 pause and 3 reset. The request methods and setCountMode
     * post them, so they are handled one at a time on the main thread.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Read once per message. With a null view the state still changes, but no UI is
            // touched and ticking stops.
            final GameClockDisplay view = getView();

            switch (msg.what) {
                case 0:
                    // Tick
                    if (view != null) messageHandler.sendEmptyMessageDelayed(0, 100);
                    // Keeps the keypad buffer equal to the running time, so pausing or refreshing
                    // shows the latest value.
                    digits.setSeconds(gameClock.currentSeconds());

                    if (view != null) {
                        view.setClockText(formatTime(gameClock.currentSeconds()));
                    }
                    break;
                case 1:
                    // Resume
                    messageHandler.sendEmptyMessage(0);
                    // The keypad buffer becomes the elapsed base. For example, keys 1, 2, 3 give
                    // 00:01:23, so 83 seconds is stored as the elapsed time at the last pause.
                    gameClock = gameClock.resume()
                            .setElapsedSecondsAtLastPause(digits.toSeconds())
                            .build();
                    streamStore.setGameClock(gameClock);
                    if (view != null) {
                        view.setResumeText(R.string.clock_resume);
                        view.setDialerVisibility(View.GONE);
                        view.setPausedLayoutVisibility(View.GONE);
                        view.setResetVisibility(View.VISIBLE);
                        view.setPauseVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // Pause
                    messageHandler.removeMessages(0);
                    gameClock = gameClock.pause().build();
                    streamStore.setGameClock(gameClock);
                    // Seeds the keypad buffer with the paused time, so keypad edits start from it.
                    digits.setSeconds(gameClock.currentSeconds());

                    if (view != null) {
                        view.setPauseVisibility(View.GONE);
                        view.setDialerVisibility(View.VISIBLE);
                        view.setPausedLayoutVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    // Reset
                    messageHandler.removeMessages(0);
                    gameClock = gameClock.reset().build();
                    streamStore.setGameClock(gameClock);
                    // Clears the keypad buffer to 00:00:00 with a positive sign.
                    digits.reset();

                    if (view != null) {
                        view.setClockText(formatTime(gameClock.currentSeconds()));
                        view.setResumeText(R.string.clock_start);
                        view.setResetVisibility(View.GONE);
                        view.setPausedLayoutVisibility(View.VISIBLE);
                        view.setDialerVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Starts from the clock held in the stream store. Both stores arrive through the Dagger
     * factory.
     */
    GameClockPresenter(StreamStore streamStore, ScoringPresenter scoringStore) {
        this.streamStore = streamStore;
        this.scoringStore = scoringStore;

        this.gameClock = streamStore.getGameClock();

        // A clock that was stored while running takes one tick now; it keeps ticking while a view
        // is attached.
        if (this.gameClock.isRunning()) {
            messageHandler.sendEmptyMessage(0);
        }

        // The buffer starts at the stored clock's current time.
        this.digits = new ElapsedTimeDigits(this.gameClock.currentSeconds());
    }

    /**
     * Display form for the clock text, with separators and a leading minus for negative values.
     */
    private static String formatTime(long seconds) {
        return formatTime(seconds, true, true);
    }

    /**
     * Splits seconds into hours, minutes and seconds, each as an absolute value so the sign
     * appears at most once, in front. Hours are taken modulo 99, so each part has two digits. For
     * example, 3725 gives 01:02:05, and -65 gives -00:01:05 because -65/60 truncates to -1 and
     * -65%60 is -5.
     */
    private static String formatTime(long seconds, boolean includeSeparators, boolean includeNegation) {
        final int hh = Math.abs((int) (seconds / 60 / 60) % 99);
        final int mm = Math.abs((int) (seconds / 60) % 60);
        final int ss = Math.abs((int) (seconds) % 60);

        // Without separators or negation the result is exactly six digit characters, which
        // ElapsedTimeDigits.setSeconds relies on.
        String format = includeSeparators ? "%1$02d:%2$02d:%3$02d" : "%1$02d%2$02d%3$02d";
        if (includeNegation && seconds < 0) format = "-" + format;
        return String.format(format, hh, mm, ss);
    }

    /**
     * Appends a keypad digit to the buffer and shows the buffer; it expects an attached view. A
     * press while the leading hour digit is nonzero leaves the buffer unchanged.
     */
    public void enterDigit(int digit) {
        digits.pushDigit(digit);
        getView().setClockText(digits.toDisplayString());
    }

    /**
     * Shows the current time at once and restarts ticking for a running clock.
     */
    @Override
    public void attachView(GameClockDisplay view) {
        super.attachView(view);

        view.setClockText(formatTime(gameClock.currentSeconds()));
        if (gameClock.isRunning()) {
            // Removing first leaves a single tick chain. A tick already queued plus this one would
            // otherwise run two chains and redraw twice as often.
            messageHandler.removeMessages(0);
            messageHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Check if the given shared setting counts the opposite way from the clock's current count mode.
     */
    public boolean changesCountMode(GameClockSetting clockSetting) {
        // DISABLED and any other setting never count as a change, whatever the current mode.
        switch (clockSetting) {
            case COUNT_DOWN:
                return gameClock.countMode() == CountMode.UP;
            case COUNT_UP:
                return gameClock.countMode() == CountMode.DOWN;
            default:
                return false;
        }
    }

    /**
     * Applies a shared setting to the clock, saves it and notifies the scoring presenter. A switch
     * of direction posts a reset that runs after this call returns, on the already updated clock,
     * and saves it again. DISABLED keeps the mode and does not reset.
     */
    public void setCountMode(GameClockSetting clockSetting) {
        // Captured before rebuilding, so a change of direction can be detected.
        final CountMode currentMode = gameClock.countMode();

        switch (clockSetting) {
            case DISABLED:
                gameClock = gameClock.toBuilder().setIsEnabled(false).build();
                break;
            case COUNT_DOWN:
                gameClock = gameClock.toBuilder()
                        .setIsEnabled(true)
                        .setCountMode(CountMode.DOWN)
                        .build();
                if (currentMode == CountMode.UP) messageHandler.sendEmptyMessage(3);
                break;
            case COUNT_UP:
                gameClock = gameClock.toBuilder()
                        .setIsEnabled(true)
                        .setCountMode(CountMode.UP)
                        .build();
                if (currentMode == CountMode.DOWN) messageHandler.sendEmptyMessage(3);
                break;
        }
        streamStore.setGameClock(gameClock);
        scoringStore.onGameClockChanged(gameClock);
    }

    /**
     * Pushes the whole clock state into the view and opens the dialog; it does nothing without a
     * view.
     */
    public void refreshView() {
        final GameClockDisplay view = getView();
        if (view == null) {
            return;
        }

        // A paused or reset clock shows the keypad buffer, so digits typed before the dialog is
        // reopened stay visible.
        view.setClockText(gameClock.isRunning() ? formatTime(gameClock.currentSeconds()) : digits.toDisplayString());
        view.setResetVisibility(gameClock.isReset() ? View.GONE : View.VISIBLE);
        view.setResumeText(gameClock.isReset() ? R.string.clock_start : R.string.clock_resume);
        view.setPauseVisibility(gameClock.isRunning() ? View.VISIBLE : View.GONE);
        view.setPausedLayoutVisibility(gameClock.isRunning() ? View.GONE : View.VISIBLE);
        view.setDialerVisibility(gameClock.isRunning() ? View.GONE : View.VISIBLE);
        view.showDialog();
    }

    /**
     * Drops the last digit and shifts a zero in at the front, so 00:01:23 becomes 00:00:12. It
     * expects an attached view.
     */
    public void backspace() {
        digits.removeLastDigit();
        getView().setClockText(digits.toDisplayString());
    }

    /**
     * Posted rather than run directly, so it is ordered with ticks and other requests on the main
     * thread.
     */
    public void requestPause() {
        messageHandler.sendEmptyMessage(2);
    }

    public void requestReset() {
        messageHandler.sendEmptyMessage(3);
    }

    public void requestResume() {
        messageHandler.sendEmptyMessage(1);
    }

    /**
     * Get the count mode for the shared settings from the actual clock.
     */
    public GameClockSetting getCountMode() {
        // A disabled clock reports DISABLED whatever its stored direction.
        if (!gameClock.isEnabled()) return GameClockSetting.DISABLED;
        switch (gameClock.countMode()) {
            case UP:
                return GameClockSetting.COUNT_UP;
            case DOWN:
                return GameClockSetting.COUNT_DOWN;
            default:
                throw new IllegalStateException("CountMode is neither UP nor DOWN");
        }
    }

    /**
     * Six-digit HHMMSS edit buffer with a separate sign. The digits are not normalized, so
     * 00:00:99 is allowed and converts to 99 seconds.
     */
    private final class ElapsedTimeDigits {
        // False if the shown time is negative.
        boolean positive = true;
        /**
         * Index 0 is the tens of hours and index 5 the units of seconds. It holds six entries
         * after each operation.
         */
        private List<Integer> digits;

        ElapsedTimeDigits(long seconds) {
            digits = new ArrayList<>(Arrays.asList(0, 0, 0, 0, 0, 0));

            setSeconds(seconds);
        }

        String toDisplayString() {
            return new StringBuilder(positive ? "" : "-")
                    .append(digits.get(0)).append(digits.get(1))
                    .append(":")
                    .append(digits.get(2)).append(digits.get(3))
                    .append(":")
                    .append(digits.get(4)).append(digits.get(5))
                    .toString();
        }

        /**
         * Refills all six digits from the unsigned six-digit form and keeps the sign apart, so -65
         * gives 000105 with positive false.
         */
        void setSeconds(long seconds) {
            digits.clear();
            positive = seconds >= 0;
            final char[] timeChars = formatTime(seconds, false, false).toCharArray();

            for (int i = 0; i < timeChars.length; i++) {
                digits.add(Character.getNumericValue(timeChars[i]));
            }
        }

        /**
         * Shifts the digits left and appends the new one. It returns false without change when the
         * leading digit is nonzero, so no entered digit is lost, and it leaves the sign as it was.
         */
        boolean pushDigit(int digit) {
            if (digits.get(0) != 0) return false;

            digits.remove(0);
            digits.add(digit);
            return true;
        }

        void reset() {
            this.positive = true;
            digits = new ArrayList<>(Arrays.asList(0, 0, 0, 0, 0, 0));
        }

        /**
         * For example, 000123 gives 0*3600 + 1*60 + 23 = 83, negated when the sign is negative.
         */
        long toSeconds() {
            final int hr = digits.get(0)*10 + digits.get(1);
            final int min = digits.get(2)*10 + digits.get(3);
            final int sec = digits.get(4)*10 + digits.get(5);

            return (positive ? 1 : -1) * (hr*3600 + min*60 + sec);
        }

        /**
         * Inverse of pushDigit: it drops the last digit and inserts a zero at index 0, keeping six
         * entries.
         */
        void removeLastDigit() {
            digits.remove(digits.size() - 1);
            digits.add(0, 0);
        }
    }
}
