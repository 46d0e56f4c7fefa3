package com.gc.androidbats.onboarding.ui.login;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.network.services.AuthService;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.User;

import app.util.HashUtils;

import o.n_2;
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
        checkViewAttached();

        Subscription subscription = authService
                .login(username, HashUtils.md5Hex(password))
                .subscribeOn(o.w.a.e())
                .observeOn(o.p.c.a.b())
                .subscribe(new n_2<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) getView().onLoginError();
                        if (e instanceof OfflineException || e instanceof ConnectivityException) {
                            p.a.a.c(e);
                        } else {
                            p.a.a.b(e);
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        LoginView view = getView();
                        if (view != null) view.onLoginSuccess("logUserIn successful, user email: " + user.getEmail());
                        GameChangerApp.getAppDependencies().c();
                    }
                });

        compositeSubscription.a(subscription);
    }
}
