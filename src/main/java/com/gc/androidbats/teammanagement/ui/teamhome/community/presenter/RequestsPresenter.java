/*
 * Presents association requests and carries out confirm and decline actions on them. attach stores
 * the renderer, calls refresh to load snapshots from TeamAssociationApi, and subscribes to the
 * renderer's request events. handleEvent turns those events into requests sent with
 * addAssociation, and each success calls refresh again. showAll decides whether a snapshot's
 * members or an empty list reach the renderer, and setShowAll refreshes at once. Subscriptions are
 * collected in one CompositeSubscription, and release() ends them and drops the renderer.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import app.team.membership.TeamAssociationApi;
import app.team.membership.TeamMembers;
import app.util.Releasable;
import app.util.RxExtensionsKt;

import com.gc.androidbats.repository.models.basic.UserAssociationRequest;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;
import com.gc.androidbats.teammanagement.ui.teamhome.community.RequestsRenderer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public final class RequestsPresenter implements Releasable {
   /**
    * Defaults to false. While false, refresh renders an empty list whatever the snapshot holds.
    */
   private boolean showAll;
   private final TeamAssociationApi userAssociationService;
   private final CompositeSubscription subscriptions;
   /**
    * Null until attach and again after release. The snapshot callback checks it, so results that
    * arrive with no view are dropped.
    */
   private RequestsRenderer view;

   public RequestsPresenter(TeamAssociationApi userAssociationService) {
      Intrinsics.checkParameterIsNotNull(userAssociationService, "userAssociationService");
      this.userAssociationService = userAssociationService;
      this.subscriptions = new CompositeSubscription();
   }

   // Accessor for the view field used by the snapshot callback
   public static final RequestsRenderer access$getView$p(RequestsPresenter presenter) {
      return presenter.view;
   }

   /**
    * ConfirmRequest and DeclineRequest both go through addAssociation, with a request built by
    * makeConfirm or makeDecline. Any other action is ignored.
    */
   private final void handleEvent(CommunityAction event) {
      Completable completable;
      Object onError;
      UserAssociationRequest request;
      if (event instanceof CommunityAction.ConfirmRequest) {
         request = UserAssociationRequest.Companion.makeConfirm(((CommunityAction.ConfirmRequest)event).getRequest());
         // When makeConfirm returns null, nothing is sent and nothing is refreshed.
         if (request == null) {
            return;
         }

         completable = this.userAssociationService.addAssociation(request);
         // Once addAssociation completes, refresh reloads the snapshot so the view reflects the
         // change.
         Action0 onComplete = (Action0)(new Action0() {
            @Override
            public final void call() {
               RequestsPresenter.this.refresh();
            }
         });
         Function1 errorLogger = (Function1)RequestsConfirmErrorLogger.INSTANCE;
         onError = errorLogger;
         if (errorLogger != null) {
            onError = new ActionAdapter(errorLogger);
         }

         // A failure is only logged through Timber. No refresh happens and the view is not told.
         Subscription subscription = completable.subscribe(onComplete, (Action1)onError);
         Intrinsics.checkExpressionValueIsNotNull(subscription, "userAssociationService.e…{ refresh() }, Timber::e)");
         RxExtensionsKt.disposeWith(subscription, this.events());
      } else if (event instanceof CommunityAction.DeclineRequest) {
         request = UserAssociationRequest.Companion.makeDecline(((CommunityAction.DeclineRequest)event).getRequest());
         if (request == null) {
            return;
         }

         // Decline uses the same addAssociation call; only the request built by makeDecline
         // differs.
         completable = this.userAssociationService.addAssociation(request);
         Action0 onComplete = (Action0)(new Action0() {
            @Override
            public final void call() {
               RequestsPresenter.this.refresh();
            }
         });
         Function1 errorLogger = (Function1)RequestsDeclineErrorLogger.INSTANCE;
         onError = errorLogger;
         if (errorLogger != null) {
            onError = new ActionAdapter(errorLogger);
         }

         Subscription subscription = completable.subscribe(onComplete, (Action1)onError);
         Intrinsics.checkExpressionValueIsNotNull(subscription, "userAssociationService.e…{ refresh() }, Timber::e)");
         RxExtensionsKt.disposeWith(subscription, this.events());
      }

   }

   // Accessor used by the handleEvent function reference
   public static final void handleEventOn(RequestsPresenter presenter, CommunityAction event) {
      presenter.handleEvent(event);
   }

   @Override
   public CompositeSubscription events() {
      return this.subscriptions;
   }

   public final boolean getShowAll() {
      return this.showAll;
   }

   /**
    * Each call makes a new snapshot subscription. Results are observed on the Android main thread,
    * so the renderer is updated there.
    */
   public final void refresh() {
      Observable snapshots = this.userAssociationService.getSnapshots().observeOn(AndroidSchedulers.mainThread());
      Action1 onSnapshot = new Action1<TeamMembers>() {
         @Override
         public final void call(TeamMembers snapshot) {
            RequestsRenderer renderer = RequestsPresenter.access$getView$p(RequestsPresenter.this);
            if (renderer != null) {
               List requests;
               // While showAll is false the renderer gets an empty list, so a snapshot with four
               // members still renders zero entries.
               if (RequestsPresenter.this.getShowAll()) {
                  requests = snapshot.getMembers();
               } else {
                  requests = CollectionsKt.emptyList();
               }

               renderer.setRequests(requests);
            }

         }
      };
      Function1 errorLogger = (Function1)RequestsLoadErrorLogger.INSTANCE;
      // Load errors are logged through Timber and end this snapshot subscription.
      Subscription subscription = snapshots.subscribe(onSnapshot, (Action1)(errorLogger != null ? new RequestsActionAdapter(errorLogger) : errorLogger));
      Intrinsics.checkExpressionValueIsNotNull(subscription, "userAssociationService\n …            }, Timber::e)");
      RxExtensionsKt.disposeWith(subscription, this.events());
   }

   @Override
   public void release() {
      Releasable.Subscriptions.unsubscribe(this);
      // Clearing the view after unsubscribing means any snapshot callback that still runs finds no
      // renderer and renders nothing.
      this.view = (RequestsRenderer)null;
   }

   public final void setShowAll(boolean showAll) {
      this.showAll = showAll;
      // Reloads at once so the view reflects the new flag without waiting for another snapshot.
      this.refresh();
   }

   public final void attach(RequestsRenderer view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      this.view = view;
      // Runs after the view is stored, because the snapshot callback reads it. A refresh before
      // attach renders nothing.
      this.refresh();
      Observable events = view.getRequestEvents();
      // Wraps the private handleEvent as a Kotlin Function1 bound to this presenter and reaches it
      // through the static handleEventOn. The name, owner and signature describe it for Kotlin
      // reflection.
      final class HandleEventReference extends FunctionReference implements Function1 {
         HandleEventReference(RequestsPresenter presenter) {
            super(1, presenter);
         }

         public final void invoke(CommunityAction event) {
            Intrinsics.checkParameterIsNotNull(event, "p1");
            RequestsPresenter.handleEventOn((RequestsPresenter)this.receiver, event);
         }

         @Override
         public final String getName() {
            return "handleEvent";
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(RequestsPresenter.class);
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
      Action1 onEvent = (Action1)(new RequestsActionAdapter((Function1)reference));
      Function1 errorLogger = (Function1)RequestsErrorLogger.INSTANCE;
      // Errors on the request-event stream are logged through Timber, and in RxJava 1 they end the
      // stream, so no later events are handled.
      Subscription subscription = events.subscribe(onEvent, (Action1)(errorLogger != null ? new RequestsActionAdapter(errorLogger) : errorLogger));
      Intrinsics.checkExpressionValueIsNotNull(subscription, "view.requestsEventsMonit…::handleEvent, Timber::e)");
      RxExtensionsKt.disposeWith(subscription, this.events());
   }
}
