/*
 * Callbacks the presenter uses to report sign-up success or failure; the failure message may be
 * null.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import com.gc.androidbats.core.ui.MvpView;

public interface AccountCreateView extends MvpView {

  void onAccountCreated();

  void onAccountCreateError(String message);

}
