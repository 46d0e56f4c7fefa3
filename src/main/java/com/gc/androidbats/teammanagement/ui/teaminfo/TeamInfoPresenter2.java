/*
 * Keeps one team's RSVP setting in step between the repository and an RsvpView. attachView
 * subscribes to the cached team and forwards its flag on the main thread. setRsvpEnabled saves the
 * team with the new flag and ignores the result. Both subscriptions are handed to disposeWith
 * together with the CompositeSubscription returned by events(), and release forwards to
 * TeamInfoView2.Helper. Errors in either flow are only logged through Timber.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import app.game.sync.TeamRepository;
import app.util.RxExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class TeamInfoPresenter2 implements TeamInfoView2 {

    private final TeamRepository repository;
    private final String teamId;
    /**
     * Shared holder passed to disposeWith with every subscription; events() exposes it.
     */
    private final CompositeSubscription subscriptions;

    public TeamInfoPresenter2(String teamId, TeamRepository repository) {
        Intrinsics.checkParameterIsNotNull(teamId, "teamId");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.teamId = teamId;
        this.repository = repository;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public CompositeSubscription events() {
        return this.subscriptions;
    }

    @Override
    public void attachView(RsvpView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        // Results arrive on the Android main thread because the success action touches the view.
        Observable observable = this.repository.getTeamCached(this.teamId).observeOn(AndroidSchedulers.mainThread());
        Action1 action = new RsvpUpdateAction<>(view);
        Function1 errorLog = ErrorLogFunction.INSTANCE;
        Object errorHandler = errorLog;
        // Wraps the logging reference so it fits the Action1 error slot of subscribe.
        if (errorHandler != null) {
            errorHandler = new KotlinActionAdapter(errorLog);
        }

        Subscription subscription = observable.subscribe(action, (Action1) errorHandler);
        // Throws if subscribe returned null; the string is only the failure message.
        Intrinsics.checkExpressionValueIsNotNull(subscription, "repository\n             \u2026            }, Timber::e)");
        RxExtensionsKt.disposeWith(subscription, this.events());
    }

    @Override
    public void setRsvpEnabled(boolean enabled) {
        // SetRsvpEnabledAction goes to the repository as the listener, and NoOpAction drops the
        // items of the returned stream.
        Observable observable = this.repository.saveTeamWithListener(this.teamId, (Action1) (new SetRsvpEnabledAction(enabled)));
        Action1 action = NoOpAction.INSTANCE;
        Function1 errorLog = ErrorLogFunctionSecond.INSTANCE;
        Object errorHandler = errorLog;
        if (errorHandler != null) {
            errorHandler = new KotlinActionAdapter(errorLog);
        }

        Subscription subscription = observable.subscribe(action, (Action1) errorHandler);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "repository\n             \u2026.subscribe({}, Timber::e)");
        RxExtensionsKt.disposeWith(subscription, this.events());
    }

    @Override
    public void release() {
        TeamInfoView2.Helper.release(this);
    }
}
