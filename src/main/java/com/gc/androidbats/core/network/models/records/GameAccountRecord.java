/*
 * Snapshot of one game's account as exchanged in JSON: the scorer, score entries, stream sources,
 * inning state and play status. Every class here is immutable, with nested final classes mirroring
 * nested JSON objects, and @SerializedName maps snake_case keys onto camelCase fields. Values are
 * stored as given, lists are kept by reference, and nothing is validated.
 */
package com.gc.androidbats.core.network.models.records;

import com.gc.androidbats.core.network.models.entities.GameEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameAccountRecord {

    public final Scorer scorer;

    public final List<TeamScore> scores;

    public final Sources sources;

    public final State state;

    /**
     * Read from the JSON key status, not playStatus.
     */
    @SerializedName("status")
    public final GameEntity.PlayStatus playStatus;

    /**
     * Held as a double, so fractional values in save_ts are kept.
     */
    @SerializedName("save_ts")
    public final double saveTs;

    public GameAccountRecord(Scorer scorer,
                             List<TeamScore> scores,
                             Sources sources,
                             State state,
                             GameEntity.PlayStatus playStatus,
                             double saveTs) {
        this.scorer = scorer;
        this.scores = scores;
        this.sources = sources;
        this.state = state;
        this.playStatus = playStatus;
        this.saveTs = saveTs;
    }


    /**
     * Inning position: half and inning are plain ints with no range check, and bases holds one
     * BaseState per array entry.
     */
    public static final class State {

        public final int half;

        public final int inning;

        public final List<BaseState> bases;

        public State(int half, int inning, List<BaseState> bases) {
            this.half = half;
            this.inning = inning;
            this.bases = bases;
        }

        /**
         * Wraps a single int, so each base appears in JSON as an object with a base key.
         */
        public static class BaseState {

            public final int base;

            public BaseState(int base) {
                this.base = base;
            }
        }
    }

    public static final class Sources {

        @SerializedName("stream_id")
        public final String streamId;

        @SerializedName("resume_hash")
        public final String resumeHash;

        /**
         * Boxed Integer, so a missing sabertooth_major_version can stay null, which an int could
         * not.
         */
        @SerializedName("sabertooth_major_version")
        public final Integer sabertoothMajorVersion;

        public Sources(String streamId, String resumeHash, Integer sabertoothMajorVersion) {
            this.streamId = streamId;
            this.resumeHash = resumeHash;
            this.sabertoothMajorVersion = sabertoothMajorVersion;
        }
    }

    /**
     * The user recorded as scorer, with user_id, first_name and last_name mapped to camelCase
     * fields.
     */
    public static final class Scorer {

        public final String email;

        @SerializedName("first_name")
        public final String firstName;

        @SerializedName("last_name")
        public final String lastName;

        @SerializedName("user_id")
        public final String userId;

        public Scorer(String email, String firstName, String lastName, String userId) {
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.userId = userId;
        }
    }

    /**
     * Each entry of scores pairs one int score with the team_id it belongs to.
     */
    public static final class TeamScore {

        public final int score;

        @SerializedName("team_id")
        public final String teamId;

        public TeamScore(int score, String teamId) {
            this.score = score;
            this.teamId = teamId;
        }
    }
}
