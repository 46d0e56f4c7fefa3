package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;

import rx.functions.Func1;

/**
 * Turns a share button tap into the single Share action.
 */
final class ShareMapper implements Func1<Void, EventDetailsAction.Share> {
    public static final ShareMapper INSTANCE = new ShareMapper();

    @Override
    public final EventDetailsAction.Share call(Void it) {
        return EventDetailsAction.Share.INSTANCE;
    }

    ShareMapper() {
    }
}
