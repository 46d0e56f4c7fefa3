/*
 * Attaches LoginActivity to its layout. It assigns the toolbar, login button and login form fields
 * and wires the button's clicks to login through a DebouncingOnClickListener. unbind may run only
 * once and nulls the three fields; a second call throws IllegalStateException.
 */
package com.gc.androidbats.onboarding.ui.login;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.login.LoginForm;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(final LoginActivity target, View view) {
    this.target = target;
    // findRequiredViewAsType fails when the id is absent or the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.login_toolbar, "field 'toolbar'", Toolbar.class);
    View loginButtonView;
    loginButtonView = Utils.findRequiredView(view, R.id.loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(loginButtonView, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.login(v);
        }
      }
    );
    target.loginForm = Utils.findRequiredViewAsType(view, R.id.login_form_view, "field 'loginForm'", LoginForm.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.loginButton = null;
    target.loginForm = null;
  }
}
