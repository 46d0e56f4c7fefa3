/*
 * Finishes scoring-screen setup once the field view has been laid out, in a fixed order: the
 * runner container is injected and positioned, the pitch button is laid out, the runner controller
 * and then the presenter are attached, saved state is restored, and the host is told scoring is
 * ready.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;

class FieldLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ScoringFragment fragment;
    final ScorekeepingComponent runnerBinder;
    final Bundle savedState;

    FieldLayoutListener(final ScoringFragment fragment, final ScorekeepingComponent runnerBinder, final Bundle savedState) {
        this.fragment = fragment;
        this.runnerBinder = runnerBinder;
        this.savedState = savedState;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this run once per registration; later layouts would
        // otherwise repeat every attach step.
        fragment.fieldView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        runnerBinder.inject(fragment.runnerContainerLayout);
        fragment.positionRunners();
        fragment.layoutPitchButton();
        fragment.controller.attachView(fragment.runnerContainerLayout);
        if (savedState != null) fragment.controller.skipNextUpdate();
        fragment.presenter.attachView(fragment);
        if (savedState != null) {
            fragment.presenter.restoreState(savedState);
            fragment.clearDialogs();
        }
        if (fragment.host != null) fragment.host.onScoringReady();
    }
}
