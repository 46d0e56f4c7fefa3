/*
 * Runs the email/password sign-in screen as the view side of LoginPresenter. Form streams enable
 * the button and trigger submits, login hands the credentials to the presenter, and the presenter
 * answers through onLoginSuccess or onLoginError. Views are bound by LoginActivity_ViewBinding and
 * the presenter by LoginActivityMembersInjector. onCreate binds views before initToolbar and
 * subscribeToForm use them and attaches the presenter last; onDestroy undoes the subscriptions and
 * the attachment.
 */
package com.gc.androidbats.onboarding.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
import com.gc.androidbats.shared.ui.login.LoginForm;
import com.gc.androidbats.userhome.ui.UserHomeActivity;

import app.injector.ui.ActivityModule;
import app.session.SessionFactory;
import app.ui.base.AppComponentActivity;
import app.util.ViewUtils;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import rx.Subscriber;
import rx.Subscription;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends AppComponentActivity implements LoginView {

    /**
     * Package-private so LoginActivityMembersInjector can set it.
     */
    LoginPresenter presenter;

    Toolbar toolbar;
    Button loginButton;
    LoginForm loginForm;

    private Subscription formValiditySubscription;
    private Subscription loginClickSubscription;

    private void initToolbar() {
        toolbar.setTitle(R.string.sign_in);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        // The toolbar's back arrow takes the same path as the back button, to LandingActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void unsubscribeAll() {
        if(formValiditySubscription != null && !formValiditySubscription.isUnsubscribed()) {
            formValiditySubscription.unsubscribe();
        }
        if(loginClickSubscription != null && !loginClickSubscription.isUnsubscribed()) {
            loginClickSubscription.unsubscribe();
        }
    }

    private void subscribeToForm() {
        // Dropping existing subscriptions first keeps a repeated call from listening to the form
        // twice.
        unsubscribeAll();
        formValiditySubscription = loginForm.observeValidity().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.e(e);
            }

            @Override
            public void onNext(Boolean isValid) {
                // The login button is enabled only while the form reports valid input.
                loginButton.setEnabled(isValid);
            }
        });

        loginClickSubscription = loginForm.observeSubmit().subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.e(e);
            }

            @Override
            public void onNext(Object o) {
                // A submit from the form runs the same path as the button. login ignores its view
                // argument, so null is passed.
                login(null);
            }
        });

    }

    @Override
    protected void injectComponent(SessionFactory sessionFactory) {
        sessionFactory.createViewComponent(new ActivityModule(this)).inject(this);
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    @Override
    public void onLoginError() {
        loginForm.showLoginError();
        dismissProgress();
    }

    @Override
    public void onLoginSuccess(String response) {
        dismissProgress();
        // The response text is not used. Unsubscribing stops further form events before the screen
        // is replaced.
        unsubscribeAll();
        loginForm.hideLoginError();
        startActivity(new Intent(this, UserHomeActivity.class));
        finish();
    }

    public void login(View v) {
        showProgress(getResources().getString(R.string.signing_in));
        String email = loginForm.getEmail();
        String password = loginForm.getPassword();
        presenter.logIn(email, password);
        ViewUtils.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(LoginActivity.this, LandingActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initToolbar();
        subscribeToForm();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        unsubscribeAll();
        // The presenter's callbacks check getView() for null before calling back into this screen.
        presenter.detachView();
        super.onDestroy();
    }
}
