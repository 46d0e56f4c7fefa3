/*
 * Defines the contract for the player form model. The model receives details, contact results and
 * edit feedback through the three interfaces it extends, and events() publishes user intent as a
 * stream of Event values. Events without data are singletons. Events that carry a name, number,
 * email or hand are value objects whose equality, hash and text come from that one field. The view
 * holder and the hand click listeners build the name, number and hand change events.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import com.gc.androidbats.repository.models.basic.Player;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public interface ManagePlayerModel extends PlayerDetailsView, ContactsListener, PlayerEditListener {
    /**
     * Stream of the form's user actions and field edits.
     */
    public abstract Observable<ManagePlayerModel.Event> events();

    /**
     * Base of all form events; the private constructor plus the marker constructor let the nested
     * classes below extend it by passing null.
     */
    public abstract static class Event {

        private Event() {
        }

        public Event(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Action events without data: each has one INSTANCE and no equals override, so comparisons
         * fall back to identity with that instance.
         */
        public static final class SaveRequested extends Event {
            public static final ManagePlayerModel.Event.SaveRequested INSTANCE = new ManagePlayerModel.Event.SaveRequested();

            private SaveRequested() {
                super(null);
            }
        }

        /**
         * A shared single instance; the constructor is private, so no other instance can be made
         * outside this class.
         */
        public static final class CancelRequested extends Event {
            public static final ManagePlayerModel.Event.CancelRequested INSTANCE = new ManagePlayerModel.Event.CancelRequested();

            private CancelRequested() {
                super(null);
            }
        }

        public static final class DeleteRequested extends Event {
            public static final ManagePlayerModel.Event.DeleteRequested INSTANCE = new ManagePlayerModel.Event.DeleteRequested();

            private DeleteRequested() {
                super(null);
            }
        }

        /**
         * A singleton; its constructor is private, so INSTANCE is the only value.
         */
        public static final class AddAnotherRequested extends Event {
            public static final ManagePlayerModel.Event.AddAnotherRequested INSTANCE = new ManagePlayerModel.Event.AddAnotherRequested();

            private AddAnotherRequested() {
                super(null);
            }
        }

        /**
         * Like the other singletons, it is compared against INSTANCE.
         */
        public static final class DismissRequested extends Event {
            public static final ManagePlayerModel.Event.DismissRequested INSTANCE = new ManagePlayerModel.Event.DismissRequested();

            private DismissRequested() {
                super(null);
            }
        }

        /**
         * Carries the first-name text as a String, which FirstNameMapper converts from the field's
         * CharSequence.
         */
        public static final class FirstNameChanged extends Event {
            private final String value;

            public final String getValue() {
                return this.value;
            }

            public FirstNameChanged(String value) {
                super(null);
                this.value = value;
            }

            /**
             * Equal to itself, or to another FirstNameChanged whose value matches;
             * Intrinsics.areEqual treats two null values as equal. For example,
             * FirstNameChanged("Al") equals a new FirstNameChanged("Al") but not
             * LastNameChanged("Al").
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof FirstNameChanged) {
                        FirstNameChanged other = (FirstNameChanged) o;
                        if (Intrinsics.areEqual((Object) value, (Object) other.value)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Hash of the value, or 0 when it is null, consistent with equals.
             */
            @Override
            public int hashCode() {
                String current = value;
                return current != null ? current.hashCode() : 0;
            }

            @Override
            public String toString() {
                // For value "Al" this yields FirstNameChanged(value=Al).
                return "FirstNameChanged(value=" + value + ")";
            }
        }

        /**
         * Same value semantics as FirstNameChanged, for the last-name field, built by
         * LastNameMapper.
         */
        public static final class LastNameChanged extends Event {
            private final String value;

            public final String getValue() {
                return this.value;
            }

            public LastNameChanged(String value) {
                super(null);
                this.value = value;
            }

            /**
             * Only another LastNameChanged with an equal value matches, so a first name and a last
             * name with the same text stay distinct events.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof LastNameChanged) {
                        LastNameChanged other = (LastNameChanged) o;
                        if (Intrinsics.areEqual((Object) value, (Object) other.value)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String current = value;
                return current != null ? current.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "LastNameChanged(value=" + value + ")";
            }
        }

        /**
         * Keeps the number as raw text, not a parsed int, so an empty field gives
         * NumberChanged("") and leading zeros are kept.
         */
        public static final class NumberChanged extends Event {
            private final String number;

            public final String getNumber() {
                return this.number;
            }

            public NumberChanged(String number) {
                super(null);
                this.number = number;
            }

            /**
             * Compares the raw text, so "7" and "07" are different events.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof NumberChanged) {
                        NumberChanged other = (NumberChanged) o;
                        if (Intrinsics.areEqual((Object) number, (Object) other.number)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * 0 for a null number, otherwise the hash of the text.
             */
            @Override
            public int hashCode() {
                String current = number;
                return current != null ? current.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "NumberChanged(number=" + number + ")";
            }
        }

        /**
         * Carries an email that identifies the contact entry; equality, hash and text use only
         * that email.
         */
        public static final class RemoveContact extends Event {
            private final String email;

            public final String getEmail() {
                return this.email;
            }

            public RemoveContact(String email) {
                super(null);
                this.email = email;
            }

            /**
             * Two RemoveContact events with the same email are equal even when made separately,
             * but a RemoveFamily with that email is not.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof RemoveContact) {
                        RemoveContact other = (RemoveContact) o;
                        if (Intrinsics.areEqual((Object) email, (Object) other.email)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String current = email;
                return current != null ? current.hashCode() : 0;
            }

            /**
             * Produces RemoveContact(email=...) with the raw email, and null prints as null.
             */
            @Override
            public String toString() {
                return "RemoveContact(email=" + email + ")";
            }
        }

        /**
         * Same shape as RemoveContact but a distinct type, so the two never compare equal.
         */
        public static final class RemoveFamily extends Event {
            private final String email;

            public final String getEmail() {
                return this.email;
            }

            public RemoveFamily(String email) {
                super(null);
                this.email = email;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof RemoveFamily) {
                        RemoveFamily other = (RemoveFamily) o;
                        if (Intrinsics.areEqual((Object) email, (Object) other.email)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String current = email;
                return current != null ? current.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "RemoveFamily(email=" + email + ")";
            }
        }

        /**
         * Carries the batting hand picked in the popup; the batting picker offers RIGHT, LEFT and
         * BOTH.
         */
        public static final class BatHandChanged extends Event {
            private final Player.Hand value;

            public final Player.Hand getValue() {
                return this.value;
            }

            public BatHandChanged(Player.Hand value) {
                super(null);
                this.value = value;
            }

            /**
             * Equal when both events carry the same hand, or when both carry null.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof BatHandChanged) {
                        BatHandChanged other = (BatHandChanged) o;
                        if (Intrinsics.areEqual(value, other.value)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * 0 for a null hand, otherwise the hand's own hash.
             */
            @Override
            public int hashCode() {
                Player.Hand current = value;
                return current != null ? current.hashCode() : 0;
            }

            /**
             * Prints as BatHandChanged(value=...) using the hand's own toString.
             */
            @Override
            public String toString() {
                return "BatHandChanged(value=" + value + ")";
            }
        }

        /**
         * Carries the throwing hand; its picker offers only RIGHT and LEFT, so BOTH never arrives
         * from that popup.
         */
        public static final class ThrowHandChanged extends Event {
            private final Player.Hand value;

            public final Player.Hand getValue() {
                return this.value;
            }

            public ThrowHandChanged(Player.Hand value) {
                super(null);
                this.value = value;
            }

            /**
             * Never equals a BatHandChanged with the same hand, because the type check comes
             * first.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof ThrowHandChanged) {
                        ThrowHandChanged other = (ThrowHandChanged) o;
                        if (Intrinsics.areEqual(value, other.value)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Player.Hand current = value;
                return current != null ? current.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "ThrowHandChanged(value=" + value + ")";
            }
        }
    }
}
