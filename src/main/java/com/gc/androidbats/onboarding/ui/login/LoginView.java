/*
 * Callbacks LoginPresenter uses to report a sign-in result to the screen.
 */
package com.gc.androidbats.onboarding.ui.login;

import com.gc.androidbats.core.ui.MvpView;

public interface LoginView extends MvpView {

    void onLoginError();

    void onLoginSuccess(String response);
}
