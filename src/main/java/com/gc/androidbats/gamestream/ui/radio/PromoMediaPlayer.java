package com.gc.androidbats.gamestream.ui.radio;

import android.media.MediaPlayer;

import com.gc.androidbats.repository.models.basic.RadioPromo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Completable;
import rx.Single;

public final class PromoMediaPlayer extends MediaPlayer {
    public static final Factory Companion = new Factory(null);
    private final RadioPromo promo;

    /**
     * Completes once the player is prepared, and errors when the promo cannot be loaded or
     * prepared. The check always passes, because the listener is registered on this player.
     * Nothing happens until subscription, and each subscription calls prepareAsync again.
     */
    public Completable prepareAsyncCompletable() {
        return Completable.fromEmitter(emitter -> {
            this.setOnErrorListener((mediaPlayer, what, extra) -> {
                emitter.onError(new Error("MediaPlayer failed to prepare with sound effect " + promo.getName()));
                return false;
            });
            this.setOnPreparedListener(mediaPlayer -> {
                if (mediaPlayer instanceof PromoMediaPlayer) {
                    emitter.onCompleted();
                } else {
                    emitter.onError(
                            new Error("MediaPlayer failed to prepare with sound effect " + promo.getName()));
                }
            });
            this.prepareAsync();
        });
    }

    public PromoMediaPlayer(final RadioPromo promo) {
        super();
        this.promo = promo;
        try {
            // Checked exceptions from setDataSource pass through unwrapped, even though the
            // constructor does not declare them.
            setDataSource(promo.getUrl());
            setVolume(0.4f, 0.4f);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the original exception without wrapping or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Emits the player only after it is prepared, so the caller can start it right away.
         */
        public final Single<PromoMediaPlayer> createPrepared(final RadioPromo promo) {
            PromoMediaPlayer promoMediaPlayer = new PromoMediaPlayer(promo);
            return promoMediaPlayer.prepareAsyncCompletable().toSingleDefault(promoMediaPlayer);
        }
    }

}
