/*
 * User intents that the event details screen emits, as subclasses of one abstract action type.
 * Sections map clicks to these objects and the hosting view merges them into one stream, so
 * consumers dispatch on the concrete class. Actions that carry data, an invite with its new RSVP
 * choice or an invitee group, compare by value. The rest carry nothing and are shared single
 * instances.
 */
package com.gc.androidbats.gamestream.ui.eventdetails;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesContract;
import com.gc.androidbats.shared.ui.community.CommunityMemberView.RsvpChoice;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public abstract class EventDetailsAction {
   /**
    * Subclasses can't call this private constructor directly, so they go through the marker-taking
    * one below and always pass null.
    */
   private EventDetailsAction() {
   }

   public EventDetailsAction(DefaultConstructorMarker constructorMarker) {
      this();
   }

   /**
    * Pairs an invite with the RSVP choice it should change to; either field may be null and still
    * hashes and compares.
    */
   public static final class UpdateInviteAction extends EventDetailsAction {
      private final RSVPService.Invite invite;
      private final RsvpChoice changeTo;

      public final RSVPService.Invite getInvite() {
         return this.invite;
      }

      public final RsvpChoice getChangeTo() {
         return this.changeTo;
      }

      public UpdateInviteAction(RSVPService.Invite invite, RsvpChoice changeTo) {
         super((DefaultConstructorMarker)null);
         this.invite = invite;
         this.changeTo = changeTo;
      }

      @Override
      public String toString() {
         return "UpdateInvite(invite=" + this.invite + ", changeTo=" + this.changeTo + ")";
      }

      @Override
      public int hashCode() {
         // Hash is 31 * invite + choice with null counting as 0, which agrees with equals below.
         int result = this.invite != null?this.invite.hashCode():0;
         int shifted = result * 31;
         RsvpChoice choice = this.changeTo;
         return shifted + (choice != null?choice.hashCode():0);
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof UpdateInviteAction) {
               UpdateInviteAction that = (UpdateInviteAction)other;
               // Another UpdateInviteAction with an equal invite and choice is equal even when it
               // is a different object.
               if(Objects.equals(this.invite, that.invite) && Objects.equals(this.changeTo, that.changeTo)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Carries the invitee group to open; equality and hashing depend on that group alone.
    */
   public static final class ViewInvitedAction extends EventDetailsAction {
      private final EventInviteesContract.Group group;

      public final EventInviteesContract.Group getGroup() {
         return this.group;
      }

      public ViewInvitedAction(EventInviteesContract.Group group) {
         super((DefaultConstructorMarker)null);
         this.group = group;
      }

      @Override
      public String toString() {
         return "ViewInvited(group=" + this.group + ")";
      }

      @Override
      public int hashCode() {
         EventInviteesContract.Group current = this.group;
         return current != null?current.hashCode():0;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof ViewInvitedAction) {
               ViewInvitedAction that = (ViewInvitedAction)other;
               if(Objects.equals(this.group, that.group)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Stateless action: the private constructor leaves INSTANCE as its only object, so it needs no
    * equals override and can be matched by identity or by type.
    */
   public static final class InviteAction extends EventDetailsAction {
      public static final InviteAction INSTANCE;

      static {
         InviteAction instance = new InviteAction();
         INSTANCE = instance;
      }

      private InviteAction() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class PracticeAction extends EventDetailsAction {
      public static final PracticeAction INSTANCE;

      static {
         PracticeAction instance = new PracticeAction();
         INSTANCE = instance;
      }

      private PracticeAction() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * LocationSection emits this from the add-location button, which is visible only to editors
    * when no location is set.
    */
   public static final class AddLocationAction extends EventDetailsAction {
      public static final AddLocationAction INSTANCE;

      static {
         AddLocationAction instance = new AddLocationAction();
         INSTANCE = instance;
      }

      private AddLocationAction() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * LocationSection emits this when the directions button is clicked.
    */
   public static final class GetDirectionsAction extends EventDetailsAction {
      public static final GetDirectionsAction INSTANCE;

      static {
         GetDirectionsAction instance = new GetDirectionsAction();
         INSTANCE = instance;
      }

      private GetDirectionsAction() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class DismissAction extends EventDetailsAction {
      public static final DismissAction INSTANCE;

      static {
         DismissAction instance = new DismissAction();
         INSTANCE = instance;
      }

      private DismissAction() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class ResetAction extends EventDetailsAction {
      public static final ResetAction INSTANCE;

      static {
         ResetAction instance = new ResetAction();
         INSTANCE = instance;
      }

      private ResetAction() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * AdminSection emits this for both the general edit button and the practice edit button, so the
    * action alone does not say which one was pressed.
    */
   public static final class EditAction extends EventDetailsAction {
      public static final EditAction INSTANCE;

      static {
         EditAction instance = new EditAction();
         INSTANCE = instance;
      }

      private EditAction() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * AdminSection's score button emits this; the button's label changes with the game phase, but
    * the action it sends does not.
    */
   public static final class ScoreGameAction extends EventDetailsAction {
      public static final ScoreGameAction INSTANCE;

      static {
         ScoreGameAction instance = new ScoreGameAction();
         INSTANCE = instance;
      }

      private ScoreGameAction() {
         super((DefaultConstructorMarker)null);
      }
   }
}
