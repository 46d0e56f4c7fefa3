/*
 * Defines the payloads of baseball game events. Each nested subclass passes one EventCode to the
 * BaseballEvent constructor and keeps its data in its own nested Attributes object, so every event
 * is a code plus a small record of ids, enums, indexes and bases. Callers build an event through
 * the subclass constructor, adjust a few fields through setters, and can group events in a
 * Transaction. Base arguments are turned into ints when the event is built, while every other
 * value, lists included, is stored exactly as given. BallInPlay and DroppedThirdStrike share the
 * Defendable interface for reading and replacing their defender lists.
 */
package com.gc.sabertooth.baseball.models.event;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.state.BallInPlayFlavor;
import com.gc.sabertooth.baseball.models.state.ReplaceRunnerFlavor;
import com.gc.sabertooth.baseball.models.state.TeamScore;
import com.gc.sabertooth.bridge.ComponentStream;
import com.gc.sabertooth.bridge.SabertoothEvent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseballEvent extends SabertoothEvent {

    /**
     * Every subclass passes its fixed code here, and no setter exists, so an event's code cannot
     * change after construction.
     */
    public BaseballEvent(EventCode code) {
        this.code = code;
    }

    /**
     * Lets callers branch on the event kind without instanceof checks; note that
     * DroppedThirdStrike also answers BALL_IN_PLAY here.
     */
    public EventCode getEventCode() {
        return code;
    }

    /**
     * Lets code read or replace the defender list of an event without knowing its concrete type;
     * BallInPlay and DroppedThirdStrike implement it, while BaseRunning has the setter only and
     * does not implement it.
     */
    public static interface Defendable {
        public List<Defender> getDefenders();

        public void setDefenders(List<Defender> defenders);
    }

    /**
     * Written once in the constructor; getEventCode is its only reader in this class.
     */
    private EventCode code;

    /**
     * Fixes the element type of the generic SabertoothEvent.Transaction to BaseballEvent; both
     * constructors only forward to the superclass.
     */
    public static class Transaction extends SabertoothEvent.Transaction<BaseballEvent> {

        public Transaction() {
            super();
        }

        public Transaction(List<BaseballEvent> events) {
            super(events);
        }
    }

    /**
     * A single pitch with its result and two optional flags that stay null until a caller sets
     * them.
     */
    public static class Pitch extends BaseballEvent {

        public Pitch(PitchResult result) {
            super(EventCode.PITCH);
            attributes = new Attributes(result);
        }

        /**
         * Same as the one-argument form but also records advancesCount, so that flag ends up true
         * or false instead of null.
         */
        public Pitch(PitchResult result, boolean advancesCount) {
            super(EventCode.PITCH);
            attributes = new Attributes(result);
            setAdvancesCount(advancesCount);
        }

        public PitchResult getResult() {
            return attributes.result;
        }

        /**
         * The Boolean fields use null to mean not stated, which is kept apart from false; only
         * advancesRunners has a reader, and that reader folds null into false.
         */
        private static class Attributes {
            private Boolean advancesRunners = null;
            private Boolean advancesCount = null;
            private PitchResult result;

            public Attributes(PitchResult result) {
                this.result = result;
            }
        }

        private Attributes attributes;

        /**
         * Returns false both when the flag was never set and when it is false, e.g. a pitch built
         * with either constructor and never given setAdvancesRunners reports false.
         */
        public boolean isAdvancesRunners() {
            if (attributes.advancesRunners != null) {
                return attributes.advancesRunners.booleanValue();
            }
            return false;
        }

        /**
         * The primitive argument is autoboxed, so once this runs the field can no longer be null.
         */
        public void setAdvancesCount(boolean advancesCount) {
            this.attributes.advancesCount = advancesCount;
        }

        /**
         * Takes no argument and can only move the flag to true; nothing in this class sets it back
         * to false or null.
         */
        public void setAdvancesRunners() {
            this.attributes.advancesRunners = true;
        }
    }

    /**
     * A batted ball with its type, result and fielders, plus an optional flavor and an optional
     * home-run location.
     */
    public static class BallInPlay extends BaseballEvent implements Defendable {

        /**
         * Leaves flavor null, so it builds the same state as the four-argument constructor called
         * with a null flavor.
         */
        public BallInPlay(List<Defender> defenders, BallInPlayType type, BallInPlayResult result) {
            super(EventCode.BALL_IN_PLAY);
            attributes = new Attributes(defenders, type, result, null);
        }

        public BallInPlay(List<Defender> defenders, BallInPlayType type, BallInPlayResult result,
                BallInPlayFlavor flavor) {
            super(EventCode.BALL_IN_PLAY);
            attributes = new Attributes(defenders, type, result, flavor);
        }

        /**
         * Forces the result to HOME_RUN and the flavor to null, then sets the location through the
         * setter, because no constructor takes a location.
         */
        public static BallInPlay homeRun(List<Defender> defenders, BallInPlayType type, HomeRunLocation location) {
            BallInPlay bip = new BallInPlay(defenders, type, BallInPlayResult.HOME_RUN, null);
            bip.setHomeRunLocation(location);
            return bip;
        }

        /**
         * Package-private with a default-access hrLocation, unlike the private Attributes classes
         * elsewhere, and held in a protected field, so code in this package or in subclasses can
         * reach it.
         */
        static class Attributes {

            private BallInPlayType playType;
            private BallInPlayResult playResult;
            private List<Defender> defenders;
            private BallInPlayFlavor playFlavor;
            /**
             * Starts null and is filled only through setHomeRunLocation, so a BallInPlay built
             * directly by a constructor has no location until one is set.
             */
            HomeRunLocation hrLocation;

            public Attributes(List<Defender> defenders, BallInPlayType playType, BallInPlayResult playResult,
                    BallInPlayFlavor playFlavor) {
                super();
                this.playType = playType;
                this.playResult = playResult;
                this.defenders = defenders;
                this.playFlavor = playFlavor;
            }

            public HomeRunLocation getHomeRunLocation() {
                return hrLocation;
            }

            public void setHomeRunLocation(HomeRunLocation location) {
                hrLocation = location;
            }
        }

        protected Attributes attributes;

        public List<Defender> getDefenders() {
            return attributes.defenders;
        }

        public HomeRunLocation getHomeRunLocation() {
            return attributes.getHomeRunLocation();
        }

        public BallInPlayType getPlayType() {
            return attributes.playType;
        }

        public BallInPlayResult getResult() {
            return attributes.playResult;
        }

        /**
         * Stores the given list reference itself, so later changes the caller makes to that list
         * show through getDefenders.
         */
        public void setDefenders(List<Defender> defenders) {
            attributes.defenders = defenders;
        }

        public void setHomeRunLocation(HomeRunLocation location) {
            attributes.setHomeRunLocation(location);
        }
    }

    /**
     * A runner action at a given base, naming the runner by id and the fielders involved.
     */
    public static class BaseRunning extends BaseballEvent {

        /**
         * base must not be null, since the Attributes constructor calls base.toInt() on it and
         * would throw a NullPointerException.
         */
        public BaseRunning(BaseRunningPlayType type, Base base, String runnerId, List<Defender> defenders,
                BaseRunningPlayFlavor flavor) {
            super(EventCode.BASE_RUNNING);
            attributes = new Attributes(type, base, runnerId, defenders, flavor);
        }

        private static class Attributes {

            private BaseRunningPlayType playType;
            private String runnerId;
            /**
             * Kept as the int from Base.toInt rather than as the enum, so getBase returns that
             * number and not a Base.
             */
            private int base;
            private List<Defender> defenders;
            private BaseRunningPlayFlavor playFlavor;

            public Attributes(BaseRunningPlayType playType, Base base, String runnerId, List<Defender> defenders,
                    BaseRunningPlayFlavor playFlavor) {
                super();
                this.playType = playType;
                this.runnerId = runnerId;
                this.base = base.toInt();
                this.defenders = defenders;
                this.playFlavor = playFlavor;
            }
        }

        private Attributes attributes;

        public int getBase() {
            return attributes.base;
        }

        public BaseRunningPlayType getPlayType() {
            return attributes.playType;
        }

        public String getRunnerId() {
            return attributes.runnerId;
        }

        /**
         * Replaces the defender list by reference; this class has no matching getDefenders and
         * does not implement Defendable.
         */
        public void setDefenders(List<Defender> defenders) {
            attributes.defenders = defenders;
        }
    }

    /**
     * Records a designated-hitter assignment for a team with the hitter id and a fielder id; no
     * getter exposes any of the three values.
     */
    public static class AssignDHEvent extends BaseballEvent {

        public AssignDHEvent(String teamId, String dhId, String fielderId) {
            super(EventCode.ASSIGN_DH);
            attributes = new Attributes(teamId, dhId, fielderId);
        }

        private static class Attributes {

            private String teamId;
            private String dhId;
            private String fielderId;

            public Attributes(String teamId, String dhId, String fielderId) {
                this.teamId = teamId;
                this.dhId = dhId;
                this.fielderId = fielderId;
            }
        }

        private Attributes attributes;
    }

    /**
     * Names a team and a player under ASSIGN_DP; AssignFlexEvent below has the same fields and
     * getters and differs only in its code.
     */
    public static class AssignDPEvent extends BaseballEvent {

        public AssignDPEvent(String teamId, String playerId) {
            super(EventCode.ASSIGN_DP);
            attributes = new Attributes(teamId, playerId);
        }

        private static class Attributes {

            private String teamId;
            private String playerId;

            public Attributes(String teamId, String playerId) {
                this.teamId = teamId;
                this.playerId = playerId;
            }
        }

        private Attributes attributes;

        public String getPlayerId() {
            return attributes.playerId;
        }

        public String getTeamId() {
            return attributes.teamId;
        }
    }

    public static class AssignFlexEvent extends BaseballEvent {

        public AssignFlexEvent(String teamId, String playerId) {
            super(EventCode.ASSIGN_FLEX);
            attributes = new Attributes(teamId, playerId);
        }

        private static class Attributes {

            private String teamId;
            private String playerId;

            public Attributes(String teamId, String playerId) {
                this.teamId = teamId;
                this.playerId = playerId;
            }
        }

        private Attributes attributes;

        public String getPlayerId() {
            return attributes.playerId;
        }

        public String getTeamId() {
            return attributes.teamId;
        }
    }

    /**
     * Carries only a team id; ClearDPEvent, SwapDPFlexEvent, ClearFlexEvent,
     * ConfirmEndOfLineupEvent, ClearAllPositions and ClearEntireLineup all share this shape and
     * differ only in the code they pass up.
     */
    public static class ClearDPEvent extends BaseballEvent {

        public ClearDPEvent(String teamId) {
            super(EventCode.CLEAR_DP);
            attributes = new Attributes(teamId);
        }

        private static class Attributes {

            private String teamId;

            public Attributes(String teamId) {
                this.teamId = teamId;
            }
        }

        private Attributes attributes;
    }

    public static class SwapDPFlexEvent extends BaseballEvent {

        public SwapDPFlexEvent(String teamId) {
            super(EventCode.SWAP_DP_FLEX);
            attributes = new Attributes(teamId);
        }

        private static class Attributes {

            private String teamId;

            public Attributes(String teamId) {
                this.teamId = teamId;
            }
        }

        private Attributes attributes;
    }

    public static class ClearFlexEvent extends BaseballEvent {

        public ClearFlexEvent(String teamId) {
            super(EventCode.CLEAR_FLEX);
            attributes = new Attributes(teamId);
        }

        private static class Attributes {

            private String teamId;

            public Attributes(String teamId) {
                this.teamId = teamId;
            }
        }

        private Attributes attributes;
    }

    public static class ConfirmEndOfLineupEvent extends BaseballEvent {

        public ConfirmEndOfLineupEvent(String teamId) {
            super(EventCode.CONFIRM_END_OF_LINEUP);
            attributes = new Attributes(teamId);
        }

        private static class Attributes {

            private String teamId;

            public Attributes(String teamId) {
                this.teamId = teamId;
            }
        }

        private Attributes attributes;
    }

    /**
     * Puts an incoming player in place of an outgoing one on a team; applyToBaserunners is a
     * primitive, so it is always true or false, never null.
     */
    public static class SubPlayers extends BaseballEvent {

        public SubPlayers(String teamId, String incomingPlayerId, String outgoingPlayerId, boolean applyToBaserunners) {
            super(EventCode.SUB_PLAYERS);
            attributes = new Attributes(teamId, incomingPlayerId, outgoingPlayerId, applyToBaserunners);
        }

        private static class Attributes {

            private String teamId;
            private String incomingPlayerId;
            private String outgoingPlayerId;
            private boolean applyToBaserunners;

            Attributes(String teamId, String incomingPlayerId, String outgoingPlayerId, boolean applyToBaserunners) {
                super();
                this.teamId = teamId;
                this.incomingPlayerId = incomingPlayerId;
                this.outgoingPlayerId = outgoingPlayerId;
                this.applyToBaserunners = applyToBaserunners;
            }
        }

        private Attributes attributes;
    }

    /**
     * Swaps a runner for another player by ids, with an optional flavor.
     */
    public static class ReplaceRunner extends BaseballEvent {

        /**
         * Delegates to the four-argument constructor with a null flavor, so both paths build the
         * same Attributes.
         */
        public ReplaceRunner(String teamId, String incomingPlayerId, String outgoingPlayerId) {
            this(teamId, incomingPlayerId, outgoingPlayerId, null);
        }

        public ReplaceRunner(String teamId, String incomingPlayerId, String outgoingPlayerId,
                ReplaceRunnerFlavor flavor) {
            super(EventCode.REPLACE_RUNNER);
            attributes = new Attributes(teamId, incomingPlayerId, outgoingPlayerId, flavor);
        }

        private static class Attributes {

            private String teamId;
            private String incomingPlayerId;
            private String outgoingPlayerId;
            private ReplaceRunnerFlavor flavor;

            Attributes(String teamId, String incomingPlayerId, String outgoingPlayerId, ReplaceRunnerFlavor flavor) {
                super();
                this.teamId = teamId;
                this.incomingPlayerId = incomingPlayerId;
                this.outgoingPlayerId = outgoingPlayerId;
                this.flavor = flavor;
            }
        }

        private Attributes attributes;
    }

    /**
     * Puts a runner id on a base; as in BaseRunning, a null base throws when toInt is called.
     */
    public static class PlaceRunner extends BaseballEvent {

        public PlaceRunner(String runnerId, Base base) {
            super(EventCode.PLACE_RUNNER);
            attributes = new Attributes(runnerId, base);
        }

        private static class Attributes {

            private String runnerId;
            private int base;

            public Attributes(String runnerId, Base base) {
                super();
                this.runnerId = runnerId;
                this.base = base.toInt();
            }
        }

        private Attributes attributes;
    }

    /**
     * Passes BALL_IN_PLAY rather than a code of its own, so getEventCode cannot tell it apart from
     * BallInPlay; its Result constants carry the distinct serialized names.
     */
    public static class DroppedThirdStrike extends BaseballEvent implements Defendable {

        /**
         * The constructor takes defenders, cause, result, but Attributes takes result, defenders,
         * cause, so the order of arguments changes when they are passed on.
         */
        public DroppedThirdStrike(List<Defender> defenders, Cause cause, Result result) {
            super(EventCode.BALL_IN_PLAY);
            attributes = new Attributes(result, defenders, cause);
        }

        private static class Attributes {

            public Attributes(Result result, List<Defender> defenders, Cause cause) {
                this.playResult = result;
                this.defenders = defenders;
                this.cause = cause;
            }

            private Result playResult;
            private List<Defender> defenders;
            private Cause cause;
        }

        public List<Defender> getDefenders() {
            return attributes.defenders;
        }

        public Cause getCause() {
            return attributes.cause;
        }

        public void setDefenders(List<Defender> defenders) {
            attributes.defenders = defenders;
        }

        public Result getResult() {
            return attributes.playResult;
        }

        private Attributes attributes;

        /**
         * The Java constant names differ from their serialized names: SAFE_AT_FIRST is written as
         * dropped_third_strike and BATTER_OUT as dropped_third_strike_batter_out.
         */
        public static enum Result {
            @SerializedName("dropped_third_strike")
            SAFE_AT_FIRST,

            @SerializedName("dropped_third_strike_batter_out")
            BATTER_OUT;
        }

        /**
         * Each constant is written with the lower-case name in its annotation, so renaming a
         * constant leaves the serialized value unchanged.
         */
        public static enum Cause {
            @SerializedName("wild_pitch")
            WILD_PITCH,
            @SerializedName("passed_ball")
            PASSED_BALL,
            @SerializedName("unspecified")
            UNSPECIFIED;
        }
    }

    /**
     * Places the batter on a base without naming a player; base is converted with toInt and must
     * not be null.
     */
    public static class PlaceBatter extends BaseballEvent {

        public PlaceBatter(Base base) {
            super(EventCode.PLACE_BATTER);
            attributes = new Attributes(base);
        }

        private static class Attributes {

            private int base;

            public Attributes(Base base) {
                super();
                this.base = base.toInt();
            }
        }

        private Attributes attributes;
    }

    public static class PitcherDecision extends BaseballEvent {

        /**
         * The only constructor in this file that calls setComponentStream, switching this event to
         * TAIL before its attributes are stored.
         */
        public PitcherDecision(String teamId, String pitcherId, PitcherDecisionType decision) {
            super(EventCode.PITCHER_DECISION);
            setComponentStream(ComponentStream.TAIL);
            attributes = new Attributes(teamId, pitcherId, decision);
        }

        private static class Attributes {

            private String teamId;
            private String pitcherId;
            private PitcherDecisionType decision;

            public Attributes(String teamId, String pitcherId, PitcherDecisionType decision) {
                super();
                this.teamId = teamId;
                this.pitcherId = pitcherId;
                this.decision = decision;
            }
        }

        private Attributes attributes;
    }

    /**
     * Carries a content string and a sender string; neither has a getter.
     */
    public static class Message extends BaseballEvent {

        private Attributes attributes;

        public Message(String content, String sender) {
            super(EventCode.MESSAGE);
            attributes = new Attributes(content, sender);
        }

        private static class Attributes {

            private String content;
            private String sender;

            public Attributes(String content, String sender) {
                super();
                this.content = content;
                this.sender = sender;
            }
        }
    }

    public static class ClearAllPositions extends BaseballEvent {

        public ClearAllPositions(String teamId) {
            super(EventCode.CLEAR_ALL_POSITIONS);
            attributes = new Attributes(teamId);
        }

        private static class Attributes {

            private String teamId;

            public Attributes(String teamId) {
                this.teamId = teamId;
            }
        }

        private Attributes attributes;
    }

    public static class ClearEntireLineup extends BaseballEvent {

        public ClearEntireLineup(String teamId) {
            super(EventCode.CLEAR_ENTIRE_LINEUP);
            attributes = new Attributes(teamId);
        }

        private static class Attributes {

            private String teamId;

            public Attributes(String teamId) {
                this.teamId = teamId;
            }
        }

        private Attributes attributes;
    }

    /**
     * index is a boxed Integer, so null is accepted and stored as is; the parameter lineupIndex
     * lands in a field named index.
     */
    public static class ClearLineupIndex extends BaseballEvent {

        public ClearLineupIndex(String teamId, Integer lineupIndex) {
            super(EventCode.CLEAR_LINEUP_INDEX);
            attributes = new Attributes(teamId, lineupIndex);
        }

        private static class Attributes {

            private String teamId;
            private Integer index;

            public Attributes(String teamId, Integer lineupIndex) {
                super();
                this.teamId = teamId;
                this.index = lineupIndex;
            }
        }

        private Attributes attributes;
    }

    /**
     * Team and player ids under CLEAR_POSITION_BY_ID, with no getters.
     */
    public static class ClearPositionById extends BaseballEvent {

        public ClearPositionById(String teamId, String playerId) {
            super(EventCode.CLEAR_POSITION_BY_ID);
            attributes = new Attributes(teamId, playerId);
        }

        private static class Attributes {

            private String teamId;
            private String playerId;

            public Attributes(String teamId, String playerId) {
                this.teamId = teamId;
                this.playerId = playerId;
            }
        }

        private Attributes attributes;
    }

    public static class FillLineup extends BaseballEvent {

        public FillLineup(String teamId, String playerId) {
            super(EventCode.FILL_LINEUP);
            attributes = new Attributes(teamId, playerId);
        }

        private static class Attributes {

            private String teamId;
            private String playerId;

            public Attributes(String teamId, String playerId) {
                this.teamId = teamId;
                this.playerId = playerId;
            }
        }

        private Attributes attributes;

        public String getPlayerId() {
            return attributes.playerId;
        }

        public String getTeamId() {
            return attributes.teamId;
        }
    }

    /**
     * Like FillLineup but with a target lineup index, again a nullable Integer that is not
     * range-checked here.
     */
    public static class FillLineupIndex extends BaseballEvent {

        public FillLineupIndex(String teamId, String playerId, Integer index) {
            super(EventCode.FILL_LINEUP_INDEX);
            attributes = new Attributes(teamId, playerId, index);
        }

        private static class Attributes {

            private String teamId;
            private String playerId;
            private Integer index;

            public Attributes(String teamId, String playerId, Integer index) {
                this.teamId = teamId;
                this.playerId = playerId;
                this.index = index;
            }
        }

        private Attributes attributes;

        public Integer getIndex() {
            return attributes.index;
        }

        public String getPlayerId() {
            return attributes.playerId;
        }

        public String getTeamId() {
            return attributes.teamId;
        }
    }

    /**
     * Assigns a player to a Position value on a team; all three values have getters.
     */
    public static class FillPosition extends BaseballEvent {

        public FillPosition(String teamId, String playerId, Position position) {
            super(EventCode.FILL_POSITION);
            attributes = new Attributes(teamId, playerId, position);
        }

        private static class Attributes {

            private String teamId;
            private String playerId;
            private Position position;

            public Attributes(String teamId, String playerId, Position position) {
                this.teamId = teamId;
                this.playerId = playerId;
                this.position = position;
            }
        }

        private Attributes attributes;

        public String getPlayerId() {
            return attributes.playerId;
        }

        public Position getPosition() {
            return attributes.position;
        }

        public String getTeamId() {
            return attributes.teamId;
        }
    }

    /**
     * getLineupIndex reads the field named index, which holds the constructor's lineupIndex
     * argument.
     */
    public static class GotoLineupIndex extends BaseballEvent {

        public GotoLineupIndex(String teamId, Integer lineupIndex) {
            super(EventCode.GOTO_LINEUP_INDEX);
            attributes = new Attributes(teamId, lineupIndex);
        }

        private static class Attributes {

            private String teamId;
            private Integer index;

            Attributes(String teamId, Integer lineupIndex) {
                this.teamId = teamId;
                this.index = lineupIndex;
            }
        }

        private Attributes attributes;

        public Integer getLineupIndex() {
            return attributes.index;
        }

        public String getTeamId() {
            return attributes.teamId;
        }
    }

    /**
     * Moves a lineup entry from fromIndex to toIndex; both are nullable Integers, and nothing here
     * checks their range or that they differ.
     */
    public static class ReorderLineup extends BaseballEvent {

        public ReorderLineup(String teamId, Integer fromIndex, Integer toIndex) {
            super(EventCode.REORDER_LINEUP);
            attributes = new Attributes(teamId, fromIndex, toIndex);
        }

        private static class Attributes {

            private String teamId;
            private Integer fromIndex;
            private Integer toIndex;

            public Attributes(String teamId, Integer fromIndex, Integer toIndex) {
                this.teamId = teamId;
                this.fromIndex = fromIndex;
                this.toIndex = toIndex;
            }
        }

        private Attributes attributes;
    }

    /**
     * Same shape as ClearLineupIndex, team id and nullable index, under SQUASH_LINEUP_INDEX.
     */
    public static class SquashLineupIndex extends BaseballEvent {

        public SquashLineupIndex(String teamId, Integer lineupIndex) {
            super(EventCode.SQUASH_LINEUP_INDEX);
            attributes = new Attributes(teamId, lineupIndex);
        }

        private static class Attributes {

            private String teamId;
            private Integer index;

            Attributes(String teamId, Integer lineupIndex) {
                this.teamId = teamId;
                this.index = lineupIndex;
            }
        }

        private Attributes attributes;
    }

    /**
     * Names the home and away team ids; the constructor takes home first, then away, and swapping
     * the arguments swaps the teams silently.
     */
    public static class SetTeams extends BaseballEvent {

        public SetTeams(String homeId, String awayId) {
            super(EventCode.SET_TEAMS);
            attributes = new Attributes(homeId, awayId);
        }

        private static class Attributes {

            /**
             * The fields are public but their class is private, so code outside SetTeams reaches
             * them only through the getters.
             */
            public String homeId;
            public String awayId;

            public Attributes(String homeId, String awayId) {
                this.homeId = homeId;
                this.awayId = awayId;
            }
        }

        private Attributes attributes;

        public String getAwayId() {
            return attributes.awayId;
        }

        public String getHomeId() {
            return attributes.homeId;
        }
    }

    /**
     * Has no attributes field, so its code is its whole payload; EndHalf is built the same way.
     */
    public static class Balk extends BaseballEvent {

        public Balk() {
            super(EventCode.BALK);
        }
    }

    /**
     * Ends the current at-bat for one EndAtBatReason, readable through getReason.
     */
    public static class EndAtBat extends BaseballEvent {

        public EndAtBat(EndAtBatReason reason) {
            super(EventCode.END_AT_BAT);
            attributes = new Attributes(reason);
        }

        private static class Attributes {

            private EndAtBatReason reason;

            public Attributes(EndAtBatReason reason) {
                super();
                this.reason = reason;
            }
        }

        private Attributes attributes;

        public EndAtBatReason getReason() {
            return attributes.reason;
        }
    }

    public static class EndHalf extends BaseballEvent {

        public EndHalf() {
            super(EventCode.END_HALF);
        }
    }

    /**
     * Sets score and game state in one event; every parameter is a reference type, so any of them
     * may be null and is stored as null.
     */
    public static class ManualOverrides extends BaseballEvent {

        public ManualOverrides(List<TeamScore> scores, Integer inning, String half, Integer balls, Integer strikes,
                Integer outs) {
            super(EventCode.OVERRIDE);
            attributes = new Attributes(scores, inning, half, balls, strikes, outs);
        }

        /**
         * Unlike every other Attributes class here, this one and the field holding it are public
         * and mutable, so outside code can read or change the override values directly.
         */
        public static class Attributes {

            public List<TeamScore> scores;
            public Integer inning;
            /**
             * half is a plain String rather than an enum, so no set of allowed values is enforced
             * here.
             */
            public String half;
            public Integer balls;
            public Integer strikes;
            public Integer outs;

            public Attributes(List<TeamScore> scores, Integer inning, String half, Integer balls, Integer strikes,
                    Integer outs) {
                this.scores = scores;
                this.inning = inning;
                this.half = half;
                this.balls = balls;
                this.strikes = strikes;
                this.outs = outs;
            }
        }

        public Attributes attributes;
    }
}
