/*
 * Rx mapping function that concatMap uses in createSequence: for each AudioCue it builds a new
 * SoundEffectPlayer with the captured asset manager and error callback, then returns that player's
 * prepareAndPlay stream.
 */
package com.gc.androidbats.gamestream.sound;

import android.content.res.AssetManager;

import com.gc.androidbats.gamestream.pitch.AudioCue;

import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.functions.Func1;

final class SoundEffectPlayerFunc<T, R> implements Func1 {

    final AssetManager assetManager;
    final Function1 errorAction;

    SoundEffectPlayerFunc(AssetManager assetManager, Function1 errorAction) {
        this.assetManager = assetManager;
        this.errorAction = errorAction;
    }

    public final Observable<SoundEffectPlayer> call(AudioCue it) {
        return new SoundEffectPlayer(it, this.assetManager, this.errorAction).prepareAndPlay();
    }

    /**
     * Raw Func1 entry point; it casts the item, so anything other than an AudioCue throws
     * ClassCastException.
     */
    @Override
    public Object call(Object item) {
        return call((AudioCue) item);
    }
}
