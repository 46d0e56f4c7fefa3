package com.gc.androidbats.onboarding.ui.login;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.d_2;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.login.LoginForm;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View view) {
    target.toolbar = d_2.c(view, R.id.login_toolbar, "field 'toolbar'", Toolbar.class);
    View loginButtonView;
    loginButtonView = d_2.a(view, R.id.loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = d_2.a(loginButtonView, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView.setOnClickListener(
      new b() {
        @Override
        public void a(View v) {
          target.login(v);
        }
      }
    );
    target.loginForm = d_2.c(view, R.id.login_form_view, "field 'loginForm'", LoginForm.class);
  }
}
