/*
 * Sends a sign-up request through AuthService off the main thread and reports the outcome to the
 * attached AccountCreateView. The activity calls attachView in onCreate and detachView in
 * onDestroy. The callbacks check getView(), so a result that arrives after detach skips the view
 * update. The subscription is kept in compositeSubscription from BasePresenter.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.network.services.AuthService;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.User;

import f.d.a.d.e.error.ErrorResponseException;
import app.util.HashUtils;
import rx.Subscriber;
import rx.Subscription;

class AccountCreatePresenter
    extends BasePresenter<AccountCreateView>
    implements AccountCreatePresenterContract {

  private final AuthService authService;

  AccountCreatePresenter(AuthService authService) {
    this.authService = authService;
  }

  public void createAccount(String firstName, String lastName, String email, String password) {
    // The password goes out as the MD5 hex of the trimmed text. The work runs on the io scheduler
    // and the callbacks on the main thread.
    Subscription subscription = authService.createAccount(firstName, lastName, email,
        HashUtils.md5Hex(password))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<User>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            timber.log.Timber.e(e);
            AccountCreateView view = getView();
            if (view != null) {
              // Only ErrorResponseException carries a server message; any other failure passes
              // null, which the activity shows as its generic error.
              String error = null;
              if (e instanceof ErrorResponseException) {
                error = ((ErrorResponseException) e).errorMessage;
              }

              view.onAccountCreateError(error);
            }
          }

          @Override
          public void onNext(User user) {
            AccountCreateView view = getView();
            if (view != null) {
              view.onAccountCreated();
            }

            // Logged even when the view is gone, since this call sits outside the null check.
            GameChangerApp.getAppDependencies().logSignUp();
          }
        });

    compositeSubscription.add(subscription);
  }
}
