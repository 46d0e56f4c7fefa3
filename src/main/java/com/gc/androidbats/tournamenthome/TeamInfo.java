/*
 * Immutable value holding a team id, a name and an optional score, any of which may be null.
 * Equality, hashing and the string form all cover all three fields.
 */
package com.gc.androidbats.tournamenthome;

import kotlin.jvm.internal.Intrinsics;

public final class TeamInfo {
   private final String id;
   private final String name;
   private final Integer score;

   public TeamInfo(String id, String name, Integer score) {
      this.id = id;
      this.name = name;
      this.score = score;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final Integer getScore() {
      return this.score;
   }

   @Override
   public String toString() {
      return "TeamInfo(id=" + this.id + ", name=" + this.name + ", score=" + this.score + ")";
   }

   @Override
   public int hashCode() {
      // Computes ((idHash*31)+nameHash)*31+scoreHash, where a null field counts as 0, so a
      // TeamInfo with all fields null hashes to 0.
      String text = this.id;
      int result = (text != null ? text.hashCode() : 0) * 31;
      text = this.name;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      Integer score = this.score;
      return result + (score != null ? score.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      // True for the same object, or for another TeamInfo whose three fields match, with null
      // matching null.
      if (this != other) {
         if (other instanceof TeamInfo) {
            TeamInfo that = (TeamInfo)other;
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.score, that.score)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
