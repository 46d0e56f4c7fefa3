/*
 * Binds LoginForm's view fields by resource id from a given root view and wires the
 * forgot-password view to forgotPassword through a debouncing click listener. Each required lookup
 * throws if its view is missing or of another type, naming the quoted field in the message. unbind
 * clears the target's fields and may run once; a second call throws.
 */
package com.gc.androidbats.shared.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginForm_ViewBinding implements Unbinder {
  private LoginForm target;

  public LoginForm_ViewBinding(final LoginForm target, View source) {
    this.target = target;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.loginFailedMessage = Utils.findRequiredViewAsType(source, R.id.login_failed_login, "field 'loginFailedMessage'", TextView.class);
    // Debouncing ignores rapid repeat clicks, so a quick double tap calls forgotPassword once.
    Utils.findRequiredView(source, R.id.login_forgot_password, "method 'forgotPassword'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginForm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail.
    this.target = null;
    target.passwordEditText = null;
    target.passwordInputLayout = null;
    target.emailEditText = null;
    target.emailInputLayout = null;
    target.loginFailedMessage = null;
  }
}
