/*
 * Immutable snapshot of one event as the event details screen shows it: phase, name, date, a
 * count, location, RSVP state and notes. Values are fixed in the constructors and only read
 * through getters afterwards. The nested RsvpState bundles an access status with its invite list
 * and compares by value. GamePhase lets sections choose which controls to show.
 */
package com.gc.androidbats.gamestream.ui.eventdetails;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Declares no equals or hashCode, so two snapshots with equal fields still compare by identity.
 */
public final class EventDetails {
   private final GamePhase type;
   private final String name;
   private final Date date;
   private final int count;
   private final Location location;
   private final RsvpState rsvp;
   private final String notes;

   public final GamePhase getType() {
      return this.type;
   }

   public final String getName() {
      return this.name;
   }

   public final Date getDate() {
      return this.date;
   }

   public final int getCount() {
      return this.count;
   }

   public final Location getLocation() {
      return this.location;
   }

   public final RsvpState getRsvp() {
      return this.rsvp;
   }

   public final String getNotes() {
      return this.notes;
   }

   public EventDetails(GamePhase type, String name, Date date, RsvpState rsvp, String notes, Location location, int count) {
      this.type = type;
      this.name = name;
      this.date = date;
      this.rsvp = rsvp;
      this.notes = notes;
      this.count = count;
      // A null location is replaced with LocationFactory.EMPTY, so getLocation never returns null;
      // callers that must tell "no location" apart have to test for emptiness instead.
      Location resolvedLocation = location;
      if(location == null) {
         resolvedLocation = LocationFactory.EMPTY;
      }

      this.location = resolvedLocation;
   }

   // Default-argument constructor: mask bits 16, 32 and 64 reset notes, location and count
   public EventDetails(GamePhase type, String name, Date date, RsvpState rsvp, String notes, Location location, int count, int mask, DefaultConstructorMarker marker) {
      this(type, name, date, rsvp, (mask & 16) != 0 ? null : notes, (mask & 32) != 0 ? null : location,
              (mask & 64) != 0 ? 0 : count);
   }

   public EventDetails(GamePhase type, String name, Date date, RsvpState rsvp, String notes, Location location) {
      // Mask 64 sets only the count bit: (64 & 16) == 0 keeps notes, (64 & 32) == 0 keeps
      // location, and (64 & 64) != 0 forces count to 0.
      this(type, name, date, rsvp, notes, location, 0, 64, (DefaultConstructorMarker)null);
   }

   public static final class RsvpState {
      private final RSVPService.AccessStatus state;
      private final List<RSVPService.Invite> invites;

      public final RSVPService.AccessStatus getState() {
         return this.state;
      }

      public final List<RSVPService.Invite> getInvites() {
         return this.invites;
      }

      public RsvpState(RSVPService.AccessStatus state, List<RSVPService.Invite> invites) {
         this.state = state;
         this.invites = invites;
      }

      @Override
      public String toString() {
         return "RSVPState(state=" + this.state + ", invites=" + this.invites + ")";
      }

      @Override
      public int hashCode() {
         RSVPService.AccessStatus currentState = this.state;
         // Combines the fields as 31 * state + invites, with a null field counting as 0; a state
         // hashing to 5 with null invites gives 155.
         int result = (currentState != null?currentState.hashCode():0) * 31;
         List<RSVPService.Invite> currentInvites = this.invites;
         return result + (currentInvites != null?currentInvites.hashCode():0);
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof EventDetails.RsvpState) {
               EventDetails.RsvpState that = (EventDetails.RsvpState)other;
               // Both state and invite list must match by equals, and nulls on both sides count as
               // a match.
               if(Objects.equals(this.state, that.state) && Objects.equals(this.invites, that.invites)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   public enum GamePhase {
      PREGAME,
      GAME,
      POSTGAME,
      PRACTICE
   }
}
