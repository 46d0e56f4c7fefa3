/*
 * Fetches a client token once per loadSession call and reports the outcome to the attached
 * SplashView. The subscription goes into compositeSubscription from the base presenter, and
 * results switch to the Android main thread before any view method runs.
 */
package com.gc.androidbats.onboarding.ui.splash;

import com.gc.androidbats.core.network.services.ClientAuthService;
import com.gc.androidbats.core.ui.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashView> implements SplashPresenterType {

    private final ClientAuthService apiService;

    public SplashPresenter(final ClientAuthService apiService) {
        this.apiService = apiService;
    }

    public void loadSession() {
        compositeSubscription.add(
            apiService.fetchClientToken()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(n -> {
                        // The view may have been detached by the time the token arrives; the
                        // result is then dropped.
                        final SplashView view = getView();
                        if (view == null) return;
                        view.onSessionLoaded(n);
                    },
                    e -> {
                        // Errors are logged before the view is told, and are dropped the same way
                        // when no view is attached.
                        timber.log.Timber.e(e);
                        final SplashView view = getView();
                        if (view == null) return;
                        view.onSessionLookupFailed();
                    }
                )
        );
    }
}
