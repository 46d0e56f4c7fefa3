/*
 * Declares one inject method, for SplashActivity.
 */
package app.injector.splash;

import com.gc.androidbats.onboarding.ui.splash.SplashActivity;

public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
