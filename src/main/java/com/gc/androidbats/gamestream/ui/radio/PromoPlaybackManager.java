package com.gc.androidbats.gamestream.ui.radio;

import android.content.Context;
import android.media.MediaPlayer;

import f.d.a.h.z0.snowplow.SnowplowTracker;
import app.analytics.schedule.RadioEvents;

import com.gc.androidbats.repository.models.basic.RadioPromo;

import j.f0.d.Intrinsics;

import o.Completable;
import o.r.Func1;
import o.z.CompositeSubscription;

/**
 * Plays one radio promo at a time. The relay carries false when playback starts and true when it
 * has ended or been stopped.
 */
public final class PromoPlaybackManager {
    private f.g.c.c_2<Boolean> relay;
    private CompositeSubscription subscriptions;
    private PromoMediaPlayer player;

    public PromoPlaybackManager() {
        this.relay = f.g.c.c_2.a();
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Completes on the first true value that the relay emits.
     */
    private final Completable awaitPlaybackCompleted() {
        Completable completable =
                this.relay.map(BooleanIdentity.INSTANCE).takeFirst(TrueFilter.INSTANCE).toCompletable();
        Intrinsics.a(completable, "relay.map { it }\n       …         .toCompletable()");
        return completable;
    }

    public final Completable playPromo(final RadioPromo promo, Context applicationContext) {
        Intrinsics.d(promo, "promo");
        Intrinsics.d(applicationContext, "applicationContext");
        // Renew relay.
        relay = f.g.c.c_2.a();
        Completable completable = PromoMediaPlayer.Companion.createPrepared(promo).map(
                new Func1() {
                    public final PromoMediaPlayer startPromo(PromoMediaPlayer player) {
                        PromoPlaybackManager.this.player = player;
                        relay.call(false);
                        player.start();
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public final void onCompletion(MediaPlayer mp) {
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
        Intrinsics.a(completable, "PromoMediaPlayer.createP…rgeWith(promoCompletable)");
        return completable;
    }

    public final void stop() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        // Emitting true ends any pending wait for completion.
        relay.call(true);
        if (player != null) {
            player.stop();
        }
    }
}
