/*
 * Immutable value holding one scheduled game: its id, date, arrival time, download state, play
 * status, place, notes, and both teams. It is compared by value across all nine fields.
 */
package com.gc.androidbats.tournamenthome;

import com.gc.androidbats.repository.models.basic.Game;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ScheduledGame {
   private final String id;
   private final Date date;
   private final int arriveTime;
   private final GameDownloadState status;
   private final Game.PlayStatus playStatus;
   private final String location;
   private final String notes;
   private final TeamInfo awayTeam;
   private final TeamInfo homeTeam;

   public ScheduledGame(String id, Date date, int arriveTime, GameDownloadState status, Game.PlayStatus playStatus, String location, String notes, TeamInfo awayTeam, TeamInfo homeTeam) {
      this.id = id;
      this.date = date;
      this.arriveTime = arriveTime;
      this.status = status;
      this.playStatus = playStatus;
      this.location = location;
      this.notes = notes;
      this.awayTeam = awayTeam;
      this.homeTeam = homeTeam;
   }

   public final int getArriveTime() {
      return this.arriveTime;
   }

   public final TeamInfo getAwayTeam() {
      return this.awayTeam;
   }

   public final Date getDate() {
      return this.date;
   }

   public final TeamInfo getHomeTeam() {
      return this.homeTeam;
   }

   public final String getId() {
      return this.id;
   }

   /**
    * Every field takes part. Two games with the same id but, for example, different notes are not
    * equal.
    */
   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ScheduledGame) {
            ScheduledGame other = (ScheduledGame) o;
            if (Intrinsics.areEqual((Object) id, (Object) other.id) && Intrinsics.areEqual(date, other.date)
                  && (arriveTime == other.arriveTime ? 1 : 0) != 0 && Intrinsics.areEqual(status, other.status)
                  && Intrinsics.areEqual(playStatus, other.playStatus) && Intrinsics.areEqual((Object) location, (Object) other.location)
                  && Intrinsics.areEqual((Object) notes, (Object) other.notes) && Intrinsics.areEqual(awayTeam, other.awayTeam)
                  && Intrinsics.areEqual(homeTeam, other.homeTeam)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   public final String getLocation() {
      return this.location;
   }

   public final String getNotes() {
      return this.notes;
   }

   public final Game.PlayStatus getPlayStatus() {
      return this.playStatus;
   }

   /**
    * Each null field counts as 0, and arriveTime is mixed in as its raw int. With every reference
    * field null and arriveTime 1, the value comes out as 31 to the sixth power, 887503681. Larger
    * values wrap around silently in int arithmetic.
    */
   @Override
   public int hashCode() {
      int result = (id != null ? id.hashCode() : 0) * 31;
      result = ((result + (date != null ? date.hashCode() : 0)) * 31 + arriveTime) * 31;
      result = (result + (status != null ? status.hashCode() : 0)) * 31;
      result = (result + (playStatus != null ? playStatus.hashCode() : 0)) * 31;
      result = (result + (location != null ? location.hashCode() : 0)) * 31;
      result = (result + (notes != null ? notes.hashCode() : 0)) * 31;
      result = (result + (awayTeam != null ? awayTeam.hashCode() : 0)) * 31;
      return result + (homeTeam != null ? homeTeam.hashCode() : 0);
   }

   public final GameDownloadState getStatus() {
      return this.status;
   }

   /**
    * The text starts with "Game(" and labels the teams "away" and "home", not with the field
    * names.
    */
   @Override
   public String toString() {
      return "Game(id=" + this.id + ", date=" + this.date + ", arriveTime=" + this.arriveTime + ", status=" + this.status + ", playStatus=" + this.playStatus + ", location=" + this.location + ", notes=" + this.notes + ", away=" + this.awayTeam + ", home=" + this.homeTeam + ")";
   }
}
