/*
 * Extends MediaPlayer so that each instance loads one AudioCue from the app's assets and exposes
 * preparation and playback as RxJava streams. The constructor opens the asset, sets the data
 * source and the volume, and passes any IOException to the supplied error callback instead of
 * throwing it. The nested Factory either plays a PlayOutcome's events one after another through
 * concatMap, or wraps a single cue in a Single that emits the player once it is prepared.
 * prepareAndPlay and prepareCompletable each install their own prepared listener and call
 * prepareAsync, so subscribe to only one of them for a given instance.
 */
package com.gc.androidbats.gamestream.sound;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.gc.androidbats.gamestream.pitch.AudioCue;
import com.gc.androidbats.gamestream.pitch.PlayOutcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.IOException;

import rx.Completable;
import rx.CompletableEmitter;
import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Thin wrapper around the MediaPlayer object for easy functional chaining using RxJava
 */
public final class SoundEffectPlayer extends MediaPlayer {
    /**
     * Cue this player was built for; getSoundEffect reads it back so error messages can name the
     * file.
     */
    private final AudioCue soundEffect;
    /**
     * Factory's constructor is private, so callers reach createSequence and createSingle through
     * this shared instance.
     */
    public static final Factory Companion = new Factory();

    public static final class Factory {
        private Factory() {
        }

        /**
         * Create an Observable of SoundEffectPlayer objects that are safe to play
         */
        public final Observable<SoundEffectPlayer> createSequence(final PlayOutcome sequence, final AssetManager assetManager, final Function1<? super String, Unit> errorAction) {
            Observable empty;
            // An empty events array yields Observable.empty(), which completes at once and creates
            // no player.
            if (sequence.getEvents().length != 0) {
                // concatMap subscribes to the next cue's prepareAndPlay only after the previous
                // inner stream completes. That happens in the completion listener once playback
                // ends, so cues play in array order, one at a time. An error from any cue ends the
                // whole sequence, and the remaining cues are not played.
                empty = Observable.from(sequence.getEvents()).concatMap(new SoundEffectPlayerFunc(assetManager, errorAction));
            } else {
                empty = Observable.empty();
            }
            return empty;
        }

        /**
         * Create a Single that is safe to play
         */
        public final Single<SoundEffectPlayer> createSingle(AudioCue soundEffect, AssetManager assetManager, final Function1<? super String, Unit> errorAction) {
            // The player and its data source are set up here, before anyone subscribes;
            // prepareAsync runs only when the Single is subscribed.
            final SoundEffectPlayer player = new SoundEffectPlayer(soundEffect, assetManager, errorAction);
            // toSingleDefault emits this same player after onPrepared fires; playback is not
            // started.
            Single single = player.prepareCompletable().toSingleDefault(player);
            return single;
        }
    }

    /**
     * If opening the asset fails, errorAction receives a message with the asset path, and the
     * player is left without a data source.
     */
    public SoundEffectPlayer(AudioCue soundEffect, AssetManager assetManager, Function1<? super String, Unit> errorAction) {
        this.soundEffect = soundEffect;
        try {
            AssetFileDescriptor descriptor = assetManager.openFd(soundEffect.getPath());
            // The start offset and length limit playback to this asset's slice of the packaged
            // file.
            setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // CROWD keeps its configured volume, while every other cue is lowered by 0.15 on both
            // channels; for example, a cue volume of 0.9 becomes 0.75.
            if(soundEffect == AudioCue.CROWD) {
                this.setVolume(soundEffect.getVolume(), soundEffect.getVolume());
            } else {
                this.setVolume(soundEffect.getVolume() - (float) 0.15, soundEffect.getVolume() - (float) 0.15);
            }
            // setDataSource has already read from the descriptor, so it can be closed here.
            descriptor.close();
            return;
        } catch (IOException e) {
            errorAction.invoke("Failed opening SFX file in SFXMediaPlayer init: " + soundEffect.getPath());
        }
    }

    public static final AudioCue getSoundEffect(SoundEffectPlayer player) {
        return player.soundEffect;
    }

    /**
     * Starts asynchronous preparation and emits the player right away, while it is still
     * preparing. Playback starts in onPrepared. The stream completes when playback ends, and the
     * player is then released. MediaPlayer errors arrive as onError, carrying the what and extra
     * codes.
     */
    public final Observable<SoundEffectPlayer> prepareAndPlay() {
        // Each subscription registers the listeners again and calls prepareAsync again on this
        // same player.
        Observable unsafeCreate = Observable.unsafeCreate(new Observable.OnSubscribe<SoundEffectPlayer>() {
            @Override
            public final void call(final Subscriber<? super SoundEffectPlayer> observer) {
                setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer player) {
                        // Starts playback when the callback's player is a SoundEffectPlayer;
                        // otherwise it signals an error that names the cue's file.
                        if (player instanceof SoundEffectPlayer) {
                            player.start();
                        } else {
                            observer.onError(new Error("MediaPlayer failed to prepare with sound effect " + SoundEffectPlayer.getSoundEffect(SoundEffectPlayer.this).getFileName()));
                        }
                    }
                });
                setOnCompletionListener(new OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer player) {
                        if (player instanceof SoundEffectPlayer) {
                            // Completion is signalled before release, so downstream code such as
                            // concatMap moves on; a released player cannot be played again.
                            observer.onCompleted();
                            player.release();
                            return;
                        }
                        observer.onError(new Error("MediaPlayer failed to play sound effect " + SoundEffectPlayer.getSoundEffect(SoundEffectPlayer.this).getFileName()));
                    }
                });
                setOnErrorListener(new OnErrorListener() {
                    @Override
                    public final boolean onError(MediaPlayer mp, int what, int extra) {
                        observer.onError(new Error("MediaPlayer encountered an error[" + what + "," + extra + "] playing sound effect " + SoundEffectPlayer.getSoundEffect(SoundEffectPlayer.this).getFileName()));
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener.
                        return true;
                    }
                });
                prepareAsync();
                // This emission comes before onPrepared, so subscribers receive a player that is
                // not yet prepared.
                observer.onNext(SoundEffectPlayer.this);
            }
        });
        return unsafeCreate;
    }

    /**
     * Completes once prepared without starting playback; unlike prepareAndPlay(), no completion or error
     * listener is set.
     */
    public final Completable prepareCompletable() {
        // The Completable finishes when onPrepared fires, or errors if the callback's player is
        // not a SoundEffectPlayer.
        Completable create = Completable.fromEmitter(new Action1<CompletableEmitter>() {
            @Override
            public final void call(CompletableEmitter emitter) {
                setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer player) {
                        if (player instanceof SoundEffectPlayer) {
                            emitter.onCompleted();
                        } else {
                            emitter.onError(new Error("MediaPlayer failed to prepare with sound effect " + SoundEffectPlayer.getSoundEffect(SoundEffectPlayer.this).getFileName()));
                        }
                    }
                });
                // prepareAsync returns immediately; the result is reported only through the
                // prepared listener.
                prepareAsync();
            }
        });
        return create;
    }

}
