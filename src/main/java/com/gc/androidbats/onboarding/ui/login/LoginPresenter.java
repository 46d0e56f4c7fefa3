/*
 * Performs sign-in for LoginView. logIn sends the email and the MD5 hex digest of the password to
 * AuthService off the main thread, then reports success or failure to the attached view on the
 * main thread. attachView and detachView only delegate to BasePresenter.
 */
package com.gc.androidbats.onboarding.ui.login;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.network.services.AuthService;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.User;

import app.util.HashUtils;

import rx.Subscriber;
import rx.Subscription;

import f.d.a.d.e.error.ConnectivityException;
import f.d.a.d.e.error.OfflineException;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginContract {

    private final AuthService authService;

    public LoginPresenter(AuthService authService) {
        this.authService = authService;
    }

    @Override
    public void attachView(LoginView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void logIn(String username, String password) {
        // LoginActivity calls logIn only between attachView in onCreate and detachView in
        // onDestroy.
        checkViewAttached();

        Subscription subscription = authService
                .login(username, HashUtils.md5Hex(password))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view hears about every failure. Offline and connectivity errors are
                        // logged at info level, and everything else as an error.
                        if (getView() != null) getView().onLoginError();
                        if (e instanceof OfflineException || e instanceof ConnectivityException) {
                            timber.log.Timber.i(e);
                        } else {
                            timber.log.Timber.e(e);
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        LoginView view = getView();
                        if (view != null) view.onLoginSuccess("logUserIn successful, user email: " + user.getEmail());
                        // The login is recorded even when no view is attached anymore.
                        GameChangerApp.getAppDependencies().logLogin();
                    }
                });

        // Tracking the request in compositeSubscription ties it to the presenter's other
        // subscriptions.
        compositeSubscription.add(subscription);
    }
}
