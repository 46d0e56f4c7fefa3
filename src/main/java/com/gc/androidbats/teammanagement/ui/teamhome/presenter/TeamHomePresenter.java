/*
 * Contract for the team home presenter. Defaults.release supplies a release body that passes the
 * presenter to Releasable.Subscriptions.unsubscribe.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import app.util.Releasable;

public interface TeamHomePresenter extends Releasable {
    void attach(TeamHomeView view);

    void setRefreshing(boolean refresh);

    void checkYouthPlayers();

    public static final class Defaults {
        public static void release(TeamHomePresenter $this) {
            Releasable.Subscriptions.unsubscribe($this);
        }
    }
}
