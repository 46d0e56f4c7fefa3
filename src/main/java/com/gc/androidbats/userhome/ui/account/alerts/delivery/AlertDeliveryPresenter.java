/*
 * Loads the user account through ApiService, caches it, and passes its alert list and premium flag
 * to the view. updateAlerts writes a new alert list into the cached account and sends the whole
 * account back. Both results are observed on the main thread, and failures are logged and shown
 * through the view. updateAlerts does nothing until a load has succeeded, because it returns early
 * while the cache is null.
 */
package com.gc.androidbats.userhome.ui.account.alerts.delivery;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.userhome.model.UserAccount;

import app.network.wiring.ApiService;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AlertDeliveryPresenter extends BasePresenter<AlertDeliveryView> implements AlertDeliveryPresenterContract {

    private final ApiService accountRepository;
    /**
     * Set only when getUserAccount succeeds, and null before that.
     */
    private UserAccount userAccount;

    public AlertDeliveryPresenter(ApiService accountRepository) {
        this.accountRepository = accountRepository;
    }

    /**
     * The error is logged here before the view logs it again and shows a toast.
     */
    private void handleError(Throwable error) {
        timber.log.Timber.e(error);
        getView().showError(error);
    }

    public void updateAlerts(List<UserAccount.AlertSetting> alerts) {
        if (alerts == null || userAccount == null) {
            return;
        }

        // The cached account is changed before the request runs, so after a failed save the local
        // copy already holds the new alerts.
        userAccount.alerts = alerts;
        accountRepository.updateAlertSettings(userAccount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getView().hideLoading(), this::handleError);
    }

    /**
     * Only the first successful result matters to the screen. The view binds its switch listeners
     * only after this result has been applied.
     */
    public void loadUserAccount(){
        accountRepository.getUserAccount().observeOn(AndroidSchedulers.mainThread()).subscribe(
                userAccount -> {
                    this.userAccount = userAccount;
                    getView().showAlertSettings(userAccount.alerts, userAccount.canReceivePremiumAlerts);
                }, this::handleError);
    }
}
