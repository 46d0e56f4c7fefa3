/*
 * An empty contract the presenter implements, and it declares no methods.
 */
package com.gc.androidbats.userhome.ui.account.alerts.delivery;

public interface AlertDeliveryPresenterContract {
}
