/*
 * Maps each play outcome to an ordered array of AudioCue values. Most pitch outcomes open with
 * THROW, and swinging strikes add SWING before CATCH. Several outs end with OUT_ALT. Base-running,
 * balk and scoring outcomes carry one cue, or none for BASE_RUNNING_EMPTY.
 */
package com.gc.androidbats.gamestream.pitch;

public enum PlayOutcome {
    BALL_IN_PLAY_OUT(new AudioCue[]{AudioCue.THROW, AudioCue.HARD_HIT, AudioCue.CATCH}),
    BALL_IN_PLAY_HIT(new AudioCue[]{AudioCue.THROW, AudioCue.HARD_HIT, AudioCue.CHEERS_SHORT}),
    ERROR(new AudioCue[]{AudioCue.THROW, AudioCue.HARD_HIT, AudioCue.BALL_BOUNCE}),
    OFFENSIVE_INTERFERENCE(new AudioCue[]{AudioCue.THROW, AudioCue.HARD_HIT, AudioCue.OUT_ALT}),
    FOUL(new AudioCue[]{AudioCue.THROW, AudioCue.SOFT_HIT, AudioCue.FOUL_ALT}),
    FOUL_TIP_OUT(new AudioCue[]{AudioCue.THROW, AudioCue.SOFT_HIT, AudioCue.CATCH, AudioCue.OUT_ALT}),
    WALK(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH, AudioCue.TAKE_A_BASE}),
    HIT_BY_PITCH(new AudioCue[]{AudioCue.THROW, AudioCue.HIT_BY_PITCH, AudioCue.TAKE_A_BASE}),
    OTHER_OUT(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH}),
    BALK(new AudioCue[]{AudioCue.SLIDE}),
    BASE_RUNNING_SLIDE(new AudioCue[]{AudioCue.SLIDE}),
    BASE_RUNNING_OUT(new AudioCue[]{AudioCue.OUT_ALT}),
    /**
     * An empty array, not null, so callers can loop over the events of every constant without a
     * null check.
     */
    BASE_RUNNING_EMPTY(new AudioCue[]{}),
    BALL_ONE(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH, AudioCue.BALL_ONE}),
    BALL_TWO(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH, AudioCue.BALL_TWO}),
    BALL_THREE(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH, AudioCue.BALL_THREE}),
    BALL_FOUR(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH, AudioCue.BALL_FOUR}),
    STRIKE_ONE_LOOKING(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH, AudioCue.STRIKE_ONE}),
    STRIKE_TWO_LOOKING(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH, AudioCue.STRIKE_TWO}),
    STRIKE_THREE_LOOKING(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH, AudioCue.STRIKE_THREE}),
    STRIKE_ONE_SWINGING(new AudioCue[]{AudioCue.THROW, AudioCue.SWING, AudioCue.CATCH, AudioCue.STRIKE_ONE}),
    STRIKE_TWO_SWINGING(new AudioCue[]{AudioCue.THROW, AudioCue.SWING, AudioCue.CATCH, AudioCue.STRIKE_TWO}),
    STRIKE_THREE_SWINGING(new AudioCue[]{AudioCue.THROW, AudioCue.SWING, AudioCue.CATCH, AudioCue.STRIKE_THREE}),
    /**
     * In each dropped third strike pair the out variant differs only by a trailing OUT_ALT; the
     * looking pair also omits SWING.
     */
    DROPPED_THIRD_STRIKE_SWINGING_SAFE(new AudioCue[]{AudioCue.THROW, AudioCue.SWING, AudioCue.CATCH}),
    DROPPED_THIRD_STRIKE_SWINGING_OUT(new AudioCue[]{AudioCue.THROW, AudioCue.SWING, AudioCue.CATCH, AudioCue.OUT_ALT}),
    DROPPED_THIRD_STRIKE_LOOKING_SAFE(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH}),
    DROPPED_THIRD_STRIKE_LOOKING_OUT(new AudioCue[]{AudioCue.THROW, AudioCue.CATCH, AudioCue.OUT_ALT}),
    SCORE(new AudioCue[]{AudioCue.CHEERS_SHORT});

    private final AudioCue[] events;

    PlayOutcome(AudioCue[] events) {
        this.events = events;
    }

    /**
     * Returns the constant's own array, shared by all callers, so writing into it would change the
     * cues every later caller sees.
     */
    public final AudioCue[] getEvents() {
        return events;
    }
}
