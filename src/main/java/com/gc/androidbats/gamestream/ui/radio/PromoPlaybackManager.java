/*
 * Plays one radio promo at a time and returns a Completable that ends after the promo has started
 * and then finished. A relay carries progress: false is pushed when a prepared player starts, and
 * true when it completes or when stop is called. The returned Completable waits for the first
 * true. The player field holds the current promo player, which is released when a different one
 * replaces it, or on stop.
 */
package com.gc.androidbats.gamestream.ui.radio;

import android.content.Context;
import android.media.MediaPlayer;

import f.d.a.h.z0.snowplow.SnowplowTracker;
import app.analytics.schedule.RadioEvents;

import com.gc.androidbats.repository.models.basic.RadioPromo;

import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public final class PromoPlaybackManager {
    private com.jakewharton.rxrelay.PublishRelay<Boolean> relay;
    private CompositeSubscription subscriptions;
    private PromoMediaPlayer player;

    public PromoPlaybackManager() {
        this.relay = com.jakewharton.rxrelay.PublishRelay.create();
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Completes on the first true pushed after subscription; false values are skipped, and values
     * pushed before subscribing are never seen, since a publish relay does not replay.
     */
    private final Completable awaitPlaybackCompleted() {
        Completable completable =
                this.relay.map(BooleanIdentity.INSTANCE).takeFirst(TrueFilter.INSTANCE).toCompletable();
        Intrinsics.checkExpressionValueIsNotNull(completable, "relay.map { it }\n       …         .toCompletable()");
        return completable;
    }

    public final Completable playPromo(final RadioPromo promo, Context applicationContext) {
        Intrinsics.checkParameterIsNotNull(promo, "promo");
        Intrinsics.checkParameterIsNotNull(applicationContext, "applicationContext");
        // Renew relay.
        relay = com.jakewharton.rxrelay.PublishRelay.create();
        // Nothing runs until the result is subscribed. Then the promo player is prepared and
        // started by the mapping below, and the merge completes only when both the start path and
        // the wait for true have completed. An error while preparing ends it with that error.
        Completable completable = PromoMediaPlayer.Companion.createPrepared(promo).map(
                new Func1() {
                    public final PromoMediaPlayer startPromo(PromoMediaPlayer player) {
                        PromoMediaPlayer previous = PromoPlaybackManager.this.player;
                        if (previous != null && previous != player) {
                            previous.release();
                        }
                        PromoPlaybackManager.this.player = player;
                        // False marks the start; the waiting side ignores it, so the result stays
                        // open until completion or stop.
                        relay.call(false);
                        player.start();
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public final void onCompletion(MediaPlayer mp) {
                                // On completion, a promo heard event with the promo name is
                                // tracked before true ends the wait.
                                SnowplowTracker.fromContext(applicationContext)
                                        .track(RadioEvents.createRadioAdHeard(promo.getName()));
                                relay.call(true);
                            }
                        });
                        return player;
                    }

                    @Override
                    public Object call(Object value) {
                        return this.startPromo((PromoMediaPlayer) value);
                    }
                }
        ).toCompletable().mergeWith(awaitPlaybackCompleted());
        Intrinsics.checkExpressionValueIsNotNull(completable, "PromoMediaPlayer.createP…rgeWith(promoCompletable)");
        return completable;
    }

    public final void stop() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        // Pushing true lets a pending playPromo result complete. Then the current player, if any,
        // is stopped, released and cleared.
        relay.call(true);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
