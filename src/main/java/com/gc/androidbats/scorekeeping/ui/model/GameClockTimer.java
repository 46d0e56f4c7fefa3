/*
 * Immutable game clock that counts seconds up or down between pauses. While PAUSED the value is
 * elapsedSecondsAtLastPause. While RUNNING it is that base plus or minus the whole seconds since
 * startTimeMillis, read from an injectable time function. resume, pause and reset each return a
 * Builder preset from toBuilder(), so the caller must call build() to get the changed timer.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import android.text.format.DateUtils;

import rx.functions.Func0;

import timber.log.Timber;

public abstract class GameClockTimer {
    /**
     * Defaults are paused, zero elapsed, enabled, counting up and the system clock;
     * startTimeMillis and exitTimeMillis stay null.
     */
    public static Builder builder() {
        return new AutoValue_GameClockTimer.Builder()
                .setSystemCurrentTimeMillis(System::currentTimeMillis)
                .setState(State.PAUSED)
                .setElapsedSecondsAtLastPause(0L)
                .setIsEnabled(true)
                .setCountMode(CountMode.UP);
    }

    public abstract boolean isEnabled();

    public abstract CountMode countMode();

    public abstract Long elapsedSecondsAtLastPause();

    public abstract Long startTimeMillis();

    public abstract Long exitTimeMillis();

    protected abstract Func0<Long> systemCurrentTimeMillis();

    protected abstract State state();

    public abstract Builder toBuilder();

    public Long currentSeconds() {
        switch (state()) {
            case PAUSED:
                return elapsedSecondsAtLastPause();

            case RUNNING:
                long elapsedMillis;
                Long startTimeMillis = startTimeMillis();

                // If a running timer has no start time, the error is logged and 0 is used as the
                // start.
                if (startTimeMillis == null) {
                    startTimeMillis = 0L;
                    Timber.e("GameClockTimer has inconsistent state: %s", this);
                }

                elapsedMillis = systemCurrentTimeMillis().call() - startTimeMillis;
                // Integer division truncates to whole seconds. For example, a paused base of 90
                // with 2500 ms elapsed gives 92 when counting UP and 88 when counting DOWN.
                Long elapsedSecondsLong = elapsedMillis / DateUtils.SECOND_IN_MILLIS;


                switch (countMode()) {
                    case UP:
                        return elapsedSecondsAtLastPause() + elapsedSecondsLong;
                    case DOWN:
                        return elapsedSecondsAtLastPause() - elapsedSecondsLong;
                }
        }

        return 0L;
    }

    public boolean isRunning() {
        return state() == State.RUNNING;
    }

    public boolean isPaused() {
        return state() == State.PAUSED;
    }

    public boolean isReset() {
        // Reset means paused at exactly zero; neither a running clock nor a paused one with time
        // on it counts as reset.
        return isPaused() && elapsedSecondsAtLastPause() == 0L;
    }

    public enum State {
        PAUSED, RUNNING
    }

    public Builder resume() {
        // Starts timing from now and keeps the paused base; a null base is replaced with 0 so that
        // currentSeconds has a value to add to.
        Builder builder = toBuilder()
                .setState(State.RUNNING)
                .setStartTimeMillis(systemCurrentTimeMillis().call());

        if (elapsedSecondsAtLastPause() == null) {
            builder.setElapsedSecondsAtLastPause(0L);
        }

        return builder;
    }

    public Builder pause() {
        // currentSeconds() is evaluated on this still-running timer, using its state and start
        // time, before the builder switches to PAUSED and clears the start.
        return toBuilder()
                .setState(State.PAUSED)
                .setElapsedSecondsAtLastPause(currentSeconds())
                .setStartTimeMillis(null);
    }

    public Builder reset() {
        // Returns the timing fields to their builder() defaults and clears exitTimeMillis, while
        // keeping isEnabled, countMode and the time source.
        return toBuilder()
                .setStartTimeMillis(null)
                .setState(State.PAUSED)
                .setElapsedSecondsAtLastPause(0L)
                .setExitTimeMillis(null);
    }

    public abstract static class Builder {
        public abstract Builder setIsEnabled(boolean isEnabled);

        public abstract Builder setCountMode(CountMode countMode);

        public abstract Builder setElapsedSecondsAtLastPause(Long elapsedSecondsAtLastPause);

        public abstract Builder setStartTimeMillis(Long startTimeMillis);

        public abstract Builder setExitTimeMillis(Long exitTimeMillis);

        public abstract Builder setSystemCurrentTimeMillis(Func0<Long> currentTimeMillis);

        public abstract Builder setState(State state);

        public abstract GameClockTimer build();
    }

    public enum CountMode {
        UP, DOWN
    }
}
