/*
 * Empty interface that SplashPresenter implements; it declares no methods.
 */
package com.gc.androidbats.onboarding.ui.splash;

public interface SplashPresenterType {
}
