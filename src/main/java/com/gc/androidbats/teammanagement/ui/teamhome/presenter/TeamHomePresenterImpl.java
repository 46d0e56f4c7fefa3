/*
 * Drives the team home screen. attach subscribes to the view's action stream and sends each action
 * to loading players, saving a player relationship, or reloading user roles. Every Rx chain is
 * handed to disposeWith together with the one CompositeSubscription returned by events(), and
 * release passes the presenter on for unsubscription. setRefreshing(false) and checkYouthPlayers
 * reach the view only through the weak viewRef, so they do nothing before attach or after the view
 * is collected. loadPlayers and updateRelationship instead capture the view passed to attach.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import app.game.sync.TeamRepository;
import app.holder.UserTeamRole;
import app.util.RxExtensionsKt;

import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest.Role;
import com.gc.androidbats.repository.models.basic.UserRole;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.List;

public final class TeamHomePresenterImpl implements TeamHomePresenter {
    /**
     * Identifies the team for every repository call.
     */
    private final String teamId;
    /**
     * Shared by all subscriptions this presenter starts; events() exposes it.
     */
    private final CompositeSubscription subscriptions;
    /**
     * Weak, so the presenter does not keep the view alive; it holds null until attach.
     */
    private WeakReference<TeamHomeView> viewRef;
    private final TeamRepository repository;

    @Override
    public void attach(final TeamHomeView view) {
        // Throws if the view is null.
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A later attach replaces this reference, while subscriptions from earlier attaches stay
        // in the composite.
        this.viewRef = new WeakReference<>(view);
        Observable<TeamHomeAction> actions = view.getEvents();
        // Dispatches on the action's type. Any type without a branch, such as DismissAction, falls
        // through and is ignored.
        Action1<TeamHomeAction> actionHandler = (TeamHomeAction action) -> {
            if (action instanceof TeamHomeAction.StartPlayerFlow) {
                this.loadPlayers(view, ((TeamHomeAction.StartPlayerFlow) action).getRole());
            } else if (action instanceof TeamHomeAction.RequestPlayerRelationship) {
                this.updateRelationship(view, ((TeamHomeAction.RequestPlayerRelationship) action).getPlayerId(), ((TeamHomeAction.RequestPlayerRelationship) action).getRole());
            } else if (action instanceof TeamHomeAction.RefreshAction) {
                // A refresh action only starts the roles reload; it does not call hideProgress.
                this.setRefreshing(true);
            }

        };
        EventsErrorLogger errorLogger = EventsErrorLogger.INSTANCE;
        Object errorFunction = errorLogger;
        // The error logger is a non-null singleton, so the KotlinActionAdapter branch is always
        // taken, and it routes errors to Timber.e.
        Subscription subscription = actions.subscribe(actionHandler, (Action1) (errorFunction != null ? new KotlinActionAdapter(errorLogger) : errorFunction));

        // Throws if subscribe returned null; the string is only a label for that failure.
        Intrinsics.checkExpressionValueIsNotNull(subscription, "view.eventsMonitor\n     \u2026          } }, Timber::e)");
        // Hands the subscription to disposeWith with the shared composite, so release reaches it.
        RxExtensionsKt.disposeWith(subscription, events());
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            // Reloads the user roles; only errors are reported
            Observable userRoles = this.repository.isLinkedToAnyPlayer(this.teamId).flatMap(new Func1<Boolean, Observable<List<UserRole>>>() {
                @Override
                public final Observable<List<UserRole>> call(Boolean linked) {
                    return TeamHomePresenterImpl.this.getRepository().fetchUserRoles();
                }
            }).observeOn(AndroidSchedulers.mainThread());
            // The fetched roles are discarded by this no-op action.
            EmptyUserRolesAction userRolesHandler = EmptyUserRolesAction.INSTANCE;
            ReloadErrorLogger errorLogger = ReloadErrorLogger.INSTANCE;
            Object errorFunction = errorLogger;
            Subscription subscription = userRoles.subscribe(userRolesHandler, (Action1) (errorFunction != null ? new KotlinActionAdapter(errorLogger) : errorFunction));
            Intrinsics.checkExpressionValueIsNotNull(subscription, "repository\n             \u2026.subscribe({}, Timber::e)");
            RxExtensionsKt.disposeWith(subscription, events());

        } else {
            // Null if attach was never called or the view has been collected; the false branch
            // then does nothing.
            TeamHomeView view = this.viewRef.get();
            if (view != null) {
                view.hideProgress();
            }
        }

    }

    @Override
    public void checkYouthPlayers() {
        TeamRepository teamRepository = this.repository;
        // Results are delivered on the main thread because the view is touched in the handler.
        Observable teamRoles = teamRepository.getTeamRole(this.teamId);
        Observable teamRolesOnMain = teamRoles.observeOn(AndroidSchedulers.mainThread());

        Action1<UserTeamRole> youthHandler = (UserTeamRole userTeamRole) -> {
            // Read at delivery time rather than captured, so a collected view is skipped.
            TeamHomeView view = viewRef.get();
            if (view != null) {
                // Shows the youth-players section when the team role's team reports youth players.
                view.setYouthPlayersVisible(userTeamRole.team.hasYouthPlayers());
            }

        };
        YouthPlayersErrorLogger errorLogger = YouthPlayersErrorLogger.INSTANCE;
        Object errorFunction = errorLogger;
        // A non-null singleton logger, so errors always go through the adapter to Timber.e.
        Subscription subscription = teamRolesOnMain.subscribe(youthHandler, (Action1) (errorFunction != null ? new KotlinActionAdapter(errorLogger) : errorFunction));

        Intrinsics.checkExpressionValueIsNotNull(subscription, "repository\n             \u2026            }, Timber::e)");
        RxExtensionsKt.disposeWith(subscription, events());
    }

    private final void loadPlayers(final TeamHomeView view, final Role role) {
        // Zip pairs the n-th players list with the n-th team role. For example, two player
        // emissions and one role emission yield one Pair.
        Observable playersObservable = Observable.zip((Observable) this.repository.getPlayers(this.teamId), (Observable) this.repository.getTeamRole(this.teamId), (Func2) PlayersAndYouthFlagZipper.INSTANCE);
        // Switches to the main thread because PlayersLoadedHandler calls the view.
        playersObservable = playersObservable.observeOn(AndroidSchedulers.mainThread());

        // Captures the view and role from the StartPlayerFlow action, so the players are shown on
        // the view that asked.
        PlayersLoadedHandler playersLoadedHandler = new PlayersLoadedHandler<>(view, role);
        PlayersErrorLogger playersErrorLogger = PlayersErrorLogger.INSTANCE;
        Object errorFunction = playersErrorLogger;
        Subscription subscription = playersObservable.subscribe(playersLoadedHandler, (Action1) (errorFunction != null ? new KotlinActionAdapter(playersErrorLogger) : errorFunction));

        // Throws if subscribe returned null; the string is only a label.
        Intrinsics.checkExpressionValueIsNotNull(subscription, "Observable\n             \u2026            }, Timber::e)");
        RxExtensionsKt.disposeWith(subscription, this.events());
    }

    private final void updateRelationship(final TeamHomeView view, String playerId, Role role) {
        // The loading indicator is turned on before the save and turned off in both callbacks
        // below.
        this.setLoading(view, true);
        // Once the save emits, the user roles are fetched; their contents are not used by the
        // success callback.
        Observable<List<UserRole>> observable = this.repository.savePlayerRelationship(this.teamId, playerId, role).flatMap(new Func1<Void, Observable<List<UserRole>>>() {
            @Override
            public final Observable<List<UserRole>> call(Void result) {
                return TeamHomePresenterImpl.this.getRepository().fetchUserRoles();
            }
        }).observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = observable.subscribe(new Action1<List<UserRole>>() {
            @Override
            public final void call(List<UserRole> roles) {
                // Runs once per emitted roles list: it hides loading, then tells the view the
                // relationship was updated.
                setLoading(view, false);
                view.notifyUpdated();
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable error) {
                // On failure it logs, hides loading, then closes the view if the view can be
                // dismissed.
                Timber.e(error);
                setLoading(view, false);
                dismissView(view);
            }
        });
        Subscription updateSubscription = subscription;
        Intrinsics.checkExpressionValueIsNotNull(subscription, "repository\n             \u2026(view)\n                })");
        // Tied to the shared composite like the other chains, so release reaches it.
        RxExtensionsKt.disposeWith(updateSubscription, this.events());

    }

    /**
     * Returns Unit when the view implements LoadingView and null otherwise. Callers ignore the
     * result, and views without LoadingView get no indicator.
     */
    private final Unit setLoading(TeamHomeView $this$setLoading, boolean loading) {
        if ($this$setLoading instanceof LoadingView) {
            ((LoadingView) $this$setLoading).showLoading(loading);
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }

    /**
     * Closes the view through Dismissible.dismiss, not TeamHomeView.dismiss, so a view that does
     * not implement Dismissible stays open after a failed save.
     */
    private final Unit dismissView(TeamHomeView $this$dismissView) {
        if ($this$dismissView instanceof Dismissible) {
            ((Dismissible) $this$dismissView).dismiss();
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }

    /**
     * Returns the same composite on every call; disposeWith and Releasable both work against it.
     */
    @Override
    public CompositeSubscription events() {
        return this.subscriptions;

    }

    /**
     * Rejects null arguments. It starts viewRef with a null target so viewRef.get() is usable
     * before attach.
     */
    public TeamHomePresenterImpl(String teamId, TeamRepository repository) {
        Intrinsics.checkParameterIsNotNull(teamId, "teamId");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.teamId = teamId;
        this.repository = repository;
        this.subscriptions = new CompositeSubscription();
        this.viewRef = new WeakReference((TeamHomeView) null);
    }

    /**
     * Used by the flatMap functions to reach fetchUserRoles.
     */
    public final TeamRepository getRepository() {
        return this.repository;
    }

    /**
     * Delegates to the interface default, which passes this presenter to
     * Releasable.Subscriptions.unsubscribe.
     */
    @Override
    public void release() {
        TeamHomePresenter.Defaults.release(this);
    }
}
