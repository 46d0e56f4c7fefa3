/*
 * Closes every dialog fragment that comes back after the scorekeeping screen is recreated, through
 * a single stateless shared instance.
 */
package com.gc.androidbats.scorekeeping.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * After the scorekeeping screen is recreated, the fragment manager brings back the scoring dialogs
 * that were open, but their results were bound to the old screen's subscriptions. They are closed
 * so scoring goes on from the restored state.
 */
public final class ScoringStateRestorer {

    /**
     * Keeps no state, so one shared instance serves every screen.
     */
    public static final ScoringStateRestorer instance = new ScoringStateRestorer();

    private ScoringStateRestorer() {
    }

    /**
     * Call this after the fragment manager has restored its fragments. dismissAllowingStateLoss
     * avoids the exception that a plain dismiss throws once state is saved. Fragments that are not
     * dialogs are left alone.
     */
    public void restore(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
