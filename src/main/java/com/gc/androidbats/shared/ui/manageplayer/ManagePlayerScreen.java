/*
 * A screen that renders a model, shows the roster and notices, and reports its state;
 * DefaultImpls.unsubscribe releases it through Releasable.Subscriptions.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import app.util.Releasable;

import java.util.List;

public interface ManagePlayerScreen extends Releasable {

    public abstract void render(ManagePlayerModel model);

    void showRoster(int numPositions, List<ManagePlayerContract.Contact> contacts);

    void showNotice(String source, String title);

    String getState();

    public static final class DefaultImpls {
        public static void unsubscribe(ManagePlayerScreen screen) {
            Releasable.Subscriptions.unsubscribe(screen);
        }

    }
}
