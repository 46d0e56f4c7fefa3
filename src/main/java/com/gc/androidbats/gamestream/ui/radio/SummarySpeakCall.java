/*
 * Maps a speech engine to speaking one line with no post-delay. The pre-delay is read from the
 * held DoubleRef each time call runs, not when the object is built.
 */
package com.gc.androidbats.gamestream.ui.radio;

import kotlin.jvm.internal.Ref.DoubleRef;

import rx.Completable;
import rx.functions.Func1;

final class SummarySpeakCall<T, R> implements Func1<RadioTextToSpeech, Completable> {
    final String text;
    final DoubleRef delay;

    SummarySpeakCall(String text, DoubleRef delay) {
        this.text = text;
        this.delay = delay;
    }

    @Override
    public final Completable call(RadioTextToSpeech tts) {
        return tts.speak(text, delay.element, 0D);
    }
}
