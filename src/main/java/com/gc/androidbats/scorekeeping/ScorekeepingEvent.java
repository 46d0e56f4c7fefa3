/*
 * Defines the closed set of user actions that a ScorekeepingView emits and that
 * ScorekeepingPresenter.attachView handles through an instanceof chain. Each subclass is an
 * immutable value holding the game the action concerns. The retry event also holds the stream id
 * and launch reason. Every subclass has value-based equals, hashCode and toString, so two events
 * with equal fields compare equal.
 */
package com.gc.androidbats.scorekeeping;

import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity.LaunchReason;

import app.holder.GameWithTeams;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ScorekeepingEvent {
    /**
     * The private constructor means only the nested classes can extend this type. As a result, the
     * four branches in attachView cover every event; a new subclass needs its own branch there, or
     * it is silently ignored.
     */
    private ScorekeepingEvent() {}

    /**
     * The presenter answers this event by calling openScorekeeping on the view with the carried
     * game.
     */
    public static final class EditGameClicked extends ScorekeepingEvent {
        private final GameWithTeams game;

        @NotNull
        public final GameWithTeams getGame() {
            return this.game;
        }

        public EditGameClicked(@NotNull GameWithTeams game) {
            super();
            this.game = game;
        }

        /**
         * Two events are equal when they are the same instance, or the same subclass with equal
         * games. Intrinsics.areEqual handles null on either side without throwing.
         */
        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof ScorekeepingEvent.EditGameClicked) {
                    ScorekeepingEvent.EditGameClicked that = (ScorekeepingEvent.EditGameClicked)other;
                    if(Intrinsics.areEqual(this.game, that.game)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Consistent with equals because it hashes only the game, using 0 when the game is null.
         */
        public int hashCode() {
            GameWithTeams value = this.game;
            return value != null?value.hashCode():0;
        }

        @NotNull
        public String toString() {
            // The label starts with "On" and differs from the class name, so log output shows
            // OnEditGameClicked rather than EditGameClicked.
            return "OnEditGameClicked(game=" + this.game + ")";
        }
    }

    /**
     * Emitted from the retry prompt. It carries the game, stream id and launch reason that
     * scoreStreamFor needs to repeat the stream lookup with the same arguments.
     */
    public static final class RetryScoreStreamClicked extends ScorekeepingEvent {
        private final GameWithTeams game;
        private final String streamId;
        private final LaunchReason launchReason;

        @NotNull
        public final GameWithTeams getGame() {
            return this.game;
        }

        @NotNull
        public final String getStreamId() {
            return this.streamId;
        }

        @NotNull
        public final LaunchReason getLaunchReason() {
            return this.launchReason;
        }

        public RetryScoreStreamClicked(@NotNull GameWithTeams game, @NotNull String streamId, @NotNull LaunchReason launchReason) {
            super();
            this.game = game;
            this.streamId = streamId;
            this.launchReason = launchReason;
        }

        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof ScorekeepingEvent.RetryScoreStreamClicked) {
                    ScorekeepingEvent.RetryScoreStreamClicked that = (ScorekeepingEvent.RetryScoreStreamClicked)other;
                    // All three fields must match; a different launch reason alone makes two
                    // retries unequal.
                    if(Intrinsics.areEqual(this.game, that.game) && Intrinsics.areEqual(this.streamId, that.streamId) && Intrinsics.areEqual(this.launchReason, that.launchReason)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            GameWithTeams gameValue = this.game;
            // Uses the usual multiply-by-31 combination over game, streamId and launchReason in
            // that order, counting nulls as 0. With field hashes g, s and r, the result is (g*31 +
            // s)*31 + r. Int overflow simply wraps, which does no harm for hashing.
            int result = ((gameValue != null?gameValue.hashCode():0) * 31 + (this.streamId != null?this.streamId.hashCode():0)) * 31;
            LaunchReason reason = this.launchReason;
            return result + (reason != null?reason.hashCode():0);
        }

        @NotNull
        public String toString() {
            return "OnRetryScoreStreamClicked(game=" + this.game + ", streamId=" + this.streamId + ", launchReason=" + this.launchReason + ")";
        }
    }

    /**
     * The presenter answers this event by creating a fresh stream for the game through
     * createStream instead of reusing the existing one.
     */
    public static final class ScoreNewVersionClicked extends ScorekeepingEvent {
        private final GameWithTeams game;

        @NotNull
        public final GameWithTeams getGame() {
            return this.game;
        }

        public ScoreNewVersionClicked(@NotNull GameWithTeams game) {
            super();
            this.game = game;
        }

        /**
         * Equal only to another ScoreNewVersionClicked with an equal game.
         */
        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof ScorekeepingEvent.ScoreNewVersionClicked) {
                    ScorekeepingEvent.ScoreNewVersionClicked that = (ScorekeepingEvent.ScoreNewVersionClicked)other;
                    if(Intrinsics.areEqual(this.game, that.game)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            GameWithTeams value = this.game;
            return value != null?value.hashCode():0;
        }

        @NotNull
        public String toString() {
            return "OnScoreNewVersionClicked(game=" + this.game + ")";
        }
    }

    /**
     * The presenter answers this event by loading the game's accounts again and passing them
     * through resolveAccountsList.
     */
    public static final class ScoreGameConfirmed extends ScorekeepingEvent {
        private final GameWithTeams game;

        @NotNull
        public final GameWithTeams getGame() {
            return this.game;
        }

        public ScoreGameConfirmed(@NotNull GameWithTeams game) {
            super();
            this.game = game;
        }

        public boolean equals(@Nullable Object other) {
            if(this != other) {
                if(other instanceof ScorekeepingEvent.ScoreGameConfirmed) {
                    ScorekeepingEvent.ScoreGameConfirmed that = (ScorekeepingEvent.ScoreGameConfirmed)other;
                    if(Intrinsics.areEqual(this.game, that.game)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Hashes only the game, which matches equals.
         */
        public int hashCode() {
            GameWithTeams value = this.game;
            return value != null?value.hashCode():0;
        }

        @NotNull
        public String toString() {
            return "OnScoreGameConfirmed(game=" + this.game + ")";
        }
    }
}
