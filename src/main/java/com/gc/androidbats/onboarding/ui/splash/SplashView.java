/*
 * Callbacks through which the splash presenter hands a session result to its view.
 */
package com.gc.androidbats.onboarding.ui.splash;

import com.gc.androidbats.core.ui.MvpView;

public interface SplashView extends MvpView {

    void onSessionLookupFailed();

    void onSessionLoaded(String sessionToken);

}
