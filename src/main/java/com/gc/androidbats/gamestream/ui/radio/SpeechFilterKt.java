package com.gc.androidbats.gamestream.ui.radio;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import j.f0.d.Intrinsics;

import j.j0.o_2;

/**
 * Text-to-speech helper that adjusts the text before speaking it.
 */
public final class SpeechFilterKt {
    public static final int speakWithFilter(TextToSpeech receiver,
                                            String text,
                                            int queueMode,
                                            Bundle params,
                                            String utteranceId) {
        Intrinsics.d(receiver, "$this$speakWithFilter");
        Intrinsics.d(text, "text");
        // Puts a space between "1st" and a directly following comma before speaking.
        final String filteredText = o_2.a(text, "1st,", "1st ,", false, 4, null);
        // Every utterance is logged at debug level before it is spoken.
        Log.d("TextToSpeech", filteredText);
        return receiver.speak(filteredText, queueMode, params, utteranceId);
    }
}
