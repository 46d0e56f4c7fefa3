/*
 * Immutable record of fifteen flags, each marking an action that can accompany a runner being
 * safe. Every field is final and is set only by the single constructor. Its parcel wrapper writes
 * and reads the flags in constructor-parameter order, so adding, removing or reordering a field
 * needs a matching change there.
 */
package com.gc.sabertooth.baseball.models.state;

/**
 * Contains a flag for each action that is recorded when a runner is safe
 * (for example, did not get caught stealing).
 */
public class RunnerSafeActionContext {

    public final boolean attemptedPickoff;
    public final boolean stoleBase;
    public final boolean defensiveIndifference;
    public final boolean onThrow;
    public final boolean throwingError;
    public final boolean onLastPlay;
    public final boolean taggedUp;
    public final boolean onSamePitch;
    public final boolean wildPitch;
    public final boolean passedBall;
    public final boolean onSameError;
    public final boolean onDifferentError;
    public final boolean fieldingError;
    public final boolean didNotAdvance;
    public final boolean fieldersChoice;

    /**
     * All fifteen arguments are booleans passed by position, so swapping two compiles but silently
     * mislabels the flags; the parcel reader depends on this exact order.
     */
    public RunnerSafeActionContext(
            boolean attemptedPickoff,
            boolean stoleBase,
            boolean defensiveIndifference,
            boolean onThrow,
            boolean throwingError,
            boolean onLastPlay,
            boolean taggedUp,
            boolean onSamePitch,
            boolean wildPitch,
            boolean passedBall,
            boolean onSameError,
            boolean onDifferentError,
            boolean fieldingError,
            boolean didNotAdvance,
            boolean fieldersChoice) {
        this.attemptedPickoff = attemptedPickoff;
        this.stoleBase = stoleBase;
        this.defensiveIndifference = defensiveIndifference;
        this.onThrow = onThrow;
        this.throwingError = throwingError;
        this.onLastPlay = onLastPlay;
        this.taggedUp = taggedUp;
        this.onSamePitch = onSamePitch;
        this.wildPitch = wildPitch;
        this.passedBall = passedBall;
        this.onSameError = onSameError;
        this.onDifferentError = onDifferentError;
        this.fieldingError = fieldingError;
        this.didNotAdvance = didNotAdvance;
        this.fieldersChoice = fieldersChoice;
    }
}
