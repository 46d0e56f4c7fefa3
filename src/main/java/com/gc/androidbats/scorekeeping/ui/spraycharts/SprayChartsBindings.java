/*
 * Releasable whose DefaultImpls.release ends its subscriptions through
 * Releasable.Subscriptions.unsubscribe.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import app.util.Releasable;

public interface SprayChartsBindings extends Releasable {

    final class DefaultImpls {
        public static void release(SprayChartsBindings it) {
            Releasable.Subscriptions.unsubscribe(it);
        }
    }
}
