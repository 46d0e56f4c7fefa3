/*
 * The states a search screen can be in, as a closed set of types under one abstract base: before a
 * search, searching, found, and error. Each carries a nullable createName; Found also holds the
 * results and a list of strings to highlight. Each equals first checks for its own class, so two
 * states of different kinds are never equal, even with the same createName, while two of the same
 * kind with equal fields are.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SearchState {
   private SearchState() {}

   public SearchState(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * createName may be null; equality and hash depend on it alone, so Searching(null) equals
    * another Searching(null) and both hash to 0.
    */
   public static final class Searching extends SearchState {
      @Nullable
      private final String createName;

      @Nullable
      public final String getCreateName() {
         return this.createName;
      }

      /**
       * No null check, unlike Found's results and highlight.
       */
      public Searching(@Nullable String createName) {
         super((DefaultConstructorMarker)null);
         this.createName = createName;
      }

      @NotNull
      public String toString() {
         return "Searching(createName=" + this.createName + ")";
      }

      public int hashCode() {
         String createName = this.createName;
         // A null name hashes to 0, matching the null-safe equality check below.
         return createName != null ? createName.hashCode() : 0;
      }

      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else {
            Searching that;
            if (other instanceof Searching) {
               that = (Searching)other;
               if (Intrinsics.areEqual(this.createName, that.createName)) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   /**
    * Results together with an optional createName and the strings to highlight.
    */
   public static final class Found extends SearchState {
      @NotNull
      private final SearchResults results;
      @Nullable
      private final String createName;
      @NotNull
      private final List<String> highlight;

      @Nullable
      public final String getCreateName() {
         return this.createName;
      }

      @NotNull
      public final List<String> getHighlight() {
         return this.highlight;
      }

      @NotNull
      public final SearchResults getResults() {
         return this.results;
      }

      /**
       * results and highlight are checked for null, but createName is not; highlight is stored as
       * given, not copied, so later changes to the caller's list show up here.
       */
      public Found(@NotNull SearchResults results, @Nullable String createName, @NotNull List<String> highlight) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(results, "results");
         Intrinsics.checkNotNullParameter(highlight, "highlight");
         this.results = results;
         this.createName = createName;
         this.highlight = highlight;
      }

      @NotNull
      public String toString() {
         return "Found(results=" + this.results + ", createName=" + this.createName + ", highlight=" + this.highlight + ")";
      }

      /**
       * A 31-based fold over three fields: with hashes r, n and h the result is (r*31 + n)*31 + h,
       * so r=1, n=2, h=3 gives 33*31 + 3 = 1026, and a null createName adds 0.
       */
      public int hashCode() {
         SearchResults results = this.results;
         int result = results != null ? results.hashCode() : 0;

         result *= 31;
         String createName = this.createName;
         int nameHash = 0;
         if (createName != null) {
            nameHash = createName.hashCode();
         }

         result += nameHash;
         result *= 31;
         List<String> highlight = this.highlight;
         int highlightHash = 0;
         if (highlight != null) {
            highlightHash = highlight.hashCode();
         }

         return result + highlightHash;
      }

      /**
       * Equal only when results, createName and highlight are all equal. results uses
       * SearchResults' own equals, which ListSearchResults doesn't override, so two Found states
       * over separate ListSearchResults objects differ even when they hold the same teams.
       */
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else {
            Found that;
            if (other instanceof Found) {
               // The labeled block lets the case where every field matches jump to the true
               // return; any mismatch falls through to false.
               matched: {
                  that = (Found)other;
                  if (Intrinsics.areEqual(this.results, that.results)) {
                     if (Intrinsics.areEqual(this.createName, that.createName)) {
                        if (Intrinsics.areEqual(this.highlight, that.highlight)) {
                           break matched;
                        }
                     }
                  }

                  return false;
               }

               return true;
            } else {
               return false;
            }
         }
      }
   }

   /**
    * No getter here; createName is read only by equals, hashCode and toString.
    */
   public static final class Presearch extends SearchState {
      @Nullable
      private final String createName;

      public Presearch(@Nullable String createName) {
         super((DefaultConstructorMarker)null);
         this.createName = createName;
      }

      @NotNull
      public String toString() {
         return "Presearch(createName=" + this.createName + ")";
      }

      public int hashCode() {
         String createName = this.createName;
         return createName != null ? createName.hashCode() : 0;
      }

      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else {
            if (other instanceof Presearch) {
               Presearch that = (Presearch)other;
               if (Intrinsics.areEqual(this.createName, that.createName)) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   /**
    * Inside SearchState the simple name Error means this class, not java.lang.Error, so code here
    * that needs the platform type must name it in full.
    */
   public static final class Error extends SearchState {
      @Nullable
      private final String createName;

      @Nullable
      public final String getCreateName() {
         return this.createName;
      }

      public Error(@Nullable String createName) {
         super((DefaultConstructorMarker)null);
         this.createName = createName;
      }

      @NotNull
      public String toString() {
         return "Error(createName=" + this.createName + ")";
      }

      public int hashCode() {
         String createName = this.createName;
         return createName != null ? createName.hashCode() : 0;
      }

      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else {
            // The instanceof test here checks for this nested Error class.
            if (other instanceof Error) {
               Error that = (Error)other;
               if (Intrinsics.areEqual(this.createName, that.createName)) {
                  return true;
               }
            }

            return false;
         }
      }
   }
}
