/*
 * Callbacks for relogin: show the dialog with an optional email, dismiss it, report a cancelled
 * relogin, or go to the landing screen.
 */
package com.gc.androidbats.core.ui;

public interface ReloginView extends MvpView {
    void dismissRelogin();

    void onReloginCancelled();

    void openLanding();

    void showRelogin(String str);
}
