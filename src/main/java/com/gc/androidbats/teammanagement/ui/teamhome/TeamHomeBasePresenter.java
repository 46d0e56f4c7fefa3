/*
 * Shared presenter base for team home views: it holds the model and repository and implements
 * refresh by rerunning the model's sync check. The result is observed on the main thread so the
 * attached view's refresh indicator can be cleared. The subscription joins the base class's
 * composite subscription with the presenter's other work. The protected getters just forward to
 * the model, whose role stays null until its data stream has produced a snapshot.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.UserRole;

import f.d.a.d.e.error.UnauthorizedException;
import app.game.sync.TeamRepository;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class TeamHomeBasePresenter<T extends TeamHomeView> extends BasePresenter<T> implements Refreshable {

    protected TeamHomeModel model;
    protected TeamRepository repository;

    public TeamHomeBasePresenter(TeamHomeModel model, TeamRepository repository) {
        this.model = model;
        this.repository = repository;
    }

    @Override
    public void attachView(T t) {
        super.attachView(t);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void refresh() {
        // A team without a sync timestamp emits one null at once; a synced team emits only after
        // its refresh reports success or error, so the spinner stays up until then.
        Subscription subscription = model.checkSync()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof UnauthorizedException) {
                        // Unauthorized errors are ignored here
                        return;
                    }
                    timber.log.Timber.e(e);
                    // The view is read again inside the callback because it may have detached
                    // while the sync ran; a null view skips both UI updates.
                    final TeamHomeView view = getView();
                    if (view != null) {
                        view.setRefreshing(false);
                        view.showNoNetworkError();
                    }
                }

                @Override
                public void onNext(Object o) {
                    final TeamHomeView view = getView();
                    if (view != null) {
                        view.setRefreshing(false);
                    }
                }
            });
        // Kept in the base class's composite subscription alongside the presenter's other streams;
        // each refresh call adds one more entry.
        compositeSubscription.add(subscription);
    }

    protected UserRole.Role getRole() {
        return model.getRole();
    }

    protected Observable<TeamHomeModel.TeamHomeData> getData() {
        return model.getDataStream();
    }

    protected String getTeamId() {
        return model.getTeamId();
    }

    protected boolean isAdmin() {
        return model.isAdmin();
    }
}
