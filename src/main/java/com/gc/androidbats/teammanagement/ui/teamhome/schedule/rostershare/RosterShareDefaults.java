/*
 * Extends Releasable; DefaultsHelper.apply hands an instance to
 * Releasable.Subscriptions.unsubscribe for release.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import app.util.Releasable;

public interface RosterShareDefaults extends Releasable {
    final class DefaultsHelper{
        static public void apply(RosterShareDefaults instance){
            Releasable.Subscriptions.unsubscribe(instance);
        }
    }
}
