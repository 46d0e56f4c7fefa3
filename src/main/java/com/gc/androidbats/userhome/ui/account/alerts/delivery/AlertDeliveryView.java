/*
 * Callbacks the presenter makes on the delivery screen: an error, the loaded settings with the
 * premium flag, and the end of loading.
 */
package com.gc.androidbats.userhome.ui.account.alerts.delivery;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.userhome.model.UserAccount;

import java.util.List;

public interface AlertDeliveryView extends MvpView {

    void showError(Throwable error);

    void showAlertSettings(List<UserAccount.AlertSetting> settings, boolean canReceivePremiumAlerts);

    void hideLoading();
}
