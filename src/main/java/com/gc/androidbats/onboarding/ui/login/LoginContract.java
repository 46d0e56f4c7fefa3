/*
 * Empty interface that LoginPresenter implements; it declares no methods.
 */
package com.gc.androidbats.onboarding.ui.login;

public interface LoginContract {
}
