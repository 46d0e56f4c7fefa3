/*
 * Speaks text through Android text to speech after one textual fix-up, logs the text actually
 * spoken at debug level, and returns the result code from speak.
 */
package com.gc.androidbats.gamestream.ui.radio;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SpeechFilterKt {
    public static final int speakWithFilter(TextToSpeech receiver,
                                            String text,
                                            int queueMode,
                                            Bundle params,
                                            String utteranceId) {
        // The receiver and text must be non-null; params and utteranceId are passed through
        // without checks.
        Intrinsics.checkParameterIsNotNull(receiver, "$this$speakWithFilter");
        Intrinsics.checkParameterIsNotNull(text, "text");
        // Puts a space between "1st" and a directly following comma before speaking.
        final String filteredText = StringsKt.replace(text, "1st,", "1st ,", false);
        Log.d("TextToSpeech", filteredText);
        return receiver.speak(filteredText, queueMode, params, utteranceId);
    }
}
