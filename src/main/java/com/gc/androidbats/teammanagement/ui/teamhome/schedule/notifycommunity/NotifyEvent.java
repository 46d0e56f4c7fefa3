/*
 * Events sent from the notify-community view to its presenter. NotifyStateChanged carries the
 * switch state, and RecipientsGroupChanged carries one group's checkbox state. Both are value
 * types whose equals, hashCode and toString follow their fields, so two events with the same
 * fields compare equal.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity;

import com.gc.androidbats.core.network.models.enums.Recipients;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotifyEvent {
   private NotifyEvent() {
   }

   /**
    * The marker argument is ignored; this constructor only gives the nested subclasses a public
    * constructor to call.
    */
   public NotifyEvent(DefaultConstructorMarker marker) {
      this();
   }

   public static final class NotifyStateChanged extends NotifyEvent {
      private final boolean enabled;

      public final boolean isEnabled() {
         return this.enabled;
      }

      public NotifyStateChanged(boolean enabled) {
         super((DefaultConstructorMarker)null);
         this.enabled = enabled;
      }

      public int hashCode() {
         int value = this.enabled ? 1 : 0;
         // Gives 1 for true and 0 for false.
         return value != 0 ? 1 : value;
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof NotifyEvent.NotifyStateChanged) {
               NotifyEvent.NotifyStateChanged that = (NotifyEvent.NotifyStateChanged)other;
               if (this.enabled == that.enabled) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      public String toString() {
         return "NotifyStateChanged(enabled=" + this.enabled + ")";
      }
   }

   public static final class RecipientsGroupChanged extends NotifyEvent {
      private final Recipients group;
      private final boolean enabled;

      public final boolean isEnabled() {
         return this.enabled;
      }

      public final Recipients getGroup() {
         return this.group;
      }

      public RecipientsGroupChanged(Recipients group, boolean enabled) {
         super((DefaultConstructorMarker)null);
         this.group = group;
         this.enabled = enabled;
      }

      public int hashCode() {
         Recipients group = this.group;
         int result = (group != null ? group.hashCode() : 0) * 31;
         int enabledValue = this.enabled ? 1 : 0;
         // The group's hash times 31, plus 1 when enabled; a null group counts as 0. For example,
         // a disabled group hashes to its group hash times 31.
         return result + (enabledValue != 0 ? 1 : enabledValue);
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof NotifyEvent.RecipientsGroupChanged) {
               NotifyEvent.RecipientsGroupChanged that = (NotifyEvent.RecipientsGroupChanged)other;
               if (Intrinsics.areEqual(this.group, that.group) && this.enabled == that.enabled) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      public String toString() {
         return "RecipientsGroupChanged(group=" + this.group + ", enabled=" + this.enabled + ")";
      }
   }
}
