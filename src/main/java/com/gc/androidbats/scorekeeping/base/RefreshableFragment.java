/*
 * Lets a host ask each attached fragment that implements the interface to refresh itself, through
 * one shared Refresher.
 */
package com.gc.androidbats.scorekeeping.base;

import androidx.fragment.app.FragmentManager;

public interface RefreshableFragment {

    Refresher REFRESHER = Refresher.INSTANCE;

    void refresh();

    final class Refresher {

        static final Refresher INSTANCE = new Refresher();

        private Refresher() {
        }

        public final void refreshFragments(FragmentManager manager) {

            // Only fragments held directly by the given manager are visited; their nested child
            // fragments are not.
            for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
                RefreshableFragment ref = fragment instanceof RefreshableFragment ? (RefreshableFragment)fragment : null;
                if (ref != null) {
                    ref.refresh();
                }
            }
        }
    }
}
