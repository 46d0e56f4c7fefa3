/*
 * Holds a game's rule settings as an immutable value with value equality: innings per game, two
 * optional pitch limits, a short fielder type and a game clock mode. A mutable Builder assembles
 * the value. fromTeam supplies the first four fields from a Team, fromStreamStore derives the
 * clock mode from the stream's game clock, setGameClockSetting can override that mode, and build
 * takes a snapshot; toBuilder goes the other way. Unless given other values, construction defaults
 * to 9 innings, no pitch limits and DISABLED for both enums, and every path rejects null enum
 * values.
 */
package com.gc.androidbats.shared.ui.settings;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.Team.ShortFielderType;
import com.gc.androidbats.scorekeeping.model.StreamStore;
import com.gc.androidbats.scorekeeping.ui.model.GameClockTimer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * Plain int, so unlike the pitch limits it always has a value; fromTeam throws when the team's
     * innings count is null rather than storing it.
     */
    private final int inningsPerGame;
    /**
     * Either pitch limit may be null; equality, hashing and toString treat null as an ordinary
     * value that matches only another null.
     */
    private final Integer pitchLimit1;
    private final Integer pitchLimit2;
    /**
     * Every construction path ends in the checking constructor, so a GameSettings never holds null
     * in either enum field.
     */
    private final ShortFielderType shortFielderType;
    private final GameClockSetting gameClockSetting;

    public enum GameClockSetting {
        DISABLED,
        COUNT_UP,
        COUNT_DOWN;

        /**
         * Maps each constant to the string resource shown for it; with exactly three constants all
         * covered, the default branch can only be reached if a constant is added without a case
         * here.
         */
        public final int getLabelResId() {
            switch (this) {
                case DISABLED:
                    return R.string.disabled;
                case COUNT_UP:
                    return R.string.count_up;
                case COUNT_DOWN:
                    return R.string.count_down;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Holds the factory methods; the static create and builder on GameSettings forward here so
     * Java callers get the same behaviour without naming Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this form builds the same stateless Companion as the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Equivalent to the full constructor: the enum settings must be non-null, while either
         * pitch limit may be null.
         */
        public final GameSettings create(int inningsPerGame, Integer pitchLimit1, Integer pitchLimit2, ShortFielderType shortFielderType, GameClockSetting gameClockSetting) {
            Intrinsics.checkParameterIsNotNull(shortFielderType, "shortFielderType");
            Intrinsics.checkParameterIsNotNull(gameClockSetting, "gameClockSetting");
            return new GameSettings(inningsPerGame, pitchLimit1, pitchLimit2, shortFielderType, gameClockSetting);
        }

        public final Builder builder() {
            // Mask 31 has all five default bits set, so every placeholder argument is ignored and
            // the builder starts from the defaults.
            return new Builder(0, null, null, null, null, 31, null);
        }
    }

    /**
     * Mutable counterpart of GameSettings with the same five fields; it can be reused after build,
     * since build copies the current values into a new object.
     */
    public static final class Builder {
        private GameClockSetting gameClockSetting;
        private int inningsPerGame;
        private Integer pitchLimit1;
        private Integer pitchLimit2;
        private ShortFielderType shortFielderType;

        public Builder() {
            // Same all-defaults builder as Companion.builder returns.
            this(0, null, null, null, null, 31, null);
        }

        /**
         * Rejects null enum values up front, so build never sees them.
         */
        public Builder(int inningsPerGame, Integer pitchLimit1, Integer pitchLimit2, ShortFielderType shortFielderType, GameClockSetting gameClockSetting) {
            Intrinsics.checkParameterIsNotNull(shortFielderType, "shortFielderType");
            Intrinsics.checkParameterIsNotNull(gameClockSetting, "gameClockSetting");
            this.inningsPerGame = inningsPerGame;
            this.pitchLimit1 = pitchLimit1;
            this.pitchLimit2 = pitchLimit2;
            this.shortFielderType = shortFielderType;
            this.gameClockSetting = gameClockSetting;
        }

        // Bits of the mask select the default for each argument: 9 innings, no pitch limits, disabled short fielder and game clock
        public Builder(int i, Integer num, Integer num2, ShortFielderType shortFielderType, GameClockSetting gameClockSetting, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this((i2 & 1) != 0 ? 9 : i, (i2 & 2) != 0 ? null : num, (i2 & 4) == 0 ? num2 : null,
                    (i2 & 8) != 0 ? ShortFielderType.DISABLED : shortFielderType, (i2 & 16) != 0 ? GameClockSetting.DISABLED : gameClockSetting);
        }

        /**
         * Writes innings, both pitch limits and the short fielder type but never gameClockSetting,
         * so calling it before or after fromStreamStore gives the same builder. If the team's
         * short fielder type is null it throws after innings and pitch limits are already
         * overwritten, leaving the builder partly updated.
         */
        public final Builder fromTeam(Team team) {
            Intrinsics.checkParameterIsNotNull(team, "team");
            Integer inningsPerGame = team.getInningsPerGame();
            Intrinsics.checkExpressionValueIsNotNull(inningsPerGame, "team.inningsPerGame");
            this.inningsPerGame = inningsPerGame.intValue();
            this.pitchLimit1 = team.getPitchLimit1();
            this.pitchLimit2 = team.getPitchLimit2();
            ShortFielderType shortFielderType = team.getShortFielderType();
            Intrinsics.checkExpressionValueIsNotNull(shortFielderType, "team.shortFielderType");
            this.shortFielderType = shortFielderType;
            return this;
        }

        /**
         * Writes only gameClockSetting; the stream store's game clock must be non-null or this
         * throws before anything changes.
         */
        public final Builder fromStreamStore(StreamStore streamStore) {
            Intrinsics.checkParameterIsNotNull(streamStore, "streamStore");
            GameClockTimer gameClock = streamStore.getGameClock();
            Intrinsics.checkExpressionValueIsNotNull(gameClock, "streamStore.gameClock");
            // A disabled clock gives DISABLED whatever its mode; an enabled clock gives COUNT_UP
            // for mode UP and COUNT_DOWN for any other mode.
            this.gameClockSetting = !gameClock.isEnabled() ? GameClockSetting.DISABLED : streamStore.getGameClock().countMode() == GameClockTimer.CountMode.UP ? GameClockSetting.COUNT_UP : GameClockSetting.COUNT_DOWN;
            return this;
        }

        /**
         * Overrides whatever fromStreamStore or the defaults set; null is rejected.
         */
        public final Builder setGameClockSetting(GameClockSetting value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.gameClockSetting = value;
            return this;
        }

        /**
         * Each call creates a new GameSettings, so later builder changes do not reach objects
         * already built.
         */
        public final GameSettings build() {
            return new GameSettings(this.inningsPerGame, this.pitchLimit1, this.pitchLimit2, this.shortFielderType, this.gameClockSetting);
        }

        /**
         * Builders are equal when all five fields match, comparing pitch limits null-safely.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Builder) {
                    Builder builder = (Builder) obj;
                    if (this.inningsPerGame == builder.inningsPerGame) {
                        Integer num = this.pitchLimit1;
                        Integer num2 = builder.pitchLimit1;
                        if (num != null ? num.equals(num2) : num2 == null) {
                            num = this.pitchLimit2;
                            num2 = builder.pitchLimit2;
                            if (num != null ? num.equals(num2) : num2 == null) {
                                ShortFielderType shortFielderType = this.shortFielderType;
                                ShortFielderType shortFielderType2 = builder.shortFielderType;
                                if (Intrinsics.areEqual(shortFielderType, shortFielderType2)) {
                                    GameClockSetting gameClockSetting = this.gameClockSetting;
                                    GameClockSetting gameClockSetting2 = builder.gameClockSetting;
                                    if (Intrinsics.areEqual(gameClockSetting, gameClockSetting2)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the five fields with multiplier 31 in declaration order, null counting as 0. With
         * 9 innings and no pitch limits the fold reaches 9*31=279, then 279*31=8649, then
         * 8649*31=268119 before the enums are added. Enum hashes are identity-based, so the result
         * matches equals within one process but differs between runs.
         */
        @Override
        public int hashCode() {
            int i = this.inningsPerGame * 31;
            Integer num = this.pitchLimit1;
            int i2 = 0;
            int hashCode = (i + (num != null ? num.hashCode() : 0)) * 31;
            num = this.pitchLimit2;
            hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
            ShortFielderType shortFielderType = this.shortFielderType;
            hashCode = (hashCode + (shortFielderType != null ? shortFielderType.hashCode() : 0)) * 31;
            GameClockSetting gameClockSetting = this.gameClockSetting;
            if (gameClockSetting != null) {
                i2 = gameClockSetting.hashCode();
            }
            return hashCode + i2;
        }

        /**
         * Fields print in declaration order; null pitch limits print as null.
         */
        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Builder(inningsPerGame=");
            stringBuilder.append(this.inningsPerGame);
            stringBuilder.append(", pitchLimit1=");
            stringBuilder.append(this.pitchLimit1);
            stringBuilder.append(", pitchLimit2=");
            stringBuilder.append(this.pitchLimit2);
            stringBuilder.append(", shortFielderType=");
            stringBuilder.append(this.shortFielderType);
            stringBuilder.append(", gameClockSetting=");
            stringBuilder.append(this.gameClockSetting);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * Same all-defaults value as the mask constructor called with every bit set.
     */
    public GameSettings() {
        this(0, null, null, null, null, 31, null);
    }

    /**
     * Java-facing static entry points; both delegate to Companion unchanged.
     */
    public static final GameSettings create(int inningsPerGame, Integer pitchLimit1, Integer pitchLimit2, ShortFielderType shortFielderType, GameClockSetting gameClockSetting) {
        return Companion.create(inningsPerGame, pitchLimit1, pitchLimit2, shortFielderType, gameClockSetting);
    }

    public static final Builder builder() {
        return Companion.builder();
    }

    public final GameClockSetting getGameClockSetting() {
        return this.gameClockSetting;
    }

    public final int getInningsPerGame() {
        return this.inningsPerGame;
    }

    public final Integer getPitchLimit1() {
        return this.pitchLimit1;
    }

    public final Integer getPitchLimit2() {
        return this.pitchLimit2;
    }

    public final ShortFielderType getShortFielderType() {
        return this.shortFielderType;
    }

    /**
     * The only constructor that stores fields. Builder.build, create, toBuilder's round trip and
     * the mask constructor all end here, so these null checks cover every path.
     */
    public GameSettings(int inningsPerGame, Integer pitchLimit1, Integer pitchLimit2, ShortFielderType shortFielderType, GameClockSetting gameClockSetting) {
        Intrinsics.checkParameterIsNotNull(shortFielderType, "shortFielderType");
        Intrinsics.checkParameterIsNotNull(gameClockSetting, "gameClockSetting");
        this.inningsPerGame = inningsPerGame;
        this.pitchLimit1 = pitchLimit1;
        this.pitchLimit2 = pitchLimit2;
        this.shortFielderType = shortFielderType;
        this.gameClockSetting = gameClockSetting;
    }

    // Bits of the mask select the default for each argument: 9 innings, no pitch limits, disabled short fielder and game clock
    public GameSettings(int i, Integer num, Integer num2, ShortFielderType shortFielderType, GameClockSetting gameClockSetting, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 9 : i, (i2 & 2) != 0 ? null : num, (i2 & 4) == 0 ? num2 : null,
                (i2 & 8) != 0 ? ShortFielderType.DISABLED : shortFielderType, (i2 & 16) != 0 ? GameClockSetting.DISABLED : gameClockSetting);
    }

    /**
     * Starts a separate builder from this object's values, so a caller can change one setting and
     * build a modified copy while this instance stays unchanged.
     */
    public final Builder toBuilder() {
        return new Builder(this.inningsPerGame, this.pitchLimit1, this.pitchLimit2, this.shortFielderType, this.gameClockSetting);
    }

    /**
     * Value equality over all five fields, matching the fields hashCode uses, so equal settings
     * always hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GameSettings) {
                GameSettings gameSettings = (GameSettings) obj;
                if (this.inningsPerGame == gameSettings.inningsPerGame) {
                    Integer num = this.pitchLimit1;
                    Integer num2 = gameSettings.pitchLimit1;
                    if (num != null ? num.equals(num2) : num2 == null) {
                        num = this.pitchLimit2;
                        num2 = gameSettings.pitchLimit2;
                        if (num != null ? num.equals(num2) : num2 == null) {
                            ShortFielderType shortFielderType = this.shortFielderType;
                            ShortFielderType shortFielderType2 = gameSettings.shortFielderType;
                            if (Intrinsics.areEqual(shortFielderType, shortFielderType2)) {
                                GameClockSetting gameClockSetting = this.gameClockSetting;
                                GameClockSetting gameClockSetting2 = gameSettings.gameClockSetting;
                                if (Intrinsics.areEqual(gameClockSetting, gameClockSetting2)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Same 31-based fold as Builder.hashCode. A settings object and a builder with equal fields
     * produce the same number, though equals never treats them as equal.
     */
    @Override
    public int hashCode() {
        int i = this.inningsPerGame * 31;
        Integer num = this.pitchLimit1;
        int i2 = 0;
        int hashCode = (i + (num != null ? num.hashCode() : 0)) * 31;
        num = this.pitchLimit2;
        hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        ShortFielderType shortFielderType = this.shortFielderType;
        hashCode = (hashCode + (shortFielderType != null ? shortFielderType.hashCode() : 0)) * 31;
        GameClockSetting gameClockSetting = this.gameClockSetting;
        if (gameClockSetting != null) {
            i2 = gameClockSetting.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GameSettings(inningsPerGame=");
        stringBuilder.append(this.inningsPerGame);
        stringBuilder.append(", pitchLimit1=");
        stringBuilder.append(this.pitchLimit1);
        stringBuilder.append(", pitchLimit2=");
        stringBuilder.append(this.pitchLimit2);
        stringBuilder.append(", shortFielderType=");
        stringBuilder.append(this.shortFielderType);
        stringBuilder.append(", gameClockSetting=");
        stringBuilder.append(this.gameClockSetting);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
