/*
 * Models the events pushed to the controller. Each event has an id, which is a random UUID by
 * default, and an optional compactor stream that reads as MAIN until it is set. MetaEvent adds a
 * code. Transaction groups sport events under TRANSACTION, and DeleteEvent lists the ids to delete
 * under DELETE.
 */
package com.gc.sabertooth.bridge;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

@Keep
public class SabertoothEvent {

    public static class Transaction<SportEventT extends SabertoothEvent> extends MetaEvent {
        /**
         * The list starts empty, so addEvent and addEvents work after the no-argument constructor.
         * getEvents returns this list itself, so a caller's changes to it alter the transaction.
         */
        private List<SportEventT> events = new ArrayList<>();

        public Transaction() {
            super(MetaEventCode.TRANSACTION);
        }

        /**
         * Copies the given elements into this transaction's own list rather than keeping the
         * caller's list.
         */
        public Transaction(List<SportEventT> events) {
            this();
            this.events.addAll(events);
        }

        public void addEvent(SportEventT event) {
            events.add(event);
        }

        public void addEvents(Collection<SportEventT> events) {
            this.events.addAll(events);
        }

        public List<SportEventT> getEvents() {
            return events;
        }
    }

    public static class DeleteEvent extends MetaEvent {

        private List<String> deleteIds;

        public DeleteEvent(List<String> deleteIds) {
            super(MetaEventCode.DELETE);
            this.deleteIds = deleteIds;
        }
    }

    public static class MetaEvent extends SabertoothEvent {
        private MetaEventCode code;

        public MetaEvent(MetaEventCode code) {
            super();
            this.code = code;
        }

        public MetaEventCode getCode() {
            return code;
        }
    }

    private static String generateId() {
        return UUID.randomUUID().toString();
    }

    /**
     * This holder is created only by setComponentStream, so an event that never sets a stream
     * keeps compactorAttributes null.
     */
    private class CompactorAttributes {
        private ComponentStream stream;
    }

    private final String id;
    private CompactorAttributes compactorAttributes;

    public SabertoothEvent() {
        id = generateId();
    }

    public SabertoothEvent(String id) {
        this.id = id;
    }

    /**
     * Falls back to MAIN when no attributes exist or when the stored stream is null, for example
     * after setComponentStream(null).
     */
    public ComponentStream getComponentStream() {
        return compactorAttributes != null && compactorAttributes.stream != null
                ? compactorAttributes.stream
                : ComponentStream.MAIN;
    }

    public String getId() {
        return id;
    }

    public void setComponentStream(ComponentStream stream) {
        if (compactorAttributes == null) {
            compactorAttributes = new CompactorAttributes();
        }
        compactorAttributes.stream = stream;
    }

}
