/*
 * Hook the scorekeeping activity implements to open its relogin dialog for the email it stored in
 * showRelogin.
 */
package com.gc.androidbats.scorekeeping.base;

public interface ReloginListener {

    void onReloginRequested();
}
