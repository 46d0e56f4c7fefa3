/*
 * Runs the game stream radio as a started, unbound Android service. The first start gets the
 * stream's component, injects the presenter and the promo and cache helpers, and then waits for
 * speech. Once speech is ready, it begins fetching promos, loops the crowd sound and attaches to
 * the presenter. The presenter then calls onUpdate and playUpdate. Every subscription goes into
 * one CompositeSubscription, which onDestroy unsubscribes before it stops the stream and releases
 * the players.
 */
package com.gc.androidbats.gamestream.ui.radio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.gamestream.GameStreamPresenter2;
import com.gc.androidbats.gamestream.di.GameStreamComponent;
import com.gc.androidbats.gamestream.pitch.CueUtils;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.gamestream.pitch.GameUpdate;
import com.gc.androidbats.gamestream.pitch.RadioCueBuilder;
import com.gc.androidbats.repository.models.basic.RadioPromo;
import com.gc.sabertooth.baseball.models.state.radio.Announcements;

import app.promo.RadioPromoService;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Game stream radio: speaks each live update with sound effects, loops the crowd sound and plays a
 * promo at inning breaks. It joins the stream through the game stream component's presenter,
 * which feeds it updates while it is attached.
 */
public class RadioService extends Service {

    private static final String EXTRA_TEAM_ID = "RadioService.EXTRA_TEAM_ID";
    private static final String EXTRA_GAME_ID = "RadioService.EXTRA_GAME_ID";

    /**
     * These three fields are set by component.inject; they stay null when no component was found.
     */
    GameStreamPresenter2 presenter;
    RadioPromoService radioPromoService;
    HttpProxyCacheServer proxy;

    private RadioAnnouncer announcer;
    private SfxController sfxController;
    private PromoPlaybackManager promoPlaybackManager;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Starts as an empty list and is replaced only when the fetch succeeds, so no promo plays
     * until then.
     */
    private List<RadioPromo> promos = Collections.emptyList();
    /**
     * Counts every promo played. Used modulo the list size, it cycles through the promos in order.
     */
    private int nextPromo;

    /**
     * Both ids go into the intent so that onStartCommand can look up the matching stream
     * component.
     */
    public static void start(Context context, String teamId, String gameId) {
        Intent intent = new Intent(context, RadioService.class);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        context.startService(intent);
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, RadioService.class));
    }

    /**
     * Returns null, so the service cannot be bound and runs only through start and stop.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start joins the stream; later starts for the running radio change nothing.
        if (presenter != null) {
            return START_NOT_STICKY;
        }
        // A null intent or an unknown team and game gives no component, and the service then stops
        // right away.
        GameStreamComponent component = intent == null ? null : GameChangerApp.getInstance(this)
                .getGameStreamComponent(intent.getStringExtra(EXTRA_TEAM_ID), intent.getStringExtra(EXTRA_GAME_ID));
        if (component == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // This must run before anything else uses the presenter. It sets the presenter, which is
        // also the check that stops a second start.
        component.inject(this);

        // All three players are created together, so a non-null announcer means the other two
        // exist as well. Later methods rely on this.
        announcer = new RadioAnnouncer(getApplicationContext());
        sfxController = new SfxController();
        sfxController.setErrorAction(message -> {
            Timber.e(message);
            return Unit.INSTANCE;
        });
        promoPlaybackManager = new PromoPlaybackManager();

        // The radio attaches only once a speech engine is ready; without one the view shows the
        // text-to-speech error and the radio stops.
        subscriptions.add(announcer.getTextToSpeech()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tts -> onSpeechReady(), error -> {
                    Timber.e(error, "Text to speech unavailable");
                    presenter.refresh();
                    stopSelf();
                }));
        return START_NOT_STICKY;
    }

    private void onSpeechReady() {
        // The promo fetch runs alongside attaching to the presenter. Updates that come before the
        // list arrives play without promos, and a failed fetch only logs.
        subscriptions.add(radioPromoService.fetchPromos()
                .subscribe(list -> promos = list, Timber::e));
        subscriptions.add(sfxController.playCrowd(getAssets()).subscribe(Actions.empty(), Timber::e));
        // The radio attaches last, so the presenter feeds updates only after speech and the crowd
        // sound are set up.
        presenter.attachRadio(this);
    }

    /**
     * Catches up with the game when the radio joins a stream already under way, by speaking the
     * current game state.
     */
    public void onUpdate(GameUpdate update) {
        // A missing after-state or announcement block means there is nothing to say. A null
        // announcer means speech was never ready.
        Announcements announcements = update.stateAfter() == null ? null : update.stateAfter().announcements();
        if (announcements == null || announcer == null) {
            return;
        }
        // The game-state lines go in as announcements with no narration. The result is a single
        // spoken summary.
        List<String> summary = CueUtils.listOfNonNull(announcements.gameState);
        subscriptions.add(announcer.speakAnnouncements(Collections.<String>emptyList(), summary)
                .subscribe(Actions.empty(), Timber::e));
    }

    /**
     * Plays one update: its sound effects, then its narration and announcements, then a promo when
     * the update ends a half inning. The radio stops after the game-end update has been spoken.
     */
    public Completable playUpdate(GameUpdate update) {
        // Terminal records carry no event, so there is nothing to play. Completing at once lets
        // the caller move on to the next update.
        if (update.isTerminal() || announcer == null) {
            return Completable.complete();
        }
        RadioCueBuilder cues = new RadioCueBuilder(update);
        // A missing or broken sound effect must not silence the narration.
        Completable playback = sfxController.playSfxSequences(this, cues.getCues()).onErrorComplete()
                .andThen(announcer.speakAnnouncements(cues.getNarration(), cues.getAnnouncements()));
        if (isInningBreak(update) && !promos.isEmpty()) {
            // With three promos, the first four breaks play promos 0, 1, 2 and then 0 again.
            RadioPromo promo = promos.get(nextPromo++ % promos.size());
            // Played through the local cache server, which the promo service has warmed.
            promo = new RadioPromo(promo.getName(), proxy.getProxyUrl(promo.getUrl()));
            // A failed promo is turned into completion, so the next update still plays.
            playback = playback.andThen(promoPlaybackManager.playPromo(promo, getApplicationContext()).onErrorComplete());
        }
        if (cues.getGameEnded()) {
            // Stops the service when playback completes or fails, so the game-end update is fully
            // spoken first.
            playback = playback.doOnTerminate(this::stopSelf);
        }
        return playback;
    }

    /**
     * True only when the half-inning part changes between the states and the new part is MID or
     * END.
     */
    private boolean isInningBreak(GameUpdate update) {
        if (update.stateBefore() == null || update.stateAfter() == null) {
            return false;
        }
        GameState.GameFrame.InningPart before = update.stateBefore().frame().part();
        GameState.GameFrame.InningPart after = update.stateAfter().frame().part();
        // For example, a change from TOP to MID counts as a break. MID to MID does not, so updates
        // during the same break do not play another promo.
        return before != after
                && (after == GameState.GameFrame.InningPart.MID || after == GameState.GameFrame.InningPart.END);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes first, so pending speech, sound effects and promo fetches stop before the
        // players are released.
        subscriptions.unsubscribe();
        if (presenter != null) {
            presenter.stopStream();
        }
        // The announcer check also covers the sound and promo players, because all three are
        // created together.
        if (announcer != null) {
            announcer.shutdown();
            sfxController.release();
            promoPlaybackManager.stop();
        }
        super.onDestroy();
    }
}
