/*
 * Immutable value describing one tournament for display: the viewer's role, the name, the sport,
 * an optional date range and the schedule. TournamentHomeView2.show reads it to fill the header
 * and the date pager. Equality and hashing use all five fields, so two details are equal only when
 * every field matches.
 */
package com.gc.androidbats.tournamenthome;

import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent.UserRole;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

import java.util.Date;

public final class TournamentDetails {
   private final UserRole userRole;
   private final String name;
   private final String sport;
   /**
    * Both ends are inclusive, and the range may be null, in which case the view shows no date text
    * in the subtitle.
    */
   private final ClosedRange<Date> range;
   private final Schedule schedule;

   /**
    * Stores the given references as they are, with no checks, so nulls are accepted here.
    */
   public TournamentDetails(UserRole userRole, String name, String sport, ClosedRange<Date> range, Schedule schedule) {
      this.userRole = userRole;
      this.name = name;
      this.sport = sport;
      this.range = range;
      this.schedule = schedule;
   }

   public final UserRole getUserRole() {
      return this.userRole;
   }

   public final String getName() {
      return this.name;
   }

   public final String getSport() {
      return this.sport;
   }

   public final ClosedRange<Date> getRange() {
      return this.range;
   }

   public final Schedule getSchedule() {
      return this.schedule;
   }

   @Override
   public String toString() {
      return "TournamentDetails(userRole=" + this.userRole + ", name=" + this.name + ", sport=" + this.sport + ", range=" + this.range + ", schedule=" + this.schedule + ")";
   }

   @Override
   public int hashCode() {
      // Folds the five field hashes in declaration order as h = h*31 + fieldHash, with null fields
      // adding 0, so equal details hash alike.
      UserRole role = this.userRole;
      int result = (role != null ? role.hashCode() : 0) * 31;
      String text = this.name;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.sport;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      ClosedRange<Date> range = this.range;
      result = (result + (range != null ? range.hashCode() : 0)) * 31;
      Schedule schedule = this.schedule;
      return result + (schedule != null ? schedule.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      // Returns true at once for the same object; otherwise the other object must be a
      // TournamentDetails whose five fields are all equal under null-safe comparison.
      if (this != other) {
         if (other instanceof TournamentDetails) {
            TournamentDetails that = (TournamentDetails)other;
            if (Intrinsics.areEqual(this.userRole, that.userRole) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.sport, that.sport) && Intrinsics.areEqual(this.range, that.range) && Intrinsics.areEqual(this.schedule, that.schedule)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
