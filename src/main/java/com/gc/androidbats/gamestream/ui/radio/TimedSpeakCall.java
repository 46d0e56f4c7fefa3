/*
 * Maps a speech engine to speaking one line with both delays fixed at construction;
 * RadioAnnouncer.speak builds one for each call and applies it to the engine it obtains.
 */
package com.gc.androidbats.gamestream.ui.radio;

import rx.Completable;
import rx.functions.Func1;

final class TimedSpeakCall<T, R> implements Func1<RadioTextToSpeech, Completable> {
    final String text;
    final double preDelay;
    final double postDelay;
    TimedSpeakCall(String text, double preDelay, double postDelay) {
        this.text = text;
        this.preDelay = preDelay;
        this.postDelay = postDelay;
    }

    @Override
    public final Completable call(RadioTextToSpeech tts) {
        return tts.speak(text, preDelay, postDelay);
    }
}
