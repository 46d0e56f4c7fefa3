/*
 * An Rx error action, shared as one instance, that prints a sound effect playback failure with the
 * error's text to standard output.
 */
package com.gc.androidbats.gamestream.ui.radio;

import rx.functions.Action1;

final class ErrorLogger implements Action1<Throwable> {
    public static final ErrorLogger INSTANCE;

    @Override
    public final void call(final Throwable e) {
        String message = "SFXPlayer: Error playing sound effect -- " + e;
        System.out.println((Object) message);
    }

    ErrorLogger() {
    }

    static {
        ErrorLogger instance = new ErrorLogger();
        INSTANCE = instance;
    }
}
