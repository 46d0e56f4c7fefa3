/*
 * Stateless RxJava function that turns each share-button click signal into the shared ResetAction
 * singleton, which ShareSection uses for its share button.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;

import rx.functions.Func1;

final class ShareMapper implements Func1<Void, EventDetailsAction.ResetAction> {
    public static final ShareMapper INSTANCE = new ShareMapper();

    @Override
    public final EventDetailsAction.ResetAction call(Void it) {
        return EventDetailsAction.ResetAction.INSTANCE;
    }

    ShareMapper() {
    }
}
