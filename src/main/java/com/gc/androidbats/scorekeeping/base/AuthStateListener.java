/*
 * Lets fragments turn themselves on when passed true and off when passed false as sign-in state
 * changes.
 */
package com.gc.androidbats.scorekeeping.base;

public interface AuthStateListener {

    void onAuthStateChanged(boolean authenticated);
}
