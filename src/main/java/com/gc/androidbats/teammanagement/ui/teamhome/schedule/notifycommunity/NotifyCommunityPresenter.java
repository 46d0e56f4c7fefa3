/*
 * Keeps which community groups (players, family, fans) will be notified and the members behind
 * each, and mirrors that choice onto a NotifyCommunityView. bindView subscribes to the view's
 * events, which reach handleEvent. A group checkbox refetches team associations and replaces just
 * that group's list, while turning the switch on calls setRecipients for all three groups.
 * setRecipients feeds updateStream, whose subscription refetches associations and rebuilds the
 * whole selection; both paths replace the immutable selection on the main thread and end in
 * pushToView. Because updateStream is a PublishSubject, setRecipients only reaches the selection
 * once bindView has subscribed to it.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity;

import com.gc.androidbats.core.network.models.enums.Recipients;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser;

import app.team.membership.TeamAssociationApi;
import app.team.membership.TeamMembers;
import app.util.RxExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import rx.subjects.PublishSubject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.util.Collection;
import java.util.List;

public final class NotifyCommunityPresenter implements NotifyCommunityContract {
   /**
    * Whether notification is on; it is set by setRecipients and by switch events. When false,
    * getSelectedRecipients returns an empty list whatever the selection holds.
    */
   private boolean notifyEnabled;
   /**
    * Null before bindView and after release; pushToView and setEnabledState do nothing then.
    */
   private NotifyCommunityView view;
   private final TeamAssociationApi userAssociationService;
   private final CompositeSubscription subscriptions;
   /**
    * Replaced, never mutated. A null list means that group is unchecked; a non-null list means it
    * is checked with those members.
    */
   private NotifyCommunityPresenter.SelectedRecipients selection;
   /**
    * Carries requested group lists from setRecipients to the subscription made in bindView. It
    * does not replay, so lists sent before bindView are dropped.
    */
   private final PublishSubject<List<Recipients>> updateStream;

   public NotifyCommunityPresenter(TeamAssociationApi userAssociationService) {
      this.userAssociationService = userAssociationService;
      this.subscriptions = new CompositeSubscription();
      // Mask 7 sets all three bits, so players, family and fans all start null: nothing selected.
      this.selection = new NotifyCommunityPresenter.SelectedRecipients(null, null, null, 7, null);
      this.updateStream = PublishSubject.create();
   }

   /**
    * Static accessors like this one let the inner callback classes read or write the presenter's
    * private state.
    */
   public static final NotifyCommunityPresenter.SelectedRecipients access$getSelection$p(NotifyCommunityPresenter presenter) {
      return presenter.selection;
   }

   /**
    * Handles one checkbox toggle. It fetches the team's members, then swaps in the new list for
    * that group while the other two keep whatever the selection holds when the fetch returns.
    */
   private final void onGroupChanged(final Recipients group, final boolean enabled) {
      // Results are moved to the main thread, so the selection and the view are only touched
      // there.
      Observable associations = this.userAssociationService.getAssociations(false).observeOn(AndroidSchedulers.mainThread());
      Action1 onMembers = new Action1<TeamMembers>() {
         public final void call(TeamMembers members) {
            NotifyCommunityPresenter presenter = NotifyCommunityPresenter.this;
            NotifyCommunityPresenter.SelectedRecipients current;
            List players;
            List family;
            List fans;
            int mask;
            // the mask keeps the other two groups from the current selection
            switch (group) {
               case PLAYERS:
                  {
                     // The selection is read when members arrive, not at the toggle, so a change
                     // made meanwhile by another callback is kept.
                     current = NotifyCommunityPresenter.access$getSelection$p(NotifyCommunityPresenter.this);
                     List<TeamCommunityUser> users = members.getPlayers();
                     // Unchecking stores null, which pushToView shows as unchecked with a hidden
                     // count.
                     players = enabled ? users : null;
                     family = null;
                     fans = null;
                     // 6 is 2|4, so family and fans are copied from current and only players takes
                     // the new value; for example, current (P, F, null) with players unchecked
                     // becomes (null, F, null).
                     mask = 6;
                     break;
                  }
               case FAMILY:
                  {
                     current = NotifyCommunityPresenter.access$getSelection$p(NotifyCommunityPresenter.this);
                     players = null;
                     List<TeamCommunityUser> users = members.getFamily();
                     family = enabled ? users : null;
                     fans = null;
                     mask = 5;
                     break;
                  }
               case FANS:
                  {
                     current = NotifyCommunityPresenter.access$getSelection$p(NotifyCommunityPresenter.this);
                     players = null;
                     family = null;
                     List<TeamCommunityUser> users = members.getOtherUsers();
                     fans = enabled ? users : null;
                     // 3 is 1|2, keeping players and family; for example, checking fans on (P,
                     // null, null) with other users O gives (P, null, O).
                     mask = 3;
                     break;
                  }
               default:
                  // Reached for any Recipients value other than the three handled above.
                  throw new NoWhenBranchMatchedException();
            }
            NotifyCommunityPresenter.access$setSelection$p(presenter, NotifyCommunityPresenter.SelectedRecipients.copyWithDefaults$default(current, players, family, fans, mask, null));
            NotifyCommunityPresenter.access$pushToView(NotifyCommunityPresenter.this);
         }
      };
      ThrowableLogger3 logger = ThrowableLogger3.INSTANCE;
      Object errorHandler = logger;
      associations.subscribe(onMembers, (Action1)(errorHandler != null ? new FunctionActionAdapter(logger) : errorHandler));
   }

   /**
    * Routes view events: group toggles go to onGroupChanged, and switch changes update
    * notifyEnabled.
    */
   private final void handleEvent(NotifyEvent event) {
      if (event instanceof NotifyEvent.RecipientsGroupChanged) {
         NotifyEvent.RecipientsGroupChanged groupChanged = (NotifyEvent.RecipientsGroupChanged)event;
         this.onGroupChanged(groupChanged.getGroup(), groupChanged.isEnabled());
      } else if (event instanceof NotifyEvent.NotifyStateChanged) {
         boolean wasEnabled = this.notifyEnabled;
         NotifyEvent.NotifyStateChanged stateChanged = (NotifyEvent.NotifyStateChanged)event;
         // Only an off-to-on change preselects all three groups. A repeated on, or turning off,
         // leaves the selection untouched; off only hides it through notifyEnabled.
         if (wasEnabled != stateChanged.isEnabled() && stateChanged.isEnabled()) {
            this.setRecipients(CollectionsKt.listOf(new Recipients[]{Recipients.FANS, Recipients.FAMILY, Recipients.PLAYERS}));
         }

         // Recorded on every switch event. On an off-to-on change setRecipients has already set it
         // true, so this keeps it true.
         this.notifyEnabled = stateChanged.isEnabled();
      }

   }

   public static final void access$handleEvent(NotifyCommunityPresenter presenter, NotifyEvent event) {
      presenter.handleEvent(event);
   }

   public static final void access$setSelection$p(NotifyCommunityPresenter presenter, NotifyCommunityPresenter.SelectedRecipients selection) {
      presenter.selection = selection;
   }

   public static final void access$pushToView(NotifyCommunityPresenter presenter) {
      presenter.pushToView();
   }

   /**
    * Checkbox states come from which lists are non-null. Counts are list sizes, or null for an
    * unchecked group, so a checked group with an empty list shows as checked with count 0.
    */
   private final void pushToView() {
      NotifyCommunityView currentView = this.view;
      if (currentView != null) {
         currentView.setSelections(this.notifyEnabled, this.selection.getPlayers() != null, this.selection.getFamily() != null, this.selection.getFans() != null);
         List<TeamCommunityUser> players = this.selection.getPlayers();
         Integer playerCount = players != null ? Integer.valueOf(players.size()) : null;
         List<TeamCommunityUser> family = this.selection.getFamily();
         Integer familyCount = family != null ? Integer.valueOf(family.size()) : null;
         List<TeamCommunityUser> fans = this.selection.getFans();
         currentView.setCounts(playerCount, familyCount, fans != null ? Integer.valueOf(fans.size()) : null);
      }

   }

   public CompositeSubscription events() {
      return this.subscriptions;
   }

   /**
    * Each call subscribes to the given view's event stream and to updateStream, and adds both
    * subscriptions to the CompositeSubscription returned by events().
    */
   public void bindView(NotifyCommunityView view) {
      this.view = view;
      Observable eventStream = view.getEventStream();
      // Function object that forwards each emitted NotifyEvent to handleEvent; getName, getOwner
      // and getSignature only describe it for Kotlin reflection.
      final class HandleEventReference extends FunctionReference implements Function1 {
         HandleEventReference(NotifyCommunityPresenter presenter) {
            super(1, presenter);
         }

         public final void dispatch(NotifyEvent event) {
            NotifyCommunityPresenter.access$handleEvent((NotifyCommunityPresenter)this.receiver, event);
         }

         public final String getName() {
            return "handleEvent";
         }

         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(NotifyCommunityPresenter.class);
         }

         public final String getSignature() {
            return "handleEvent(Lcom/gc/androidbats/teammanagement/ui/teamhome/schedule/notifycommunity/NotifyCommunityContract$Event;)V";
         }

         public Object invoke(Object event) {
            this.dispatch((NotifyEvent)event);
            return Unit.INSTANCE;
         }
      }
      HandleEventReference handleEvent = new HandleEventReference(this);
      FunctionActionAdapter onEvent = new FunctionActionAdapter(handleEvent);
      ThrowableLogger logger = ThrowableLogger.INSTANCE;
      Object errorHandler = logger;
      // Errors on the view's event stream are logged through ThrowableLogger.
      Subscription subscription = eventStream.subscribe(onEvent, (Action1)(errorHandler != null ? new FunctionActionAdapter(logger) : errorHandler));
      RxExtensionsKt.disposeWith(subscription, this.events());
      // switchMap drops the fetch for an earlier list once a newer one arrives. Only the latest
      // setRecipients call is applied, paired with the members it fetched.
      Observable refreshed = this.updateStream.switchMap(new Func1() {
         public final Observable call(final List recipients) {
            return NotifyCommunityPresenter.this.getUserAssociationService().getAssociations(false).map(new Func1() {
               public final Pair call(TeamMembers members) {
                  return TuplesKt.to(members, recipients);
               }

               public Object call(Object members) {
                  return this.call((TeamMembers)members);
               }
            });
         }

         public Object call(Object recipients) {
            return this.call((List)recipients);
         }
      }).observeOn(AndroidSchedulers.mainThread());
      Action1 onUpdate = new Action1() {
         public final void call(Pair<TeamMembers, ? extends List<? extends Recipients>> update) {
            TeamMembers members = update.getFirst();
            List<? extends Recipients> selected = update.getSecond();
            NotifyCommunityPresenter presenter = NotifyCommunityPresenter.this;
            List<TeamCommunityUser> players = members.getPlayers();
            // For example, selected [PLAYERS, FANS] keeps the players and other-user lists and
            // leaves family null.
            List playerSelection = !selected.contains(Recipients.PLAYERS) ? null : players;
            List<TeamCommunityUser> family = members.getFamily();
            List familySelection = !selected.contains(Recipients.FAMILY) ? null : family;
            // Fans here are the other users, as on the fans screen and in a fans toggle.
            List<TeamCommunityUser> fans = members.getOtherUsers();
            List fanSelection = !selected.contains(Recipients.FANS) ? null : fans;
            // Unlike a checkbox toggle, this replaces all three lists at once.
            NotifyCommunityPresenter.access$setSelection$p(presenter, new NotifyCommunityPresenter.SelectedRecipients(playerSelection, familySelection, fanSelection));
            NotifyCommunityPresenter.access$pushToView(NotifyCommunityPresenter.this);
         }

         public void call(Object update) {
            this.call((Pair)update);
         }
      };
      ThrowableLogger2 updateLogger = ThrowableLogger2.INSTANCE;
      Object updateErrorHandler = updateLogger;
      // Fetch errors on this path are logged through ThrowableLogger2.
      Subscription updateSubscription = refreshed.subscribe(onUpdate, (Action1)(updateErrorHandler != null ? new FunctionActionAdapter(updateLogger) : updateErrorHandler));
      RxExtensionsKt.disposeWith(updateSubscription, this.events());
   }

   public final TeamAssociationApi getUserAssociationService() {
      return this.userAssociationService;
   }

   /**
    * Null or empty turns notification off and redraws with the existing selection, which is kept.
    * Any other list turns it on at once, but the view only updates after the member fetch
    * completes.
    */
   public void setRecipients(List<? extends Recipients> recipients) {
      if (recipients != null && !recipients.isEmpty()) {
         this.notifyEnabled = true;
         this.updateStream.onNext((List<Recipients>)recipients);
      } else {
         this.notifyEnabled = false;
         this.pushToView();
      }

   }

   /**
    * Only enables or disables the switch on the view; notifyEnabled is not changed here.
    */
   public void setEnabledState(boolean enabled) {
      NotifyCommunityView currentView = this.view;
      if (currentView != null) {
         currentView.setNotifyEnabled(enabled);
      }

   }

   public List<Recipients> getSelectedRecipients() {
      // For example, players [a, b], family [] and fans null yield [PLAYERS]; a checked group with
      // no members is left out.
      return this.notifyEnabled ? this.selection.toRecipients() : CollectionsKt.emptyList();
   }

   /**
    * The view is dropped first, so callbacks still in flight reach a null view and draw nothing.
    */
   public void release() {
      this.view = null;
      NotifyCommunityContract.ContractHelper.detachPresenter(this);
   }

   /**
    * Immutable value holding three member lists; equals, hashCode and toString follow all three
    * lists.
    */
   public static final class SelectedRecipients {
      private final List<TeamCommunityUser> players;
      private final List<TeamCommunityUser> family;
      private final List<TeamCommunityUser> fans;

      public SelectedRecipients() {
         this(null, null, null, 7, null);
      }

      public SelectedRecipients(List<? extends TeamCommunityUser> players, List<? extends TeamCommunityUser> family, List<? extends TeamCommunityUser> fans) {
         this.players = (List<TeamCommunityUser>)players;
         this.family = (List<TeamCommunityUser>)family;
         this.fans = (List<TeamCommunityUser>)fans;
      }

      // a set bit in the mask leaves that list null
      public SelectedRecipients(List players, List family, List fans, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? null : players, (mask & 2) != 0 ? null : family, (mask & 4) != 0 ? null : fans);
      }

      // a set bit in the mask keeps that list from the given selection
      public static NotifyCommunityPresenter.SelectedRecipients copyWithDefaults$default(NotifyCommunityPresenter.SelectedRecipients selection, List players, List family, List fans, int mask, Object unused) {
         return selection.copy((mask & 1) != 0 ? selection.players : players, (mask & 2) != 0 ? selection.family : family, (mask & 4) != 0 ? selection.fans : fans);
      }

      public final NotifyCommunityPresenter.SelectedRecipients copy(List<? extends TeamCommunityUser> players, List<? extends TeamCommunityUser> family, List<? extends TeamCommunityUser> fans) {
         return new NotifyCommunityPresenter.SelectedRecipients(players, family, fans);
      }

      public final List<TeamCommunityUser> getFamily() {
         return this.family;
      }

      public final List<TeamCommunityUser> getFans() {
         return this.fans;
      }

      public final List<TeamCommunityUser> getPlayers() {
         return this.players;
      }

      /**
       * Order is always PLAYERS, FAMILY, FANS, with unset slots removed by listOfNotNull.
       */
      public final List<Recipients> toRecipients() {
         Recipients[] recipients = new Recipients[3];
         Collection players = this.players;
         recipients[0] = players != null && !players.isEmpty() ? Recipients.PLAYERS : null;
         Collection family = this.family;
         recipients[1] = family != null && !family.isEmpty() ? Recipients.FAMILY : null;
         Collection fans = this.fans;
         recipients[2] = fans != null && !fans.isEmpty() ? Recipients.FANS : null;
         return CollectionsKt.listOfNotNull(recipients);
      }

      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof NotifyCommunityPresenter.SelectedRecipients) {
               NotifyCommunityPresenter.SelectedRecipients that = (NotifyCommunityPresenter.SelectedRecipients)other;
               if (Intrinsics.areEqual(this.players, that.players) && Intrinsics.areEqual(this.family, that.family) && Intrinsics.areEqual(this.fans, that.fans)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      public int hashCode() {
         List<TeamCommunityUser> players = this.players;
         // Combines the three hashes with the multiplier 31, with null counting as 0, consistent
         // with equals.
         int result = (players != null ? players.hashCode() : 0) * 31;
         List<TeamCommunityUser> family = this.family;
         result = (result + (family != null ? family.hashCode() : 0)) * 31;
         List<TeamCommunityUser> fans = this.fans;
         return result + (fans != null ? fans.hashCode() : 0);
      }

      public String toString() {
         return "SelectedRecipients(players=" + this.players + ", family=" + this.family + ", fans=" + this.fans + ")";
      }
   }
}
