/*
 * Drives a re-login prompt. Once a view attaches, the presenter listens on the shared EventBus for
 * AnalyticsBase events and shows the prompt, prefilled from the session. login hashes the
 * password, calls the auth service off the main thread, and then dismisses or cancels the prompt.
 * logout clears the session and opens the landing screen. Each callback reads getView() again,
 * because the view may have detached before a result arrives.
 */
package com.gc.androidbats.core.ui;

import com.gc.androidbats.core.network.services.AuthService;
import com.gc.androidbats.repository.models.basic.User;

import app.analytics.AnalyticsBase;
import f.d.a.d.e.error.ConnectivityException;
import f.d.a.d.e.error.OfflineException;
import f.d.a.d.e.error.UnauthorizedException;
import app.session.SessionManager;
import app.util.EventBus;
import app.util.HashUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter<ReloginView> implements Injectable {


    private final AuthService authService;

    private final SessionManager session;
    private Subscription subscription;

    public LoginPresenter(AuthService authService, SessionManager session) {
        this.authService = authService;
        this.session = session;
    }

    private void observeSessionEvents() {
        // Drops any earlier listener first, so attaching the view twice does not show the prompt
        // twice for one event.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = EventBus.getInstance().subscribeTo(AnalyticsBase.class, new rx.Subscriber<AnalyticsBase>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onNext(AnalyticsBase sessionInvalidEvent) {
                ReloginView v = getView();
                if(v != null) {
                    // Any AnalyticsBase event posted on the bus triggers the prompt, with getToken
                    // as its argument.
                    v.showRelogin(getToken());
                }
            }
        });

        compositeSubscription.add(subscription);
    }

    @Override
    public void attachView(ReloginView view) {
        super.attachView(view);
        observeSessionEvents();
    }

    public void login(String email, String password) {

        // loginRemembered is given the MD5 hex digest of the password from HashUtils rather than
        // the password itself.
        String hash = HashUtils.md5Hex(password);
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // view may be touched. The subscription joins compositeSubscription alongside the event
        // listener.
        Subscription s = authService.loginRemembered(email, hash)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<User>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ReloginView v = getView();
                    if(v != null) {
                        v.onReloginCancelled();
                    }

                    // Every failure closes the prompt. Unauthorized, offline and connectivity
                    // failures are logged as warnings, and anything else as an error.
                    if (e instanceof UnauthorizedException ||
                        e instanceof OfflineException ||
                        e instanceof ConnectivityException) {
                        Timber.w(e);
                    } else {
                        Timber.e(e);
                    }
                }

                @Override
                public void onNext(User user) {
                    ReloginView v = getView();
                    if(v != null) {
                        v.dismissRelogin();
                    }
                }
            });
        compositeSubscription.add(s);
    }

    public String getToken() {
        // Returns the email held by the session, which is what the re-login prompt receives.
        return session.getUserEmail();
    }

    public void logout() {
        // The session is cleared first; with no attached view, nothing else happens.
        session.logout();
        ReloginView v = getView();
        if(v != null) {
            v.openLanding();
        }
    }
}
