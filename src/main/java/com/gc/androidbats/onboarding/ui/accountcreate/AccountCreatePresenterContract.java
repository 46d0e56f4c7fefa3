/*
 * Empty interface that the presenter implements; it declares no methods.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

public interface AccountCreatePresenterContract {

}
