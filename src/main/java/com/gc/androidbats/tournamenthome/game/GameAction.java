/*
 * Closed family of user-input events that a GameView emits from observeActions for its presenter
 * to handle. Only nested classes can subclass, because the no-argument constructor is private and
 * each subclass calls the marker constructor with null. Seven actions that carry no data are
 * singletons reached through INSTANCE and compare by identity. Seven actions that carry data are
 * value classes, with equals, hashCode and toString built from their fields.
 */
package com.gc.androidbats.tournamenthome.game;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * @see GamePresenter
 */
public abstract class GameAction {

    /**
     * Single shared instance with a private constructor, so callers compare it by reference.
     */
    public static final class ResetAction extends GameAction {
        public static final ResetAction INSTANCE = new ResetAction();

        private ResetAction() {
            super(null);
        }
    }

    /**
     * Single shared instance with a private constructor, so callers compare it by reference.
     */
    public static final class CancelAction extends GameAction {
        public static final CancelAction INSTANCE = new CancelAction();

        private CancelAction() {
            super(null);
        }
    }

    /**
     * Single shared instance with a private constructor, so callers compare it by reference.
     */
    public static final class StartAction extends GameAction {
        public static final StartAction INSTANCE = new StartAction();

        private StartAction() {
            super(null);
        }
    }

    /**
     * Single shared instance with a private constructor, so callers compare it by reference.
     */
    public static final class DeleteAction extends GameAction {
        public static final DeleteAction INSTANCE = new DeleteAction();

        private DeleteAction() {
            super(null);
        }
    }

    /**
     * Single shared instance with a private constructor, so callers compare it by reference.
     */
    public static final class FinishAction extends GameAction {
        public static final FinishAction INSTANCE = new FinishAction();

        private FinishAction() {
            super(null);
        }
    }

    /**
     * Single shared instance with a private constructor, so callers compare it by reference.
     */
    public static final class SaveAction extends GameAction {
        public static final SaveAction INSTANCE = new SaveAction();

        private SaveAction() {
            super(null);
        }
    }

    /**
     * Single shared instance with a private constructor, so callers compare it by reference.
     */
    public static final class ConfirmAction extends GameAction {
        public static final ConfirmAction INSTANCE = new ConfirmAction();

        private ConfirmAction() {
            super(null);
        }
    }

    /**
     * Carries the Side whose team is to be changed. Two instances are equal when they have the
     * same Side.
     */
    public static final class ChangeTeamAction extends GameAction {
        private final Side side;

        public final Side getSide() {
            return this.side;
        }

        public ChangeTeamAction(Side side) {
            super(null);
            // Rejects null by throwing, so side is never null once the object is built.
            Intrinsics.checkParameterIsNotNull(side, "side");
            this.side = side;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof ChangeTeamAction) {
                    ChangeTeamAction changeTeamAction = (ChangeTeamAction) object;
                    if (Intrinsics.areEqual((Object) this.side, (Object) changeTeamAction.side)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Side side = this.side;
            return side != null ? side.hashCode() : 0;
        }

        @Override
        public String toString() {
            // The printed label is "OnChangeTeam", not the class name.
            return "OnChangeTeam(side=" + this.side + ")";
        }
    }

    /**
     * Carries a Date value. Equality follows Date.equals, which compares the millisecond instant.
     */
    public static final class SetDateAction extends GameAction {
        private final Date date;

        public final Date getDate() {
            return this.date;
        }

        public SetDateAction(Date date) {
            super(null);
            Intrinsics.checkParameterIsNotNull(date, "date");
            this.date = date;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof SetDateAction) {
                    SetDateAction setDateAction = (SetDateAction) object;
                    if (Intrinsics.areEqual((Object) this.date, (Object) setDateAction.date)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Date date = this.date;
            return date != null ? date.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SetDate(date=" + this.date + ")";
        }
    }

    /**
     * Carries a time as a whole java.util.Date. Equality compares the full instant, date part
     * included.
     */
    public static final class SetTimeAction extends GameAction {
        private final Date time;

        public final Date getTime() {
            return this.time;
        }

        public SetTimeAction(Date date) {
            super(null);
            // The error label is "time", matching the field rather than the parameter name.
            Intrinsics.checkParameterIsNotNull(date, "time");
            this.time = date;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof SetTimeAction) {
                    SetTimeAction setTimeAction = (SetTimeAction) object;
                    if (Intrinsics.areEqual((Object) this.time, (Object) setTimeAction.time)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Date date = this.time;
            return date != null ? date.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SetTime(time=" + this.time + ")";
        }
    }

    /**
     * Carries a location string. A null string is rejected, but an empty one is accepted.
     */
    public static final class SetLocationAction extends GameAction {
        private final String location;

        public final String getLocation() {
            return this.location;
        }

        public SetLocationAction(String location) {
            super(null);
            Intrinsics.checkParameterIsNotNull(location, "location");
            this.location = location;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof SetLocationAction) {
                    SetLocationAction setLocationAction = (SetLocationAction) object;
                    if (Intrinsics.areEqual((Object) this.location, (Object) setLocationAction.location)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.location;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SetLocation(location=" + this.location + ")";
        }
    }

    /**
     * Carries a notes string. A null string is rejected, but an empty one is accepted.
     */
    public static final class SetNotesAction extends GameAction {
        private final String notes;

        public final String getNotes() {
            return this.notes;
        }

        public SetNotesAction(String notes) {
            super(null);
            Intrinsics.checkParameterIsNotNull(notes, "notes");
            this.notes = notes;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof SetNotesAction) {
                    SetNotesAction setNotesAction = (SetNotesAction) object;
                    if (Intrinsics.areEqual((Object) this.notes, (Object) setNotesAction.notes)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.notes;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SetNotes(notes=" + this.notes + ")";
        }
    }

    /**
     * Pairs a Side with the Team2 to place there. team may be null, while side may not.
     */
    public static final class SetTeamAction extends GameAction {
        private final Side side;
        private final Team2 team;

        public final Side getSide() {
            return this.side;
        }

        public final Team2 getTeam() {
            return this.team;
        }

        public SetTeamAction(Side side, Team2 team) {
            super(null);
            Intrinsics.checkParameterIsNotNull(side, "side");
            this.side = side;
            this.team = team;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof SetTeamAction) {
                    SetTeamAction setTeamAction = (SetTeamAction) object;
                    if (Intrinsics.areEqual((Object) this.side, (Object) setTeamAction.side) && Intrinsics.areEqual((Object) this.team, (Object) setTeamAction.team)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the parts as side hash * 31 + team hash, counting a null team as 0.
         */
        @Override
        public int hashCode() {
            Side side = this.side;
            int i = 0;
            int hashCode = (side != null ? side.hashCode() : 0) * 31;
            Team2 team = this.team;
            if (team != null) {
                i = team.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "SetTeam(side=" + this.side + ", team=" + this.team + ")";
        }
    }

    /**
     * Carries an int arrive time, so no null check applies. Any int, including a negative one, is
     * accepted.
     */
    public static final class SetArriveTimeAction extends GameAction {
        private final int arriveTime;

        public final int getArriveTime() {
            return this.arriveTime;
        }

        public SetArriveTimeAction(int arriveTime) {
            super(null);
            this.arriveTime = arriveTime;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof SetArriveTimeAction) {
                    SetArriveTimeAction setArriveTimeAction = (SetArriveTimeAction) object;
                    if (this.arriveTime == setArriveTimeAction.arriveTime) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The int itself is the hash, so equal values always hash alike.
            return this.arriveTime;
        }

        @Override
        public String toString() {
            return "SetArriveTime(time=" + this.arriveTime + ")";
        }
    }

    private GameAction() {
    }

    /**
     * Only entry point for subclasses; the marker argument is ignored and every caller shown
     * passes null.
     */
    public GameAction(DefaultConstructorMarker marker) {
        this();
    }
}
