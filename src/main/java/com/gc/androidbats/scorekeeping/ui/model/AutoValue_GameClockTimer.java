/*
 * Immutable value implementation of GameClockTimer. The constructor stores seven properties. It
 * rejects null for countMode, systemCurrentTimeMillis and state, but lets the three Long timing
 * fields stay null. The nested Builder holds the same properties in mutable fields, and build()
 * checks the required ones before calling the private constructor. toBuilder() copies every
 * property into a fresh Builder; GameClockTimer's resume, pause and reset use that copy to derive
 * changed timers without touching the original. equals and hashCode cover all seven properties.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import rx.functions.Func0;

final class AutoValue_GameClockTimer extends GameClockTimer {

    private final boolean isEnabled;

    private final CountMode countMode;

    /**
     * Seconds on the clock at the last pause, and the base that running time is added to or
     * subtracted from; may be null.
     */
    private final Long elapsedSecondsAtLastPause;

    /**
     * Wall-clock millis captured by resume(); pause() and reset() set it back to null.
     */
    private final Long startTimeMillis;

    /**
     * Only stored, copied and compared here; among these files only reset() touches it, clearing
     * it to null.
     */
    private final Long exitTimeMillis;

    /**
     * Time source in millis, read by currentSeconds and resume; builder() defaults it to
     * System::currentTimeMillis.
     */
    private final Func0<Long> systemCurrentTimeMillis;

    private final State state;

    private AutoValue_GameClockTimer(
            boolean isEnabled,
            CountMode countMode,
            Long elapsedSecondsAtLastPause,
            Long startTimeMillis,
            Long exitTimeMillis,
            Func0<Long> systemCurrentTimeMillis,
            State state) {
        this.isEnabled = isEnabled;
        // countMode, systemCurrentTimeMillis and state must be non-null and fail with a
        // NullPointerException naming the field; the three Long fields are accepted as null.
        if (countMode == null) {
            throw new NullPointerException("Null countMode");
        }
        this.countMode = countMode;
        this.elapsedSecondsAtLastPause = elapsedSecondsAtLastPause;
        this.startTimeMillis = startTimeMillis;
        this.exitTimeMillis = exitTimeMillis;
        if (systemCurrentTimeMillis == null) {
            throw new NullPointerException("Null systemCurrentTimeMillis");
        }
        this.systemCurrentTimeMillis = systemCurrentTimeMillis;
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.state = state;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public CountMode countMode() {
        return countMode;
    }

    @Override
    public Long elapsedSecondsAtLastPause() {
        return elapsedSecondsAtLastPause;
    }

    @Override
    public Long startTimeMillis() {
        return startTimeMillis;
    }

    @Override
    public Long exitTimeMillis() {
        return exitTimeMillis;
    }

    @Override
    protected Func0<Long> systemCurrentTimeMillis() {
        return systemCurrentTimeMillis;
    }

    @Override
    protected State state() {
        return state;
    }

    @Override
    public String toString() {
        return "GameClockTimer{"
                + "isEnabled=" + isEnabled + ", "
                + "countMode=" + countMode + ", "
                + "elapsedSecondsAtLastPause=" + elapsedSecondsAtLastPause + ", "
                + "startTimeMillis=" + startTimeMillis + ", "
                + "exitTimeMillis=" + exitTimeMillis + ", "
                + "systemCurrentTimeMillis=" + systemCurrentTimeMillis + ", "
                + "state=" + state
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GameClockTimer) {
            GameClockTimer that = (GameClockTimer) o;
            // Nullable Long fields treat null and null as equal and otherwise use Long.equals; the
            // other fields call equals directly because the constructor has already rejected null
            // for them.
            return (this.isEnabled == that.isEnabled())
                    && (this.countMode.equals(that.countMode()))
                    && ((this.elapsedSecondsAtLastPause == null) ? (that.elapsedSecondsAtLastPause() == null) : this.elapsedSecondsAtLastPause.equals(that.elapsedSecondsAtLastPause()))
                    && ((this.startTimeMillis == null) ? (that.startTimeMillis() == null) : this.startTimeMillis.equals(that.startTimeMillis()))
                    && ((this.exitTimeMillis == null) ? (that.exitTimeMillis() == null) : this.exitTimeMillis.equals(that.exitTimeMillis()))
                    && (this.systemCurrentTimeMillis.equals(that.systemCurrentTimeMillis()))
                    && (this.state.equals(that.state()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each property into h by multiplying by 1000003 and then XOR-ing its hash, in the
        // same order that equals compares them. The boolean uses 1231 or 1237, as Boolean.hashCode
        // does, and a null Long contributes 0; for example, an enabled timer first gives 1000003 ^
        // 1231.
        int h = 1;
        h *= 1000003;
        h ^= this.isEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= this.countMode.hashCode();
        h *= 1000003;
        h ^= (this.elapsedSecondsAtLastPause == null) ? 0 : this.elapsedSecondsAtLastPause.hashCode();
        h *= 1000003;
        h ^= (this.startTimeMillis == null) ? 0 : this.startTimeMillis.hashCode();
        h *= 1000003;
        h ^= (this.exitTimeMillis == null) ? 0 : this.exitTimeMillis.hashCode();
        h *= 1000003;
        h ^= this.systemCurrentTimeMillis.hashCode();
        h *= 1000003;
        h ^= this.state.hashCode();
        return h;
    }

    @Override
    public GameClockTimer.Builder toBuilder() {
        // The returned builder starts from every current value, so callers only set what changes
        // and then call build().
        return new AutoValue_GameClockTimer.Builder(this);
    }

    static final class Builder extends GameClockTimer.Builder {
        /**
         * Boxed so that build() can tell an unset flag (null) apart from false.
         */
        private Boolean isEnabled;
        private CountMode countMode;
        private Long elapsedSecondsAtLastPause;
        private Long startTimeMillis;
        private Long exitTimeMillis;
        private Func0<Long> systemCurrentTimeMillis;
        private State state;

        Builder() {
        }

        /**
         * Copies all seven properties from any GameClockTimer, including null timing values.
         */
        Builder(GameClockTimer source) {
            this.isEnabled = source.isEnabled();
            this.countMode = source.countMode();
            this.elapsedSecondsAtLastPause = source.elapsedSecondsAtLastPause();
            this.startTimeMillis = source.startTimeMillis();
            this.exitTimeMillis = source.exitTimeMillis();
            this.systemCurrentTimeMillis = source.systemCurrentTimeMillis();
            this.state = source.state();
        }

        @Override
        public GameClockTimer.Builder setIsEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }

        @Override
        public GameClockTimer.Builder setCountMode(CountMode countMode) {
            this.countMode = countMode;
            return this;
        }

        @Override
        public GameClockTimer.Builder setElapsedSecondsAtLastPause(Long elapsedSecondsAtLastPause) {
            this.elapsedSecondsAtLastPause = elapsedSecondsAtLastPause;
            return this;
        }

        @Override
        public GameClockTimer.Builder setStartTimeMillis(Long startTimeMillis) {
            this.startTimeMillis = startTimeMillis;
            return this;
        }

        @Override
        public GameClockTimer.Builder setExitTimeMillis(Long exitTimeMillis) {
            this.exitTimeMillis = exitTimeMillis;
            return this;
        }

        @Override
        public GameClockTimer.Builder setSystemCurrentTimeMillis(Func0<Long> systemCurrentTimeMillis) {
            this.systemCurrentTimeMillis = systemCurrentTimeMillis;
            return this;
        }

        @Override
        public GameClockTimer.Builder setState(State state) {
            this.state = state;
            return this;
        }

        @Override
        public GameClockTimer build() {
            // Collects the name of every unset required property before failing. For example, a
            // builder with only countMode set throws "Missing required properties: isEnabled
            // systemCurrentTimeMillis state". The three Long timing fields are optional and may
            // stay null.
            String missing = "";
            if (this.isEnabled == null) {
                missing += " isEnabled";
            }
            if (this.countMode == null) {
                missing += " countMode";
            }
            if (this.systemCurrentTimeMillis == null) {
                missing += " systemCurrentTimeMillis";
            }
            if (this.state == null) {
                missing += " state";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // isEnabled is unboxed here; the check above ensures it is non-null.
            return new AutoValue_GameClockTimer(
                    this.isEnabled,
                    this.countMode,
                    this.elapsedSecondsAtLastPause,
                    this.startTimeMillis,
                    this.exitTimeMillis,
                    this.systemCurrentTimeMillis,
                    this.state);
        }
    }

}
