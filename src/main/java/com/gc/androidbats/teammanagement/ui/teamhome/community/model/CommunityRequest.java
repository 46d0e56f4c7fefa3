/*
 * Immutable value for a request tied to a user: a user id, an email, an optional name, and a
 * Relation saying which player the request concerns. Relation is an abstract base with two nested
 * variants, Player and FamilyOf, each holding a player id and a display name. The request's
 * equals, hashCode and toString include the relation. Two requests therefore differ whenever their
 * relation variant or its fields differ.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityRequest {
   private final String userId;
   private final String email;
   private final String name;
   private final CommunityRequest.Relation relation;

   /**
    * userId, email and relation are null-checked; name may be null and is compared and hashed as
    * it is.
    */
   public CommunityRequest(String userId, String email, String name, CommunityRequest.Relation relation) {
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      Intrinsics.checkParameterIsNotNull(email, "email");
      Intrinsics.checkParameterIsNotNull(relation, "relation");
      this.userId = userId;
      this.email = email;
      this.name = name;
      this.relation = relation;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getName() {
      return this.name;
   }

   public final CommunityRequest.Relation getRelation() {
      return this.relation;
   }

   public final String getUserId() {
      return this.userId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CommunityRequest) {
            CommunityRequest request = (CommunityRequest)other;
            // All four fields must match. The relation comparison goes to the variant's own
            // equals, which also requires the same variant class.
            if (Intrinsics.areEqual((Object)this.userId, (Object)request.userId) && Intrinsics.areEqual((Object)this.email, (Object)request.email) && Intrinsics.areEqual((Object)this.name, (Object)request.name) && Intrinsics.areEqual(this.relation, request.relation)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String userId = this.userId;
      // A 31-based fold over userId, email, name and relation in that order. A null name adds 0,
      // and overflow wraps without error.
      int hash = (userId != null ? userId.hashCode() : 0) * 31;
      String email = this.email;
      hash = (hash + (email != null ? email.hashCode() : 0)) * 31;
      String name = this.name;
      hash = (hash + (name != null ? name.hashCode() : 0)) * 31;
      CommunityRequest.Relation relation = this.relation;
      return hash + (relation != null ? relation.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "CommunityRequest(userId=" + this.userId + ", email=" + this.email + ", name=" + this.name + ", relation=" + this.relation + ")";
   }

   /**
    * The no-argument constructor is private; the public one ignores its DefaultConstructorMarker,
    * and both nested variants call it with null.
    */
   public abstract static class Relation {
      private Relation() {
      }

      /**
       * Each variant returns exactly the display name and player id it was constructed with.
       */
      public abstract String getDisplayName();

      public abstract String getPlayerId();

      public Relation(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Variant carrying a player id and a display name, both required to be non-null.
       */
      public static final class Player extends CommunityRequest.Relation {
         private final String playerId;
         private final String displayName;

         @Override
         public String getPlayerId() {
            return this.playerId;
         }

         @Override
         public String getDisplayName() {
            return this.displayName;
         }

         public Player(String playerId, String displayName) {
            // The base constructor runs first with a null marker, then the null checks; a null id
            // or name throws before any field is assigned.
            super((DefaultConstructorMarker)null);
            Intrinsics.checkParameterIsNotNull(playerId, "playerId");
            Intrinsics.checkParameterIsNotNull(displayName, "displayName");
            this.playerId = playerId;
            this.displayName = displayName;
         }

         @Override
         public String toString() {
            return "Player(playerId=" + this.getPlayerId() + ", displayName=" + this.getDisplayName() + ")";
         }

         @Override
         public int hashCode() {
            // Goes through the getters rather than the fields, giving playerId.hashCode() * 31 +
            // displayName.hashCode().
            String text = this.getPlayerId();
            int displayNameHash = 0;
            int hash = (text != null ? text.hashCode() : 0) * 31;
            text = this.getDisplayName();
            if (text != null) {
               displayNameHash = text.hashCode();
            }

            return hash + displayNameHash;
         }

         @Override
         public boolean equals(Object other) {
            if (this != other) {
               // Matching is by exact class, so a FamilyOf with the same id and display name is
               // never equal to this Player.
               if (other instanceof CommunityRequest.Relation.Player) {
                  CommunityRequest.Relation.Player player = (CommunityRequest.Relation.Player)other;
                  if (Intrinsics.areEqual((Object)this.getPlayerId(), (Object)player.getPlayerId()) && Intrinsics.areEqual((Object)this.getDisplayName(), (Object)player.getDisplayName())) {
                     return true;
                  }

                  return false;
               }

               return false;
            } else {
               return true;
            }
         }
      }

      /**
       * Has the same two fields and the same behaviour as Player. Only its class and toString
       * prefix differ, and the class is enough for equals to keep the two variants apart.
       */
      public static final class FamilyOf extends CommunityRequest.Relation {
         private final String playerId;
         private final String displayName;

         @Override
         public String getPlayerId() {
            return this.playerId;
         }

         @Override
         public String getDisplayName() {
            return this.displayName;
         }

         public FamilyOf(String playerId, String displayName) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkParameterIsNotNull(playerId, "playerId");
            Intrinsics.checkParameterIsNotNull(displayName, "displayName");
            this.playerId = playerId;
            this.displayName = displayName;
         }

         @Override
         public String toString() {
            return "FamilyOf(playerId=" + this.getPlayerId() + ", displayName=" + this.getDisplayName() + ")";
         }

         @Override
         public int hashCode() {
            String text = this.getPlayerId();
            int displayNameHash = 0;
            int hash = (text != null ? text.hashCode() : 0) * 31;
            text = this.getDisplayName();
            if (text != null) {
               displayNameHash = text.hashCode();
            }

            return hash + displayNameHash;
         }

         @Override
         public boolean equals(Object other) {
            if (this != other) {
               if (other instanceof CommunityRequest.Relation.FamilyOf) {
                  CommunityRequest.Relation.FamilyOf familyOf = (CommunityRequest.Relation.FamilyOf)other;
                  if (Intrinsics.areEqual((Object)this.getPlayerId(), (Object)familyOf.getPlayerId()) && Intrinsics.areEqual((Object)this.getDisplayName(), (Object)familyOf.getDisplayName())) {
                     return true;
                  }

                  return false;
               }

               return false;
            } else {
               return true;
            }
         }
      }
   }
}
