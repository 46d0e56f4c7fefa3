/*
 * Drives the players list of a team community screen. setStateRenderer builds a roster from the
 * TeamHomeSettings snapshot, sorts it with PlayerOrderComparator, keeps it in items, pushes an
 * empty or members state to the renderer, and then subscribes to the renderer's action events.
 * handleEvent turns those actions into CommunityNavigator calls and finds members by index in
 * items, so items must match the order that was rendered. Subscriptions are collected in one
 * CompositeSubscription, which release() goes through.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import app.util.Releasable;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract;
import app.team.membership.TeamMembers;
import app.util.RxExtensionsKt;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.analytics.onboarding.TeamEvents;

import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract.User;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityNavigator;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityScreen;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityStateRenderer;
import com.gc.androidbats.teammanagement.ui.teamhome.community.SettingsState;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.Comparator;
import java.util.List;

public final class PlayersPresenter implements CommunityScreen {
   private final CommunityNavigator controller;
   /**
    * Holds the members in the order they are displayed. It starts empty, so a click that arrives
    * before setStateRenderer finds no member and does nothing.
    */
   private List<CommunityMember> items;
   private final SnowplowEvent scope;
   private final TeamHomeSettings settings;
   private final CompositeSubscription subscriptions;

   public PlayersPresenter(TeamHomeSettings settings, CommunityNavigator controller) {
      Intrinsics.checkParameterIsNotNull(settings, "settings");
      Intrinsics.checkParameterIsNotNull(controller, "controller");
      this.settings = settings;
      this.controller = controller;
      // The analytics event returned by getTracker. It is set once per presenter.
      this.scope = TeamEvents.getTeamPlayers();
      this.subscriptions = new CompositeSubscription();
      this.items = CollectionsKt.emptyList();
   }

   /**
    * Empty opens add-player for the team. Clicked opens stats and AccessoryClicked opens edit for
    * the member at the event's index. Any other action is ignored.
    */
   private final void handleEvent(CommunityAction event) {
      if (Intrinsics.areEqual(event, CommunityAction.Empty.INSTANCE)) {
         this.controller.showAddPlayer(this.settings.getTeamId());
      } else {
         String refId;
         if (event instanceof CommunityAction.Clicked) {
            // getOrNull returns null for an index outside items, for example index 5 when there
            // are three members, so a stale index causes no navigation.
            CommunityMember member = (CommunityMember)CollectionsKt.getOrNull(this.items, ((CommunityAction.Clicked)event).getIndex());
            if (member == null) {
               return;
            }

            refId = member.getRefId();
            // A member without a refId is skipped, because the navigator needs that id.
            if (refId == null) {
               return;
            }

            this.controller.showPlayerStats(refId);
         } else if (event instanceof CommunityAction.AccessoryClicked) {
            CommunityMember member = (CommunityMember)CollectionsKt.getOrNull(this.items, ((CommunityAction.AccessoryClicked)event).getIndex());
            if (member == null) {
               return;
            }

            refId = member.getRefId();
            if (refId == null) {
               return;
            }

            this.controller.showEditPlayer(refId);
         }
      }

   }

   // Accessor used by the handleEvent function reference
   public static final void handleEventOn(PlayersPresenter presenter, CommunityAction event) {
      presenter.handleEvent(event);
   }

   @Override
   public CompositeSubscription events() {
      return this.subscriptions;
   }

   @Override
   public SnowplowEvent getTracker() {
      return this.scope;
   }

   @Override
   public void onUsersSelected(List<SelectUsersContract.User> users) {
      Intrinsics.checkParameterIsNotNull(users, "users");
      // Defers to the CommunityScreen default implementation once the null check has passed.
      CommunityScreen.super.onUsersSelected(users);
   }

   @Override
   public void release() {
      // Receives this presenter, whose events() returns the CompositeSubscription that holds the
      // action subscription.
      Releasable.Subscriptions.unsubscribe(this);
   }

   @Override
   public void setStateRenderer(CommunityStateRenderer view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      TeamMembers snapshot = this.settings.getSnapshot();
      // The roster build receives the own-visibility flag, the permission's verdict on the
      // snapshot's full-access flag, multiSelect, the inverse of editable, and the string
      // provider. The result is then ordered by getFamily.
      List members = CollectionsKt.sortedWith((Iterable)PlayerListBuilderKt.communityRoster(snapshot, this.settings.getViewPermission().getOwnVisible(), this.settings.getViewPermission().allows(snapshot.hasFullAccess()), this.settings.getMultiSelect(), this.settings.getEditable() ^ true, this.settings.getStringResourceConverter()), (Comparator)(new PlayerOrderComparator<Object>()));
      // Stored before subscribing, so the indices in incoming actions refer to this list as it was
      // rendered.
      this.items = members;
      SettingsState state;
      // An empty roster shows the dedicated empty state instead of an empty members list.
      if (members.isEmpty()) {
         state = (SettingsState)SettingsState.SettingsStateEmpty.INSTANCE;
      } else {
         state = (SettingsState)(new SettingsState.Members(members));
      }

      CommunityStateRenderer.DefaultImpls.setState$default(view, state, this.settings.getEditable(), (String)null, 4, (Object)null);
      Observable events = view.getActionEvents();
      // Wraps the private handleEvent as a Kotlin Function1 bound to this presenter and reaches it
      // through the static handleEventOn. The name, owner and signature describe it for Kotlin
      // reflection.
      final class HandleEventReference extends FunctionReference implements Function1 {
         HandleEventReference(PlayersPresenter presenter) {
            super(1, presenter);
         }

         public final void invoke(CommunityAction event) {
            Intrinsics.checkParameterIsNotNull(event, "p1");
            PlayersPresenter.handleEventOn((PlayersPresenter)this.receiver, event);
         }

         @Override
         public final String getName() {
            return "handleEvent";
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PlayersPresenter.class);
         }

         @Override
         public final String getSignature() {
            return "handleEvent(Lcom/gc/androidbats/teammanagement/ui/teamhome/community/CommunityContract$Event;)V";
         }

         @Override
         public Object invoke(Object event) {
            this.invoke((CommunityAction)event);
            return Unit.INSTANCE;
         }
      }
      HandleEventReference reference = new HandleEventReference(this);
      Action1 onEvent = (Action1)(new PlayersActionAdapter((Function1)reference));
      Function1 errorLogger = (Function1)PlayersErrorLogger.INSTANCE;
      // Errors on the action stream are logged through Timber. In RxJava 1 an error also ends the
      // stream, so no later actions are handled.
      Subscription subscription = events.subscribe(onEvent, (Action1)(errorLogger != null ? new PlayersActionAdapter(errorLogger) : errorLogger));
      Intrinsics.checkExpressionValueIsNotNull(subscription, "view.listEventsMonitor.s…::handleEvent, Timber::e)");
      // Registers the subscription with the CompositeSubscription returned by events().
      RxExtensionsKt.disposeWith(subscription, this.events());
   }

   @Override
   public String toString() {
      return "Players";
   }
}
