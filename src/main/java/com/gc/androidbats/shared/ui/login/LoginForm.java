/*
 * Custom login view that inflates its fields, binds them with ButterKnife and exposes two streams:
 * whether the form is valid, and when the user submits from the keyboard. Each field's text
 * changes are checked (email pattern, password of at least 6 characters) and combined, so validity
 * becomes true only once both fields have produced a passing value. An inline error shows only
 * while a field is unfocused and holds an invalid non-empty value. Callers read the trimmed email
 * and password and toggle the failure message and the login state.
 */
package com.gc.androidbats.shared.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class LoginForm extends LinearLayout {
    /**
     * Behavior subjects replay their latest value to new subscribers; submit emits null on each
     * keyboard Go.
     */
    private BehaviorSubject<Object> submitSubject;
    private BehaviorSubject<Boolean> validitySubject;

    EditText emailEditText;

    TextInputLayout emailInputLayout;

    TextView loginFailedMessage;

    EditText passwordEditText;

    TextInputLayout passwordInputLayout;

    public LoginForm(Context context) {
        super(context);
        initialize();
    }

    public LoginForm(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public LoginForm(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initialize();
    }

    public LoginForm(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        initialize();
    }

    /**
     * The subjects must exist before bindValidation pushes to them, and inflate plus bind must run
     * before listeners touch the bound views.
     */
    private void initialize() {
        this.validitySubject = BehaviorSubject.create();
        this.submitSubject = BehaviorSubject.create();
        inflate(getContext(), R.layout.partial_login_form, this);
        ButterKnife.bind(this);
        bindValidation();
    }

    private void bindValidation() {
        // Seeds validity with false so observers get a value before both fields have emitted.
        this.validitySubject.onNext(Boolean.valueOf(false));
        // combineLatest waits until each field has emitted once; since empty text is filtered out,
        // an untouched field keeps the form invalid.
        Observable.combineLatest(getEmailValidationObservable(), getPasswordValidationObservable(), (emailValid, passwordValid) -> emailValid && passwordValid)
                .subscribe(valid -> {
            // Any validity change hides an earlier login failure message (8 is View.GONE).
            this.loginFailedMessage.setVisibility(8);
            this.validitySubject.onNext(valid);
        });
        // Action id 2 is the keyboard's "Go" action.
        this.passwordEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Returning false for other actions leaves them to default handling.
            if (actionId != 2) {
                return false;
            }
            this.submitSubject.onNext(null);
            return true;
        });
    }

    private Observable<Boolean> getEmailValidationObservable() {
        // Empty text is skipped, so clearing the field keeps the last result instead of marking it
        // invalid.
        Observable<Boolean> map = RxTextView.textChangeEvents(this.emailEditText).filter(event -> event.text().length() > 0)
                .map(event -> Patterns.EMAIL_ADDRESS.matcher(event.text()).matches());
        // The error shows only once focus leaves with an invalid value; for example typing "a@"
        // and moving on shows it, and refocusing hides it.
        Observable.combineLatest(RxView.focusChanges(this.emailEditText), map, (hasFocus, valid) -> !hasFocus && !valid).subscribe(showError -> {
            if (showError) {
                this.emailInputLayout.setErrorEnabled(true);
                this.emailInputLayout.setError("Invalid email address");
            } else {
                this.emailInputLayout.setErrorEnabled(false);
                this.emailInputLayout.setError(null);
            }
        }, Timber::e);
        return map;
    }

    private Observable<Boolean> getPasswordValidationObservable() {
        Observable<Boolean> map = RxTextView.textChangeEvents(this.passwordEditText).filter(event -> event.text().length() > 0)
                .map(event -> event.text().length() >= 6);
        Observable.combineLatest(RxView.focusChanges(this.passwordEditText), map, (hasFocus, valid) -> !hasFocus && !valid).subscribe(showError -> {
            if (showError) {
                this.passwordInputLayout.setErrorEnabled(true);
                this.passwordInputLayout.setError("Password needs to be at least 6 characters");
            } else {
                this.passwordInputLayout.setErrorEnabled(false);
                this.passwordInputLayout.setError(null);
            }
        }, Timber::e);
        return map;
    }

    public void forgotPassword(View view) {
        // Opens the configured reset URL with a generic VIEW intent, so whichever app handles the
        // link is used.
        getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.forgot_password_url))));
    }

    public String getEmail() {
        // Trimmed, so surrounding spaces are not returned.
        return this.emailEditText.getText().toString().trim();
    }

    public String getPassword() {
        return this.passwordEditText.getText().toString().trim();
    }

    public void hideLoginError() {
        this.loginFailedMessage.setVisibility(8);
    }

    /**
     * Locks the email field and moves focus to the password field while login runs.
     */
    public void onLoginStarted() {
        this.emailEditText.setEnabled(false);
        this.passwordEditText.requestFocus();
    }

    public Observable<Boolean> observeValidity() {
        return this.validitySubject.asObservable();
    }

    public Observable<Object> observeSubmit() {
        return this.submitSubject.asObservable();
    }

    public void setEmail(String str) {
        this.emailEditText.setText(str);
    }

    public void showLoginError() {
        // 0 is View.VISIBLE.
        this.loginFailedMessage.setVisibility(0);
    }
}
