/*
 * Plays sound effects through sound effect players in two ways: sequences of play outcomes, played
 * one after another, and a looping crowd sound. The crowd loop keeps two players: the primary
 * plays and has the secondary chained as its next media player. When a chained player finishes, a
 * fresh crowd player is loaded and becomes the new secondary. sfxPlayer tracks the player that a
 * sequence emitted last, and subscriptions holds pending crowd loads so release can cancel them.
 * errorAction must be set before either play method runs, since players are created with it.
 */
package com.gc.androidbats.gamestream.ui.radio;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.util.Log;

import app.util.RxExtensionsKt;

import com.gc.androidbats.gamestream.pitch.AudioCue;
import com.gc.androidbats.gamestream.pitch.PlayOutcome;
import com.gc.androidbats.gamestream.sound.SoundEffectPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import java.util.List;

public final class SfxController {
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private SoundEffectPlayer sfxPlayer;
    private SoundEffectPlayer primaryPlayer;
    private SoundEffectPlayer secondaryPlayer;
    public Function1<? super String, Unit> errorAction;

    /**
     * Wraps the player stream as a Completable. Each emitted player is stored in sfxPlayer so
     * release can stop it, errors are printed by the error logger, and the field is cleared on
     * normal completion. The stream is subscribed only when the Completable is.
     */
    private final Completable toPlaybackCompletable(Observable<SoundEffectPlayer> players) {
        Completable completable =
                Completable.fromObservable(players.doOnNext(new Action1<SoundEffectPlayer>() {
                    @Override
                    public final void call(SoundEffectPlayer it) {
                        sfxPlayer = it;
                    }
                }).doOnError((ErrorLogger) ErrorLogger.INSTANCE).doOnCompleted(new Action0() {
                    @Override
                    public final void call() {
                        sfxPlayer = null;
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromObservab….sfxMediaPlayer = null })");
        return completable;
    }

    /**
     * Pending crowd loads are cancelled before the players are stopped and released, so a load
     * that finishes later is not chained onto them. The composite is replaced because an
     * unsubscribed CompositeSubscription unsubscribes anything added to it later at once.
     */
    private final void releasePlayers() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        if (primaryPlayer != null) {
            primaryPlayer.stop();
        }

        if (primaryPlayer != null) {
            primaryPlayer.release();
        }

        primaryPlayer = null;
        if (secondaryPlayer != null) {
            secondaryPlayer.stop();
        }

        if (secondaryPlayer != null) {
            secondaryPlayer.release();
        }

        secondaryPlayer = null;
    }

    /**
     * If stop throws IllegalStateException, it is logged, release still runs, and the field is
     * cleared.
     */
    private final void releaseSfxPlayer() {
        try {
            if (sfxPlayer != null) {
                sfxPlayer.stop();
            }
        } catch (IllegalStateException ex) {
            Log.e("[RadioService] ", "sfxPlayer error: " + ex.getLocalizedMessage());
        }

        if (sfxPlayer != null) {
            sfxPlayer.release();
        }

        sfxPlayer = null;
    }

    /**
     * Throws Kotlin's uninitialized property exception when the action was never set; both play
     * methods call this, so they fail the same way before creating any player.
     */
    public final Function1<String, Unit> getErrorAction() {
        Function1<? super String, Unit> action = this.errorAction;
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorAction");
            throw null;
        }
        return (Function1<String, Unit>) action;
    }

    public final Completable playSfxSequences(final Context context, List<? extends PlayOutcome> sfxSequences) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(sfxSequences, "sfxSequences");
        // concatMap subscribes to each sequence's player stream only after the previous one
        // completes, so sequences follow list order. For example, with outcomes [a, b], b's stream
        // is subscribed only once a's has completed.
        Observable players = Observable.from(sfxSequences).concatMap(new Func1() {
            public final Observable call(PlayOutcome sequence) {
                SoundEffectPlayer.Factory factory = SoundEffectPlayer.Companion;
                Intrinsics.checkExpressionValueIsNotNull(sequence, "it");
                AssetManager assetManager = context.getAssets();
                Intrinsics.checkExpressionValueIsNotNull(assetManager, "context.assets");
                return factory.createSequence(sequence, assetManager, getErrorAction());
            }

            @Override
            public Object call(Object sequence) {
                return this.call((PlayOutcome) sequence);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(players, "Observable.from(sfxSeque…xt.assets, errorAction) }");
        return toPlaybackCompletable(players);
    }

    /**
     * Starts the crowd loop: it drops earlier crowd players, waits for two new crowd players,
     * chains the first into the second and starts the first. Each later completion loads one more
     * player and appends it, so the loop continues until the players are released. releasePlayers
     * runs when this method is called, but the chaining and start run only when the result is
     * subscribed.
     */
    public final Completable playCrowd(final AssetManager assets) {
        Intrinsics.checkParameterIsNotNull(assets, "assets");
        // A local action holding the reload step. loadCrowdSound reads and writes the controller's
        // player fields and is called again from completion listeners.
        final class CrowdPlaybackAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                this.loadCrowdSound();
                return Unit.INSTANCE;
            }

            /**
             * Subscribes at once rather than returning the Single, and adds the subscription to
             * subscriptions so releasePlayers can cancel a load still in progress.
             */
            public final void loadCrowdSound() {
                Single crowdSingle = SoundEffectPlayer.Companion
                        .createSingle(AudioCue.CROWD, assets, getErrorAction());
                Action1 onCrowdReady = new Action1<SoundEffectPlayer>() {
                    @Override
                    public final void call(SoundEffectPlayer crowd) {
                        // When reached from a completion listener, the primary is the player that
                        // just finished and the secondary is now playing, so the primary is
                        // released and the roles shift by one.
                        if (primaryPlayer != null) {
                            primaryPlayer.release();
                        }

                        SoundEffectPlayer nextPrimary;
                        if (secondaryPlayer != null) {
                            SoundEffectPlayer current = secondaryPlayer;
                            // The playing secondary gets the new player as its next one, plus a
                            // listener that loads another on completion, so the chain stays one
                            // player ahead.
                            current.setNextMediaPlayer(crowd);
                            current
                                    .setOnCompletionListener(
                                            new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public final void onCompletion(MediaPlayer it) {
                                                    loadCrowdSound();
                                                }
                                            });
                            nextPrimary = secondaryPlayer;
                        } else {
                            // With no secondary, nothing is chained: the new player is only stored
                            // as the secondary and no listener is set on it.
                            nextPrimary = null;
                        }

                        primaryPlayer = nextPrimary;
                        secondaryPlayer = crowd;
                    }
                };
                ErrorReporter timberError = ErrorReporter.INSTANCE;
                Object errorHandler = timberError;
                if (timberError != null) {
                    errorHandler = new InvokeErrorAction(timberError);
                }

                // Errors from loading a crowd player are sent to Timber's error log through the
                // wrapping action.
                Subscription subscription = crowdSingle.subscribe((Action1) onCrowdReady, (Action1) errorHandler);
                Intrinsics.checkExpressionValueIsNotNull(subscription, "SFXMediaPlayer.createPre… it\n        }, Timber::e)");
                RxExtensionsKt.disposeWith(subscription, SfxController.this.subscriptions);
            }

            CrowdPlaybackAction() {
                super(0);
            }
        }

        CrowdPlaybackAction crowdAction = new CrowdPlaybackAction();
        releasePlayers();
        Single first = SoundEffectPlayer.Companion.createSingle(AudioCue.CROWD, assets, getErrorAction());
        Single second = SoundEffectPlayer.Companion
                .createSingle(AudioCue.CROWD, assets, getErrorAction());
        // Zip waits for both players to be ready. The first is chained to the second, given the
        // reload listener and started; the two then become primary and secondary.
        Completable completable = Single.zip(first, second, new Func2() {
            public final void connect(SoundEffectPlayer player, SoundEffectPlayer nextPlayer) {
                player.setNextMediaPlayer(nextPlayer);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer it) {
                        crowdAction.loadCrowdSound();
                    }
                });
                player.start();
                primaryPlayer = player;
                secondaryPlayer = nextPlayer;
            }

            @Override
            public Object call(Object player, Object nextPlayer) {
                this.connect((SoundEffectPlayer) player, (SoundEffectPlayer) nextPlayer);
                return Unit.INSTANCE;
            }
        }).toCompletable();
        Intrinsics.checkExpressionValueIsNotNull(completable, "Single.zip(\n            …         .toCompletable()");
        return completable;
    }

    /**
     * Null is rejected; this must run before either play method, which otherwise fails in
     * getErrorAction.
     */
    public final void setErrorAction(Function1<? super String, Unit> errorAction) {
        Intrinsics.checkParameterIsNotNull(errorAction, "<set-?>");
        this.errorAction = errorAction;
    }

    /**
     * Frees the sequence player first, then cancels pending crowd loads and frees both crowd
     * players; all three fields end up null.
     */
    public final void release() {
        releaseSfxPlayer();
        releasePlayers();
    }

    // Function reference to Timber::e, used as the error handler of the crowd sound.
    private static final class ErrorReporter extends FunctionReference implements Function1 {
        /**
         * One shared instance whose name, owner and signature describe Timber's e method that
         * takes a throwable.
         */
        public static final ErrorReporter INSTANCE = new ErrorReporter();

        ErrorReporter() {
            super(1);
        }

        @Override
        public final String getName() {
            return "e";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(Timber.class);
        }

        @Override
        public final String getSignature() {
            return "e(Ljava/lang/Throwable;)V";
        }

        /**
         * The untyped entry casts to Throwable, so any other argument throws ClassCastException;
         * it returns Unit after logging.
         */
        @Override
        public Object invoke(Object throwable) {
            invoke((Throwable) throwable);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable throwable) {
            Timber.e(throwable);
        }
    }
}
