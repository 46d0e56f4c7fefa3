/*
 * Immutable settings for the team community screens: the team id, edit and multi-select flags, a
 * view permission, a team member snapshot and a string provider. PlayersPresenter reads them to
 * build and render the roster and to navigate. ViewPermission has three singleton kinds that fix
 * whether the user's own entry and other people's entries are visible. Its allows method decides
 * whether a given condition, such as the snapshot's full-access flag, grants visibility.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import app.team.membership.TeamMembers;

import com.gc.androidbats.teammanagement.ui.teamhome.di.StringProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TeamHomeSettings {
   private final TeamMembers snapshot;
   private final StringProvider stringResourceConverter;
   private final String teamId;
   private final TeamHomeSettings.ViewPermission viewPermission;
   private final boolean editable;
   private final boolean multiSelect;

   /**
    * Rejects null for every reference argument; the two booleans need no check.
    */
   public TeamHomeSettings(String teamId, boolean editable, boolean multiSelect, TeamHomeSettings.ViewPermission viewPermission, TeamMembers snapshot, StringProvider stringResourceConverter) {
      Intrinsics.checkParameterIsNotNull(teamId, "teamId");
      Intrinsics.checkParameterIsNotNull(viewPermission, "viewPermission");
      Intrinsics.checkParameterIsNotNull(snapshot, "snapshot");
      Intrinsics.checkParameterIsNotNull(stringResourceConverter, "stringResourceConverter");
      this.teamId = teamId;
      this.editable = editable;
      this.multiSelect = multiSelect;
      this.viewPermission = viewPermission;
      this.snapshot = snapshot;
      this.stringResourceConverter = stringResourceConverter;
   }

   public final TeamMembers getSnapshot() {
      return this.snapshot;
   }

   public final StringProvider getStringResourceConverter() {
      return this.stringResourceConverter;
   }

   public final String getTeamId() {
      return this.teamId;
   }

   public final TeamHomeSettings.ViewPermission getViewPermission() {
      return this.viewPermission;
   }

   public final boolean getEditable() {
      return this.editable;
   }

   public final boolean getMultiSelect() {
      return this.multiSelect;
   }

   /**
    * Holds two visibility flags, which only its three nested singletons set. The allows method is
    * the part each kind changes.
    */
   public abstract static class ViewPermission {
      private final boolean ownVisible;
      private final boolean othersVisible;

      private ViewPermission(boolean ownVisible, boolean othersVisible) {
         this.ownVisible = ownVisible;
         this.othersVisible = othersVisible;
      }

      // Kotlin synthetic constructor used by the subclasses
      public ViewPermission(boolean ownVisible, boolean othersVisible, DefaultConstructorMarker marker) {
         this(ownVisible, othersVisible);
      }

      public final boolean getOthersVisible() {
         return this.othersVisible;
      }

      /**
       * PlayersPresenter passes the snapshot's hasFullAccess() here and forwards the answer into
       * the roster build.
       */
      public abstract boolean allows(boolean condition);

      public final boolean getOwnVisible() {
         return this.ownVisible;
      }

      /**
       * Hides the user's own entry but shows others, and allows always returns true.
       */
      public static final class Restricted extends TeamHomeSettings.ViewPermission {
         public static final TeamHomeSettings.ViewPermission.Restricted INSTANCE = new TeamHomeSettings.ViewPermission.Restricted();

         private Restricted() {
            super(false, true, (DefaultConstructorMarker)null);
         }

         @Override
         public boolean allows(boolean condition) {
            return true;
         }
      }

      /**
       * Shows both the user's own entry and others, and allows always returns true, so full access
       * is never required.
       */
      public static final class Unrestricted extends TeamHomeSettings.ViewPermission {
         public static final TeamHomeSettings.ViewPermission.Unrestricted INSTANCE;

         private Unrestricted() {
            super(true, true, (DefaultConstructorMarker)null);
         }

         static {
            TeamHomeSettings.ViewPermission.Unrestricted instance = new TeamHomeSettings.ViewPermission.Unrestricted();
            INSTANCE = instance;
         }

         @Override
         public boolean allows(boolean condition) {
            return true;
         }
      }

      /**
       * Shows the user's own entry but not others. allows returns the condition unchanged, so when
       * hasFullAccess() is false the roster build receives false.
       */
      public static final class Conditional extends TeamHomeSettings.ViewPermission {
         public static final TeamHomeSettings.ViewPermission.Conditional INSTANCE;

         private Conditional() {
            super(true, false, (DefaultConstructorMarker)null);
         }

         static {
            TeamHomeSettings.ViewPermission.Conditional instance = new TeamHomeSettings.ViewPermission.Conditional();
            INSTANCE = instance;
         }

         @Override
         public boolean allows(boolean condition) {
            return condition;
         }
      }
   }
}
