/*
 * Wraps a scorekeeping component and reports readiness to a listener. The controller is fetched
 * from the component on each call, and readiness is signalled as soon as a listener is set.
 */
package com.gc.androidbats.scorekeeping.session;

import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingPresenter;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScoringCallbacks;

/**
 * A launched scoring session: its controller fans updates out to the screens once started. The
 * session is ready as soon as it exists, so a listener is told so when it is set.
 */
public class ScoringSession {

    private final ScorekeepingComponent component;
    private ScoringCallbacks listener;

    public ScoringSession(ScorekeepingComponent component) {
        this.component = component;
    }

    /**
     * Delegates to the component's getCleanup on every call, so this class holds no controller of
     * its own.
     */
    public ScorekeepingPresenter getController() {
        return component.getCleanup();
    }

    public ScorekeepingComponent getComponent() {
        return component;
    }

    /**
     * Calls onScoringReady synchronously, each time a non-null listener is set, including when the
     * same listener is set again. Passing null clears the listener without any call.
     */
    public void setListener(ScoringCallbacks listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onScoringReady();
        }
    }
}
