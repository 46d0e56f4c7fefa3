/*
 * Models the actions an opponent search can emit as a closed set of types under one abstract base:
 * a query change with a submit flag, a request to create a team by name, a chosen team, and an
 * empty action held as one shared instance. The types that carry data compare and hash by their
 * fields, so two actions built from equal values are equal and can stand in for each other in sets
 * and maps.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OpponentSearchAction {
   /**
    * The nested subclasses reach this private constructor through the public one below, passing a
    * null marker that is never read.
    */
   private OpponentSearchAction() {}

   public OpponentSearchAction(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * A change to the search text; the query and the submit flag both take part in equality and
    * hashing.
    */
   public static final class QueryUpdated extends OpponentSearchAction {
      @NotNull
      private final String query;
      private final boolean submit;

      @NotNull
      public final String getQuery() {
         return this.query;
      }

      public final boolean getSubmit() {
         return this.submit;
      }

      public QueryUpdated(@NotNull String query, boolean submit) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(query, "query");
         this.query = query;
         this.submit = submit;
      }

      @NotNull
      public String toString() {
         return "QueryUpdated(query=" + this.query + ", submit=" + this.submit + ")";
      }

      /**
       * Folds the query's hash with the flag in the usual 31-based way: for query "ab" (hash
       * 97*31+98 = 3105) with submit true, the result is 3105*31+1 = 96256.
       */
      public int hashCode() {
         String query = this.query;
         int result;
         if (query != null) {
            result = query.hashCode();
         } else {
            result = 0;
         }

         result *= 31;
         result += this.submit ? 1 : 0;
         return result;
      }

      /**
       * Equal only to another QueryUpdated with the same text and the same flag, so "a" with
       * submit false differs from "a" with submit true.
       */
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else {
            QueryUpdated that;
            if (other instanceof QueryUpdated) {
               that = (QueryUpdated)other;
               if (Intrinsics.areEqual(this.query, that.query)) {
                  if (this.submit == that.submit) {
                     return true;
                  }
               }

               return false;
            } else {
               return false;
            }
         }
      }
   }

   /**
    * One shared instance stands for an action with no data; it does not override equals, so it
    * matches only itself.
    */
   public static final class Empty extends OpponentSearchAction {
      @NotNull
      public static final Empty instance;

      static {
         Empty empty = new Empty();
         instance = empty;
      }

      private Empty() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Asks for a new team with the given name; equality and hash come from the name alone.
    */
   public static final class CreateTeam extends OpponentSearchAction {
      @NotNull
      private final String name;

      @NotNull
      public final String getName() {
         return this.name;
      }

      public CreateTeam(@NotNull String name) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(name, "name");
         this.name = name;
      }

      @NotNull
      public String toString() {
         return "CreateTeam(name=" + this.name + ")";
      }

      public int hashCode() {
         String name = this.name;
         return name != null ? name.hashCode() : 0;
      }

      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else {
            CreateTeam that;
            if (other instanceof CreateTeam) {
               that = (CreateTeam)other;
               if (Intrinsics.areEqual(this.name, that.name)) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   /**
    * Carries the chosen team; equality and hash defer to OpponentSearchContract.Team's own equals
    * and hashCode.
    */
   public static final class TeamSelected extends OpponentSearchAction {
      @NotNull
      private final OpponentSearchContract.Team team;

      @NotNull
      public final OpponentSearchContract.Team getTeam() {
         return this.team;
      }

      public TeamSelected(@NotNull OpponentSearchContract.Team team) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(team, "team");
         this.team = team;
      }

      @NotNull
      public String toString() {
         return "TeamSelected(team=" + this.team + ")";
      }

      public int hashCode() {
         OpponentSearchContract.Team team = this.team;
         return team != null ? team.hashCode() : 0;
      }

      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else {
            TeamSelected that;
            if (other instanceof TeamSelected) {
               that = (TeamSelected)other;
               if (Intrinsics.areEqual(this.team, that.team)) {
                  return true;
               }
            }

            return false;
         }
      }
   }
}
