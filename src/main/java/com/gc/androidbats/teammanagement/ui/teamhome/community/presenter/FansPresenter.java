/*
 * Drives the fans list of the community screen. Unlike the admins presenter, it subscribes to the
 * controller's snapshot stream. Each TeamMembers emission rebuilds the rows from the other users,
 * sorts them with FanSortComparator and re-renders on the main thread, showing the empty state
 * when there are none. The view's Empty action opens user selection, and the emails of users
 * picked there are invited through onUsersSelected. Both view subscriptions and the invite
 * completable are collected in the CompositeSubscription from events().
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import app.util.Releasable;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract.User;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityNavigator;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityScreen;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityStateRenderer;
import com.gc.androidbats.teammanagement.ui.teamhome.community.SettingsState;

import app.team.membership.TeamAssociationApi;
import app.team.membership.TeamMembers;
import app.util.RxExtensionsKt;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.analytics.onboarding.TeamEvents;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class FansPresenter implements CommunityScreen {
   private final TeamHomeSettings settings;
   private final CommunityNavigator router;
   private final CompositeSubscription subscriptions;
   private final TeamAssociationApi controller;
   /**
    * Analytics event from TeamEvents.getTeamFans(), returned by getTracker.
    */
   private final SnowplowEvent disposables;

   @Override
   public CompositeSubscription events() {
      return this.subscriptions;
   }

   @Override
   public void setStateRenderer(final CommunityStateRenderer view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      // observeOn moves each snapshot onto the Android main thread before the view is touched.
      Subscription subscription = this.controller.getSnapshots().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TeamMembers>() {
         @Override
         public final void call(TeamMembers members) {
            Intrinsics.checkExpressionValueIsNotNull(members, "it");
            // Rows come from members.getOtherUsers() and always get NORMAL status. Nothing is kept
            // in a field, so each emission fully replaces what the view shows.
            List sortedList = CollectionsKt.sortedWith((Iterable)PlayerListBuilderKt.communityMembersFrom(members, members.getOtherUsers(), FansPresenter.this.getSettings().getViewPermission().getOwnVisible(), FansPresenter.this.getSettings().getViewPermission().allows(members.isPrimaryActive()), !FansPresenter.this.getSettings().getEditable(), FansPresenter.this.getSettings().getStringResourceConverter(), CommunityMember.MemberStatus.NORMAL), (Comparator)(new FanSortComparator()));
            // An empty list selects SettingsStateEmpty rather than an empty Members state, and no
            // hint string is passed, unlike on the admins screen.
            CommunityStateRenderer.DefaultImpls.setState$default(view, sortedList.isEmpty() ? SettingsState.SettingsStateEmpty.INSTANCE : new SettingsState.Members(sortedList), FansPresenter.this.getSettings().getEditable(), null, 4, null);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(subscription, "controller.snapshot\n    \u2026sAdmin)\n                }");
      RxExtensionsKt.disposeWith(subscription, this.events());
      subscription = view.getActionEvents().subscribe(new Action1<CommunityAction>() {
         @Override
         public final void call(CommunityAction action) {
            // Only Empty actions do anything; any other action, such as an accessory click, is
            // ignored.
            CommunityAction.Empty empty = action instanceof CommunityAction.Empty ? (CommunityAction.Empty)action : null;
            if (empty != null) {
               // No cap on selected users is computed from the current list here, unlike on the
               // admins screen.
               CommunityNavigator.DefaultImpls.selectUsers$default(FansPresenter.access$getRouter$p(FansPresenter.this), FansPresenter.this.getSettings().getTeamId(), false, 0, 4, (Object)null);
            }

         }
      });
      Intrinsics.checkExpressionValueIsNotNull(subscription, "view.listEventsMonitor.s\u2026)\n            }\n        }");
      RxExtensionsKt.disposeWith(subscription, this.events());
   }

   @Override
   public void onUsersSelected(List<SelectUsersContract.User> users) {
      Intrinsics.checkParameterIsNotNull(users, "users");
      ArrayList<String> emails = new ArrayList<>();
      Iterator<SelectUsersContract.User> iterator = users.iterator();

      while (iterator.hasNext()) {
         // Users without an email are skipped. There is no fallback to the typed input and no
         // isValidEmail filter, unlike on the admins screen.
         String email = iterator.next().getEmail();
         if (email != null) {
            emails.add(email);
         }
      }

      // Invites are sent only when at least one email remains, so an empty selection makes no
      // call.
      if (!emails.isEmpty()) {
         Completable invite = this.controller.inviteEmails(emails).observeOn(AndroidSchedulers.mainThread());
         Intrinsics.checkExpressionValueIsNotNull(invite, "controller.inviteFan(ema\u2026dSchedulers.mainThread())");
         RxExtensionsKt.disposeWith(RxExtensionsKt.executeCompletable(invite), this.events());
      }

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
      return "Fans";
   }

   /**
    * Lets the anonymous action subscriber read the private router.
    */
   public static final CommunityNavigator access$getRouter$p(FansPresenter presenter) {
      return presenter.router;
   }

   public final TeamHomeSettings getSettings() {
      return this.settings;
   }

   /**
    * All three dependencies are null-checked, and the analytics event and the subscription
    * container are created once here.
    */
   public FansPresenter(TeamHomeSettings settings, TeamAssociationApi controller, CommunityNavigator router) {
      Intrinsics.checkParameterIsNotNull(settings, "settings");
      Intrinsics.checkParameterIsNotNull(controller, "controller");
      Intrinsics.checkParameterIsNotNull(router, "router");
      this.settings = settings;
      this.controller = controller;
      this.router = router;
      SnowplowEvent tracker = TeamEvents.getTeamFans();
      this.disposables = tracker;
      this.subscriptions = new CompositeSubscription();
   }
}
