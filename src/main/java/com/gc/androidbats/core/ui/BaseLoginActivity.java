/*
 * Abstract activity for screens that need a signed-in session. onCreate asks the application for
 * its session component. With one, it builds a MainActivityInjector, stores it and passes it to
 * onSessionReady; without one, it finishes the activity. The LoginPresenter set by
 * BaseLoginActivity_MembersInjector is attached between onResume and onPause. The ReloginView
 * callbacks show, reuse, fail or dismiss a relogin dialog whose form and buttons call login or
 * logout on that presenter.
 */
package com.gc.androidbats.core.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.shared.ui.login.LoginForm;
import com.gc.androidbats.userhome.ui.account.CurrentSubscriptionActivity;
import com.gc.androidbats.userhome.ui.account.SubscriptionHasMovedActivity;
import com.gc.androidbats.userhome.ui.account.UserAccountActivity;
import com.gc.androidbats.userhome.ui.userprofile.UserProfileActivity;
import com.gc.androidbats.util.featuretags.FeatureTag;

import com.afollestad.materialdialogs.MaterialDialog;

import app.di3.AppComponent;
import app.injector.ui.ActivityModule;
import app.injector.main.MainActivityInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseLoginActivity extends BaseActivity implements LoginView, ReloginView, SessionAware {
    /**
     * Package-private so BaseLoginActivity_MembersInjector can set it; onResume and onPause skip
     * it while it is null.
     */
    LoginPresenter sessionController;
    private MaterialDialog reloginDialog;
    private MainActivityInjector sessionHolder;

    private void initSession() {
        AppComponent sessionComponent = GameChangerApp.getInstance(this).getSessionComponent();
        if (sessionComponent != null) {
            // ActivityModule receives this activity, and onSessionReady runs inside onCreate,
            // after BaseActivity.onCreate.
            this.sessionHolder = sessionComponent.activityInjector(new ActivityModule(this));
            onSessionReady(this.sessionHolder);
            return;
        }
        // With no session component, the activity closes and sessionHolder stays null, so
        // hasSession() returns false.
        finish();
    }

    private void login(String str, String str2) {
        this.sessionController.login(str, str2);
    }

    private void signOut() {
        this.sessionController.logout();
    }

    private void showReloginDialog(String str) {
        // An existing dialog is shown again if hidden; str is then ignored, so the email is
        // prefilled only when the dialog is first built.
        Dialog dialog = this.reloginDialog;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                this.reloginDialog.show();
                return;
            }
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.please_sign_in);
        builder.customView(R.layout.dialog_relogin, true);
        // Back presses and outside taps do not close it; dismissRelogin is what removes it.
        builder.cancelable(false);
        this.reloginDialog = builder.build();
        // SOFT_INPUT_ADJUST_RESIZE
        this.reloginDialog.getWindow().setSoftInputMode(16);
        LoginForm loginForm = (LoginForm) this.reloginDialog.findViewById(R.id.relogin_login_form);
        Button button = (Button) this.reloginDialog.findViewById(R.id.relogin_login_button);
        TextView textView = (TextView) this.reloginDialog.findViewById(R.id.relogin_switch_account);
        // With a known email, the form is prefilled and onLoginStarted is called on it.
        if (str != null) {
            loginForm.setEmail(str);
            loginForm.onLoginStarted();
        }
        // The sign-in button's enabled state follows each value from observeValidity.
        loginForm.observeValidity().subscribe(button::setEnabled, timber.log.Timber::e);
        // Submitting from the form logs in without showProgress, while the button path below shows
        // the signing-in progress first.
        loginForm.observeSubmit().subscribe(obj -> login(loginForm.getEmail(), loginForm.getPassword()), timber.log.Timber::e);
        com.jakewharton.rxbinding.view.RxView.clicks(button).subscribe(obj -> {
            showProgress(getResources().getString(R.string.signing_in));
            login(loginForm.getEmail(), loginForm.getPassword());
        }, timber.log.Timber::e);
        // Switch account calls logout on the presenter.
        com.jakewharton.rxbinding.view.RxView.clicks(textView).subscribe(obj -> signOut(), timber.log.Timber::e);
        // In toggleSoftInput(1, 0), 1 is SHOW_IMPLICIT, so the keyboard is requested as the dialog
        // appears.
        this.reloginDialog.setOnShowListener(dialogInterface -> ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(1, 0));
        this.reloginDialog.show();
    }

    protected void openUserAccount() {
        startActivity(new Intent(this, UserAccountActivity.class));
    }

    public boolean hasSession() {
        return this.sessionHolder != null;
    }

    protected abstract void onSessionReady(MainActivityInjector mainActivityInjector);

    protected void openSubscription() {
        // The newNudgePaywall tag picks SubscriptionHasMovedActivity over
        // CurrentSubscriptionActivity.
        if (FeatureTag.newNudgePaywall.isEnabled()) {
            startActivity(new Intent(this, SubscriptionHasMovedActivity.class));
        } else {
            startActivity(new Intent(this, CurrentSubscriptionActivity.class));
        }
    }

    protected void openUserProfile() {
        startActivity(new Intent(this, UserProfileActivity.class));
    }

    @Override
    public void whenSessionAvailable(Function1<? super MainActivityInjector, Unit> action) {
        // Runs at once; skipped if the session failed to start, as the activity is finishing.
        if (this.sessionHolder != null) {
            action.invoke(this.sessionHolder);
        }
    }

    @Override
    public void dismissRelogin() {
        // Also closes the progress from the sign-in button; the field is set to null so the next
        // showRelogin builds a new dialog with a fresh email prefill.
        dismissProgress();
        if (this.reloginDialog != null) {
            this.reloginDialog.dismiss();
            this.reloginDialog = null;
        }
    }

    @Override
    public void onReloginCancelled() {
        // If the dialog is still open, its form shows the login error; progress is closed either
        // way.
        if (this.reloginDialog != null) {
            LoginForm loginForm = (LoginForm) this.reloginDialog.findViewById(R.id.relogin_login_form);
            if (loginForm != null) {
                loginForm.showLoginError();
            }
        }
        dismissProgress();
    }

    @Override
    public void openLanding() {
        goToLanding();
    }

    public MainActivityInjector getSessionHolder() {
        return this.sessionHolder;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after BaseActivity.onCreate, so its Snowplow track call has already happened when
        // onSessionReady runs.
        initSession();
    }

    @Override
    protected void onPause() {
        if (this.sessionController != null) {
            // Detached before super.onPause, so the presenter no longer holds this view while it
            // is paused.
            this.sessionController.detachView();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.sessionController != null) {
            // Attached after super.onResume, which may already have shown AppKilledDialog.
            this.sessionController.attachView(this);
        }
    }

    @Override
    public void showRelogin(String str) {
        showReloginDialog(str);
    }
}
