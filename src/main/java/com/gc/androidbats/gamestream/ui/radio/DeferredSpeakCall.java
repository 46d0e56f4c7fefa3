/*
 * Maps a speech engine to speaking one stored line after the given pre-delay, with no post-delay;
 * the announcer argument is not kept.
 */
package com.gc.androidbats.gamestream.ui.radio;

import rx.Completable;
import rx.functions.Func1;

final class DeferredSpeakCall<T, R> implements Func1<RadioTextToSpeech, Completable> {
    final String text;
    final double preDelay;
    DeferredSpeakCall(String text, RadioAnnouncer announcer, double preDelay) {
        this.text = text;
        this.preDelay = preDelay;
    }

    @Override
    public final Completable call(RadioTextToSpeech tts) {
        return tts.speak(text, preDelay, 0D);
    }
}
