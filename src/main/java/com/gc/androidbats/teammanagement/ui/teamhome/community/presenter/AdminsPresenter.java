/*
 * Drives the admin list of a team's community screen. setStateRenderer reads the team snapshot
 * from settings once, then builds, sorts, stores and renders the admin rows, and routes the view's
 * action events to handleEvent. An Empty action opens user selection limited to the free admin
 * slots. An accessory click on a row asks to remove that admin. Users chosen in the selection come
 * back through onUsersSelected and are coregistered as admins. Every subscription, including the
 * network completables, is added to the CompositeSubscription returned by events().
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import app.util.Releasable;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract;
import com.gc.android.R;
import com.gc.androidbats.core.network.models.requests.CoregisterRequest;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract.User;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityNavigator;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityScreen;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityStateRenderer;
import com.gc.androidbats.teammanagement.ui.teamhome.community.SettingsState;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;

import app.team.membership.TeamAssociationApi;
import app.team.membership.TeamMembers;
import app.util.RxExtensionsKt;
import app.util.ViewExtensionsKt;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.analytics.onboarding.TeamEvents;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class AdminsPresenter implements CommunityScreen {
   private TeamAssociationApi controller;
   private final CommunityNavigator router;
   /**
    * Holds the sorted rows last rendered. It starts empty, so before setStateRenderer runs, an
    * Empty action offers all four slots and every row index resolves to null.
    */
   private List<CommunityMember> admins;
   private final TeamHomeSettings settings;
   private final CompositeSubscription subscriptions;
   /**
    * Analytics event from TeamEvents.getTeamAdmins(), returned by getTracker.
    */
   private final SnowplowEvent disposables;

   private final void handleEvent(CommunityAction action) {
      if (Intrinsics.areEqual(action, CommunityAction.Empty.INSTANCE)) {
         // a team has at most four admins
         int remaining = 4 - this.admins.size();
         // For example, three admins leave remaining = 1, so selection is capped at one user. Four
         // or more admins give 0 or less, and the warning is shown instead.
         if (remaining > 0) {
            CommunityNavigator.DefaultImpls.selectUsers$default(this.router, this.settings.getTeamId(), false, remaining, 2, (Object)null);
         } else {
            this.router.showTooManyAdminsWarning();
         }
      } else if (action instanceof CommunityAction.AccessoryClicked) {
         // getOrNull yields null for an index outside the list, so a click on a stale or
         // out-of-range row does nothing.
         CommunityMember admin = (CommunityMember)CollectionsKt.getOrNull((List)this.admins, ((CommunityAction.AccessoryClicked)action).getIndex());
         if (admin != null) {
            this.removeAdmin(admin);
         }
      }

   }

   @Override
   public CompositeSubscription events() {
      return this.subscriptions;
   }

   @Override
   public void setStateRenderer(CommunityStateRenderer view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      // The snapshot is read once per call, so later team changes do not reach admins until
      // setStateRenderer runs again.
      TeamMembers snapshot = this.settings.getSnapshot();
      // Rows get REMOVABLE status when settings are editable and NORMAL otherwise, and the fifth
      // argument is the inverse of editable. The sorted list is stored in admins before rendering,
      // so index lookups in handleEvent line up with the rows on screen.
      List sortedAdmins = this.admins = CollectionsKt.sortedWith((Iterable)PlayerListBuilderKt.communityMembersFrom(snapshot, snapshot.getAdmins(), this.settings.getViewPermission().getOwnVisible(), this.settings.getViewPermission().allows(snapshot.isPrimaryActive()), !this.settings.getEditable(), this.settings.getStringResourceConverter(), this.settings.getEditable() ? CommunityMember.MemberStatus.REMOVABLE : CommunityMember.MemberStatus.NORMAL), (Comparator)(new AdminSortComparator()));
      // The hint string is formatted with the same limit of 4 that handleEvent enforces.
      view.setState(new SettingsState.Members(sortedAdmins), this.settings.getEditable(), this.settings.getStringResourceConverter().getString(R.string.maximum_admins_template, new Object[]{4}));
      Observable actionEvents = view.getActionEvents();
      AdminsPresenter.HandleEvent handleEvent = new AdminsPresenter.HandleEvent(this);
      FunctionAction onNext = new FunctionAction(handleEvent);
      LogErrorFunction logError = LogErrorFunction.INSTANCE;
      Object onError = logError;
      // onError is always LogErrorFunction here, so errors in the action stream go to Timber.e.
      // Both functions are wrapped in FunctionAction to fit RxJava's Action1.
      Subscription subscription = actionEvents.subscribe(onNext, (Action1)(onError != null ? new FunctionAction(logError) : onError));
      Intrinsics.checkExpressionValueIsNotNull(subscription, "view.listEventsMonitor.s\u2026::handleEvent, Timber::e)");
      RxExtensionsKt.disposeWith(subscription, this.events());
   }

   public final void removeAdmin(CommunityMember admin) {
      Intrinsics.checkParameterIsNotNull(admin, "admin");
      String refId = admin.getRefId();
      // A member without a refId is skipped, so the click is dropped.
      if (refId != null) {
         if (!this.controller.hasUser(refId)) {
            // The warning receives a RemoveAdminAction, which issues removeUser only when the
            // navigator invokes it.
            this.router.showRemoveAdminWarning(admin, new RemoveAdminAction(refId, this, admin));
         }
      }
   }

   @Override
   public void onUsersSelected(List<SelectUsersContract.User> users) {
      Intrinsics.checkParameterIsNotNull(users, "users");
      TeamAssociationApi controller = this.controller;
      // The capacity comes from the size of users, defaulting to 10 when users is not a
      // Collection.
      ArrayList contacts = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable)users, 10));
      for (SelectUsersContract.User user : users) {
         // The email is preferred, and the raw typed input is the fallback when no email is set.
         String contact = user.getEmail();
         if (contact == null) {
            contact = user.getInput();
         }

         contacts.add(contact);
      }

      ArrayList emails = new ArrayList();
      Iterator iterator = contacts.iterator();
      while (iterator.hasNext()) {
         Object contact = iterator.next();
         // Only entries passing isValidEmail are kept, so typed text that is not an address is
         // dropped silently.
         if (ViewExtensionsKt.isValidEmail((String)contact)) {
            emails.add(contact);
         }
      }

      // The call is made even when emails ends up empty, and the completable's subscription joins
      // events().
      RxExtensionsKt.disposeWith(RxExtensionsKt.executeCompletable(controller.coregisterEmails(emails, CoregisterRequest.Role.ADMIN)), this.events());
   }

   @Override
   public SnowplowEvent getTracker() {
      return this.disposables;
   }

   @Override
   public void release() {
      Releasable.Subscriptions.unsubscribe(this);
   }

   @Override
   public String toString() {
      return "Admins";
   }

   public final TeamAssociationApi getController() {
      return this.controller;
   }

   public AdminsPresenter(TeamHomeSettings settings, TeamAssociationApi controller, CommunityNavigator router) {
      Intrinsics.checkParameterIsNotNull(settings, "settings");
      Intrinsics.checkParameterIsNotNull(controller, "controller");
      Intrinsics.checkParameterIsNotNull(router, "router");
      this.settings = settings;
      this.controller = controller;
      this.router = router;
      SnowplowEvent tracker = TeamEvents.getTeamAdmins();
      this.disposables = tracker;
      this.subscriptions = new CompositeSubscription();
      this.admins = (List)CollectionsKt.emptyList();
   }

   /**
    * Static bridge that lets HandleEvent reach the private handleEvent.
    */
   public static final void handleEvent(AdminsPresenter presenter, CommunityAction action) {
      presenter.handleEvent(action);
   }

   // Bound reference to handleEvent, subscribed to the view's action events.
   private static final class HandleEvent extends FunctionReference implements Function1 {
      HandleEvent(AdminsPresenter presenter) {
         super(1, presenter);
      }

      /**
       * Null-checks the action, then forwards it to the presenter captured as the receiver.
       */
      public final void invoke(CommunityAction p1) {
         Intrinsics.checkParameterIsNotNull(p1, "p1");
         AdminsPresenter.handleEvent((AdminsPresenter)this.receiver, p1);
      }

      /**
       * getName, getOwner and getSignature only describe this reference for Kotlin reflection;
       * invoke does not read them.
       */
      @Override
      public final String getName() {
         return "handleEvent";
      }

      @Override
      public final KDeclarationContainer getOwner() {
         return Reflection.getOrCreateKotlinClass(AdminsPresenter.class);
      }

      @Override
      public final String getSignature() {
         return "handleEvent(Lcom/gc/androidbats/teammanagement/ui/teamhome/community/CommunityContract$Event;)V";
      }

      @Override
      public Object invoke(Object o) {
         this.invoke((CommunityAction)o);
         return Unit.INSTANCE;
      }
   }
}
