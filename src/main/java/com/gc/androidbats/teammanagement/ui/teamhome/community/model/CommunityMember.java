/*
 * Immutable value for one person in a team community list, with a nested SortKey that orders such
 * lists and a MemberStatus that tags each row. The constructor rejects null for sortKey, initials,
 * name and status, while refId and family may be null. equals, hashCode and toString cover the
 * same seven fields, so two members built from the same values can stand in for each other in sets
 * and maps. The presenters sort lists of members through comparators that read only getSortKey().
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class CommunityMember {
   /**
    * The comparators in the presenter package compare only this field. Members whose keys compare
    * as 0 keep their input order, because sortedWith is a stable sort.
    */
   private final CommunityMember.SortKey sortKey;
   /**
    * May be null; AdminsPresenter.removeAdmin does nothing for a member without one.
    */
   private final String refId;
   private final String initials;
   private final String name;
   private final String family;
   private final boolean starred;
   private final CommunityMember.MemberStatus status;

   static {
      new Companion((DefaultConstructorMarker)null);
   }

   /**
    * The null checks run before any field is set, so a null required argument throws before the
    * object is built.
    */
   public CommunityMember(CommunityMember.SortKey sortKey, String refId, String initials, String name, String family, boolean starred, CommunityMember.MemberStatus status) {
      Intrinsics.checkParameterIsNotNull(sortKey, "sortKey");
      Intrinsics.checkParameterIsNotNull(initials, "initials");
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(status, "status");
      this.sortKey = sortKey;
      this.refId = refId;
      this.initials = initials;
      this.name = name;
      this.family = family;
      this.starred = starred;
      this.status = status;
   }

   public final String getFamily() {
      return this.family;
   }

   public final String getInitials() {
      return this.initials;
   }

   public final String getName() {
      return this.name;
   }

   public final String getRefId() {
      return this.refId;
   }

   public final CommunityMember.SortKey getSortKey() {
      return this.sortKey;
   }

   public final boolean isStarred() {
      return this.starred;
   }

   public final CommunityMember.MemberStatus getStatus() {
      return this.status;
   }

   @Override
   public boolean equals(Object other) {
      // Takes the identity shortcut first. Otherwise every field must match, including starred and
      // status, and areEqual treats two nulls as equal for refId and family.
      if (this != other) {
         if (other instanceof CommunityMember) {
            CommunityMember member = (CommunityMember)other;
            if (Intrinsics.areEqual(this.sortKey, member.sortKey) && Intrinsics.areEqual((Object)this.refId, (Object)member.refId) && Intrinsics.areEqual((Object)this.initials, (Object)member.initials) && Intrinsics.areEqual((Object)this.name, (Object)member.name) && Intrinsics.areEqual((Object)this.family, (Object)member.family) && this.starred == member.starred && Intrinsics.areEqual(this.status, member.status)) {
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
      CommunityMember.SortKey sortKey = this.sortKey;
      int empty = 0;
      // Folds the fields in the same order as equals, multiplying by 31 at each step, and int
      // overflow simply wraps. Null fields count as 0 and starred counts as 1 or 0. Because
      // starred is added before the last multiply, two members that differ only in starred get
      // hashes that differ by 31.
      int hash = ((sortKey != null ? sortKey.hashCode() : 0) * 31 + (this.refId != null ? this.refId.hashCode() : 0)) * 31;
      String text = this.initials;
      hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
      text = this.name;
      hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
      text = this.family;
      hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
      int starredHash = this.starred ? 1 : 0;

      hash += starredHash;
      hash *= 31;
      CommunityMember.MemberStatus status = this.status;
      int statusHash = empty;
      if (status != null) {
         statusHash = status.hashCode();
      }

      return hash + statusHash;
   }

   @Override
   public String toString() {
      return "CommunityMember(sortKey=" + this.sortKey + ", refId=" + this.refId + ", initials=" + this.initials + ", name=" + this.name + ", family=" + this.family + ", starred=" + this.starred + ", status=" + this.status + ")";
   }

   /**
    * In the presenters, admins get REMOVABLE when the screen is editable and NORMAL otherwise;
    * fans always get NORMAL.
    */
   public static enum MemberStatus {
      NORMAL,
      MISSING_CONTACT,
      MISSING_FAMILY,
      INVITED,
      REMOVABLE;
   }

   /**
    * Comparison key built from a relationship flag, an optional number and two non-null names.
    * Since equals and hashCode use all four fields, any two keys that compareTo reports as 0 are
    * also equal.
    */
   public static final class SortKey implements Comparable<CommunityMember.SortKey> {
      private final boolean hasRelationship;
      private final Integer number;
      private final String lastName;
      private final String firstName;

      /**
       * Names may be empty but not null; an empty name is what sends a key toward the end in
       * compareTo.
       */
      public SortKey(boolean hasRelationship, Integer number, String lastName, String firstName) {
         Intrinsics.checkParameterIsNotNull(lastName, "lastName");
         Intrinsics.checkParameterIsNotNull(firstName, "firstName");
         this.hasRelationship = hasRelationship;
         this.number = number;
         this.lastName = lastName;
         this.firstName = firstName;
      }

      // The first non-zero step decides: relationship first, empty names last, then by name, then numbered before unnumbered.
      @Override
      public int compareTo(CommunityMember.SortKey other) {
         Intrinsics.checkParameterIsNotNull(other, "other");
         // All six steps are computed eagerly into an array of boxed results. The array is then
         // scanned in order for the first non-zero entry.
         Integer[] comparisons = new Integer[6];
         // The arguments are reversed so that true sorts first: this with a relationship against
         // other without gives compare(0, 1) = -1.
         comparisons[0] = Intrinsics.compare(other.hasRelationship ? 1 : 0, this.hasRelationship ? 1 : 0);
         // This is zero unless a last name is empty; then the comparison runs reversed. For
         // example, "" against "Lee" gives "Lee".compareTo("") = 3, which puts the empty name
         // after. Two empty names give 0 and fall through to the next step.
         comparisons[1] = this.lastName.length() != 0 && other.lastName.length() != 0 ? 0 : other.lastName.compareTo(this.lastName);
         // Plain String.compareTo, which is case-sensitive: "Zed" sorts before "adams" because
         // uppercase letters have lower code points.
         comparisons[2] = this.lastName.compareTo(other.lastName);
         // The same empty-last rule for first names, which is reached only when the last names
         // tie.
         comparisons[3] = this.firstName.length() != 0 && other.firstName.length() != 0 ? 0 : other.firstName.compareTo(this.firstName);
         comparisons[4] = this.firstName.compareTo(other.firstName);
         Integer number = this.number;
         // When both numbers are present they sort ascending, so 7 comes before 12. If only this
         // number is missing the result is 1, so unnumbered keys go after; if only the other's is
         // missing it is -1; if both are missing it is 0.
         comparisons[5] = number != null && other.number != null ? Intrinsics.compare(number.intValue(), other.number.intValue())
               : this.number == null ? (other.number == null ? 0 : 1) : -1;
         Iterator iterator = CollectionsKt.listOf(comparisons).iterator();

         Object first;
         // Stops at the first non-zero entry. If all six are zero the iterator runs out, first
         // becomes null and the method returns 0.
         do {
            if (!iterator.hasNext()) {
               first = null;
               break;
            }

            first = iterator.next();
         } while (((Number)first).intValue() == 0);

         Integer result = (Integer)first;
         if (result != null) {
            return result.intValue();
         } else {
            return 0;
         }
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof CommunityMember.SortKey) {
               CommunityMember.SortKey key = (CommunityMember.SortKey)other;
               if (this.hasRelationship == key.hasRelationship && Intrinsics.areEqual(this.number, key.number) && Intrinsics.areEqual((Object)this.lastName, (Object)key.lastName) && Intrinsics.areEqual((Object)this.firstName, (Object)key.firstName)) {
                  return true;
               }

               return false;
            } else {
               return false;
            }
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // The same 31-based fold as the outer class, over the four fields that equals compares.
         // The null branches for the names are never taken for keys built through the constructor.
         int relationship = this.hasRelationship ? 1 : 0;

         Integer number = this.number;
         int hash = (relationship * 31 + (number != null ? number.hashCode() : 0)) * 31;
         String text = this.lastName;
         int firstNameHash = 0;
         int lastNameHash;
         if (text != null) {
            lastNameHash = text.hashCode();
         } else {
            lastNameHash = 0;
         }

         hash = (hash + lastNameHash) * 31;
         text = this.firstName;
         if (text != null) {
            firstNameHash = text.hashCode();
         }

         return hash + firstNameHash;
      }

      @Override
      public String toString() {
         return "SortKey(hasRelationship=" + this.hasRelationship + ", number=" + this.number + ", lastName=" + this.lastName + ", firstName=" + this.firstName + ")";
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
